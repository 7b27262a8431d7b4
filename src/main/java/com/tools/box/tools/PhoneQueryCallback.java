package com.tools.box.tools;

import android.view.View;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;

import lib.http.core.callback.HttpCallback;

/**
 * Shows tenapi.cn's answer about the queried number in the card, which it reveals with a fade.
 */
class PhoneQueryCallback extends HttpCallback {

	/** tenapi.cn's answer: code 200 with the number's data, else code and msg. */
	static class Answer {
		int code;
		String msg;
		Data data;
	}

	static class Data {
		String tel, local, province, city, isp;
	}

	final PhoneAttributionActivity activity;
	PhoneQueryCallback(PhoneAttributionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response, Exception error) {
		if (error != null) {
			activity.textView.setText("查询失败：" + error.getMessage());
		} else {
			Answer answer = new Gson().fromJson(response, Answer.class);
			activity.textView.setText(answer.code != 200 ? "查询失败：" + answer.msg
					: "手机号：" + answer.data.tel + "\n归属地：" + answer.data.local + "\n省份：" + answer.data.province
					+ "\n城市：" + answer.data.city + "\n运营商：" + answer.data.isp);
		}
		TransitionManager.beginDelayedTransition(activity.root, new Fade());
		activity.card.setVisibility(View.VISIBLE);
	}
}
