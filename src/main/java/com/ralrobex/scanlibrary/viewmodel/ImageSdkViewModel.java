/*
 * Sends images to a remote recognition service and to image-processing endpoints and hands the
 * results to the screen through LiveData. Each image call reads the file as Base64, builds a form
 * or JSON body, and passes HttpManager a Reply; the Reply parses the answer, diverts error fields
 * and unparsable bodies, and otherwise calls its deliver, which posts the parsed result.
 * fetchToken's token reaches recognizeImage only through the caller.
 */
package com.ralrobex.scanlibrary.viewmodel;

import android.util.Base64;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.bean.LandscapeResponseBean;
import com.ralrobex.scanlibrary.http.ApiConfig;
import com.ralrobex.scanlibrary.http.HttpManager;
import com.ralrobex.scanlibrary.http.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Baidu recognition and Meitu image processing for the camera screen. Answers arrive on OkHttp
 * threads and are posted to the LiveData fields; every failure, including an error answer of the
 * server (error_msg / error_description), goes to errorMessageData.
 *
 * The eleven Meitu calls and the ApiConfig url each posts to:
 * correctDocument: filter; removeDocumentCopy: csketch (line sketch); processImage: mtstyle;
 * removeAnimal: mosaicstyle; denoiseLandscape: denoise; cutoutImage: foodsegment (segmentation);
 * makeIdPhoto: certified; removeDocumentGlare: beauty; removeDocumentBacklight and
 * repairDocumentBlur: aiquality; removeEmblemWatermark: EmojMaterialH5 (sticker over the emblem).
 */
public class ImageSdkViewModel extends ViewModel {
	public final MutableLiveData<String> errorMessageData = new MutableLiveData<>();
	/**
	 * Shared by all eleven processing calls, so an observer cannot tell which call an answer came
	 * from, and overlapping calls post in whatever order their answers arrive.
	 */
	public final MutableLiveData<LandscapeResponseBean> landscapeResponseData = new MutableLiveData<>();
	/** The recognition API's access token (the access_token of DiscernTokenBean). */
	public final MutableLiveData<String> tokenData = new MutableLiveData<>();
	public final MutableLiveData<ArrayList<DiscernInfoBean>> discernData = new MutableLiveData<>();
	private final Gson gson = new Gson();

	public void fetchToken() {
		// The credentials go in the query string of a GET; the Reply then posts only the
		// access_token field of the answer.
		HttpManager.getInstance().get(ApiConfig.getTokenPath(), "grant_type=client_credentials&client_id=" + ApiConfig.getAccessKeyA()
				+ "&client_secret=" + ApiConfig.getSecretKeyA(), new Reply() {
			@Override
			void deliver(JsonObject json) {
				tokenData.postValue(gson.fromJson(json, DiscernTokenBean.class).access_token);
			}
		});
	}

	/** Type 15 is general recognition (ApiConfig's advanced_general path); no other type has a caller. */
	public void recognizeImage(String token, String imagePath, int type) {
		// Any other type posts an error and returns before any file read or request.
		if (type != 15) {
			errorMessageData.postValue("不支持的识别类型：" + type);
			return;
		}
		String image = readBase64(imagePath);
		// readBase64 has already posted the error, so a null only stops the call.
		if (image == null) return;
		HttpManager.getInstance().postForm(ApiConfig.getAdvancedGeneralPath() + "?access_token=" + token,
				new FormBody.Builder().add("image", image).build(), new Reply() {
			@Override
			void deliver(JsonObject json) {
				// Only the result member is parsed, as a list of DiscernInfoBean matched by the
				// field names root and keyword.
				discernData.postValue(gson.fromJson(json.get("result"), new TypeToken<ArrayList<DiscernInfoBean>>() {}.getType()));
			}
		});
	}

	public void correctDocument(String imagePath) {
		processWithMeitu(ApiConfig.getFilterUrl(), imagePath);
	}

