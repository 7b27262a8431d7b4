/*
 * Colorizes a picture through a remote image-processing endpoint. `doInBackground` encodes the
 * activity's source image off the UI thread and stores it in `activity.encodedImage`.
 * `onPostExecute` then posts that string as the "image" parameter. When the reply arrives, it
 * shows the decoded result on a card that fades in. Success and failure both dismiss the shared
 * loading dialog in `ActivityUtils`.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.view.View;

import com.tools.box.AttrIds;
import com.tools.box.ResString;
import com.tools.box.utils.ActivityTask;
import com.tools.box.utils.ActivityUtils;

import java.util.HashMap;

import lib.dialog.core.MessageDialog;
import lib.http.core.HttpRequest;
import lib.http.core.callback.HttpCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

class PictureColorizer extends ActivityTask {
	final PictureColoringActivity activity;
	
	PictureColorizer(PictureColoringActivity activity,Activity context) {
		super(context);
		this.activity=activity;
	}

	@Override
	public void doInBackground() {
		// Stored on the activity because `onPostExecute` reads it from there, so encoding must
		// finish before the request is built.
		activity.encodedImage = PictureColoringActivity.encodeImage(activity.sourceImage);
	}

	@Override
	public void onPostExecute() {
		HttpRequest request = HttpRequest.create(activity, "https://aip.baidubce.com/rest/2.0/image-process/v1/colourize?access_token=YOUR_ACCESS_TOKEN");
		request.addHeader("Charset", "UTF-8");
		request.addParam("image", activity.encodedImage);
		request.addParam("option", null);
		request.setCallback(new HttpCallback() {
				@Override
				public void onResponse(String response, Exception error) {
					try {
						// The reply is read as a map, and its "image" field is decoded back into a
						// bitmap. A failed request or a reply without an image (Baidu's error_msg
						// says why) closes the progress dialog with the reason.
						if (error != null) throw error;
						// The JSON reply is read into a `HashMap` of `String` to `Object` through
						// a raw cast.
						HashMap map = (HashMap) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
						// A reply without an image becomes an error carrying `error_msg`. If that
						// field is also missing, the message is "null".
						if (map.get("image") == null) throw new Exception(String.valueOf(map.get("error_msg")));
						TransitionManager.beginDelayedTransition(activity.root, new Fade());
						activity.card1.setVisibility(View.VISIBLE);
						activity.imageview1.setImageBitmap(PictureColoringActivity.decodeImage(String.valueOf(map.get("image"))));
						ActivityUtils.loadingDialog.dismiss();
					} catch (Exception e) {
						ActivityUtils.loadingDialog.dismiss();
						// The user sees the fixed failure prefix followed by the exception
						// message.
						MessageDialog.create(activity).setTitle(ResString.温馨提示).setMessage("上色失败：" + e.getMessage())
								.setColor(activity.getResources().getColor(AttrIds.error)).show();
					}
				}
			});
		request.execute();
	}
}
