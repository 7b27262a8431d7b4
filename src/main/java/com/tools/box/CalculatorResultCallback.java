package com.tools.box;

import com.google.gson.Gson;
import com.tools.box.utils.ActivityUtils;

import lib.dialog.core.MessageDialog;
import lib.http.core.callback.HttpCallback;

/**
 * Closes the calculator's loading dialog and shows apis.juhe.cn's answer about the picked height
 * and weight, or the failure, in a message dialog.
 */
class CalculatorResultCallback extends HttpCallback {

	/** apis.juhe.cn's answer: error_code 0 with the result, else error_code and reason. */
	static class Answer {
		int error_code;
		String reason;
		Result result;
	}

	static class Result {
		String bmi, normalWeightMin, normalWeightMax, level;
	}

	final CalculatorActivity activity;
	CalculatorResultCallback(CalculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response, Exception error) {
		ActivityUtils.loadingDialog.dismiss();
		Answer answer = error == null ? new Gson().fromJson(response, Answer.class) : null;
		MessageDialog dialog = MessageDialog.create(activity);
		dialog.setTitle(ResString.温馨提示);
		if (answer == null || answer.error_code != 0) {
			dialog.setMessage("计算失败：" + (answer == null ? error.getMessage() : answer.reason));
			dialog.setColor(activity.getResources().getColor(AttrIds.error));
		} else {
			dialog.setMessage("BMI：" + answer.result.bmi + "\n正常体重：" + answer.result.normalWeightMin + "–"
					+ answer.result.normalWeightMax + " kg\n体型：" + answer.result.level);
			dialog.setColor(activity.getResources().getColor(AttrIds.success));
		}
		dialog.show();
	}
}