	public void removeDocumentCopy(String imagePath) {
		processWithMeitu(ApiConfig.getCsketchUrl(), imagePath);
	}

	public void processImage(String imagePath) {
		processWithMeitu(ApiConfig.getMtStyleUrl(), imagePath);
	}

	public void removeAnimal(String imagePath) {
		processWithMeitu(ApiConfig.getMosaicStyleUrl(), imagePath);
	}

	public void denoiseLandscape(String imagePath) {
		processWithMeitu(ApiConfig.getDenoiseUrl(), imagePath);
	}

	public void cutoutImage(String imagePath) {
		processWithMeitu(ApiConfig.getFoodSegmentUrl(), imagePath);
	}

	public void makeIdPhoto(String imagePath) {
		processWithMeitu(ApiConfig.getCertifiedUrl(), imagePath);
	}

	public void removeDocumentGlare(String imagePath) {
		processWithMeitu(ApiConfig.getBeautyUrl(), imagePath);
	}

	public void removeDocumentBacklight(String imagePath) {
		processWithMeitu(ApiConfig.getAiQualityUrl(), imagePath);
	}

	public void repairDocumentBlur(String imagePath) {
		// Same URL as removeDocumentBacklight, so the two calls send identical requests.
		processWithMeitu(ApiConfig.getAiQualityUrl(), imagePath);
	}

	public void removeEmblemWatermark(String imagePath) {
		processWithMeitu(ApiConfig.getEmojiUrl(), imagePath);
	}

	/**
	 * Builds a body whose media_info_list holds one object: media_data set to the Base64 image and
	 * media_profiles set to media_data_type jpg, whatever the file's actual format.
	 */
	private void processWithMeitu(String url, String imagePath) {
		String image = readBase64(imagePath);
		if (image == null) return;
		JsonObject profiles = new JsonObject();
		profiles.addProperty("media_data_type", "jpg");
		JsonObject media = new JsonObject();
		media.addProperty("media_data", image);
		media.add("media_profiles", profiles);
		JsonArray list = new JsonArray();
		list.add(media);
		JsonObject body = new JsonObject();
		body.add("media_info_list", list);
		HttpManager.getInstance().postJson(url, RequestBody.create(body.toString(), MediaType.get("application/json")), new Reply() {
			@Override
			void deliver(JsonObject json) {
				landscapeResponseData.postValue(gson.fromJson(json, LandscapeResponseBean.class));
			}
		});
	}

	private String readBase64(String imagePath) {
		try (BufferedSource source = Okio.buffer(Okio.source(new File(imagePath)))) {
			// The whole file is held in memory and Base64 grows it by a third, so a 3,000,000-byte
			// photo becomes a 4,000,000-character string; NO_WRAP keeps it free of line breaks.
			return Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP);
		} catch (IOException e) {
			errorMessageData.postValue("图片读取失败：" + imagePath);
			return null;
		}
	}

	/**
	 * Non-static inner class, so every Reply can post to this view model's LiveData fields.
	 */
	private abstract class Reply implements ResultCallback {
		abstract void deliver(JsonObject json);

		@Override
		public void onError(int code, Exception e) {
			errorMessageData.postValue("网络请求失败：" + e.getMessage());
		}

		@Override
		public void onSuccess(String body) {
			try {
				JsonObject json = JsonParser.parseString(body).getAsJsonObject();
				// error_msg is checked before error_description, so when both are present only
				// error_msg is posted.
				if (json.has("error_msg")) {
					errorMessageData.postValue(json.get("error_msg").getAsString());
				} else if (json.has("error_description")) {
					errorMessageData.postValue(json.get("error_description").getAsString());
				} else {
					deliver(json);
				}
			} catch (RuntimeException e) {
				// Reached for a body that is not JSON, JSON that is not an object (for example
				// [1], where getAsJsonObject throws), or any runtime exception thrown inside
				// deliver.
				errorMessageData.postValue("无法解析的回复：" + body);
			}
		}
	}
}
