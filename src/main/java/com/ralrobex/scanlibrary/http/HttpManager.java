package com.ralrobex.scanlibrary.http;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * <p> Network request tool class. </ p>
 */

public class HttpManager {
	/**
	 * Paths from ApiConfig have no leading slash, so this base must keep its trailing slash or the
	 * joined address breaks.
	 */
	private String baseUrl = "https://aip.baidubce.com/" ;
	private final OkHttpClient httpClient;

	/**
	 * <p> Returns the base url. </ p>
	 *
	 * @return url: base url
	 */
	private String getBaseUrl() {
		return baseUrl ;
	}

	/**
	 * The holder class is first initialized when getInstance is first called. The instance is
	 * therefore built lazily and only once, and JVM class initialization keeps that safe across
	 * threads.
	 */
	public static class InstanceHolder{
		public static HttpManager instance = new HttpManager() ;
	}

	/**
	 * <p> Function description: Get network request tool class singleton method. </ p>
	 *
	 * @return instance HttpManager: single instance
	 */
	public static HttpManager getInstance() {
		return InstanceHolder.instance ;
	}

	public HttpManager() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder() ;
		builder.connectTimeout(5L , TimeUnit.SECONDS) ;
		builder.connectTimeout(5L , TimeUnit.SECONDS) ;
		// One client serves every request made through this instance, so its connection pool and
		// dispatcher threads are reused.
		httpClient = builder.build();
	}

	/**
	 * <p> Function Description: GET request to the base url. </ p>
	 *
	 * @param url Request address
	 * @param params Request parameters, appended to the address
	 * @param callback Request interface callback
	 */
	public void get (String url , final String params , final ResultCallback callback) {
		Request.Builder builder = new Request.Builder() ;
		// The parts are joined with no separator, so params must carry its own query syntax. For
		// example, the token path already ends in "?", giving base + "oauth/2.0/token?" + params.
		builder.url(getBaseUrl() + url + params) ;
		builder.get() ;
		final Request request = builder.build() ;
		// The call is queued and this method returns at once. Callbacks run on an OkHttp worker
		// thread, not on the main thread.
		httpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onResponse(Call call , Response response) throws IOException {
				if (response.body() == null) {
					if (callback != null)
						callback.onError(-1 , new Exception("response is null"));
					return;
				}
				// string() reads the whole body into memory and closes it, so the body can be read
				// only once.
				String result = response.body().string() ;
				Log.d("HttpManager" , "onResponse: " + result) ;
				callback.onSuccess(result);
			}

			@Override
			public void onFailure(Call call , IOException e) {
				if (callback != null)
					callback.onError(-1 , e);
				Log.d("HttpManager" , "onFailure: " + e.toString()) ;
			}
		}) ;
	}

	/**
	 * <p> Function Description: POST request with a JSON body to a full address. </ p>
	 *
	 * @param url Request address
	 * @param params Request parameters
	 * @param callback Request interface callback
	 */
	public void postJson(String url , final RequestBody params , final ResultCallback callback) {
		// The address may carry API credentials in its query, so it is not logged
		Log.d("HttpManager" , "doPostForMeiTuan>> " + "\u53c2\u6570\u300b\u300b" + params) ;
		Request.Builder builder = new Request.Builder() ;
		// Unlike get and postForm, this address is used whole, without the base url in front.
		builder.url(url) ;
		builder.post(params) ;
		builder.addHeader("Content-Type" , "application/json") ;
		final Request request = builder.build() ;

		httpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onResponse(Call call , Response response) throws IOException {
				if (response.body() == null) {
					if (callback != null)
						callback.onError(-1 , new Exception("response is null"));
					return;
				}
				String result = response.body().string() ;
				Log.d("HttpManager" , "onResponse: " + result) ;
				// An empty body reaches neither onSuccess nor onError, so the caller hears
				// nothing.
				if (!TextUtils.isEmpty(result)) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure(Call call , IOException e) {
				// The code -1 is shared with the null-body case, so callers tell the two cases
				// apart only by the exception.
				if (callback != null)
					callback.onError(-1 , e);
				Log.d("HttpManager" , "onFailure: " + e.toString()) ;
			}
		}) ;
	}

	/**
	 * <p> Function Description: form POST request to the base url. </ p>
	 *
	 * @param url Request address
	 * @param params Request parameters
	 * @param callback Request interface callback
	 */
	public void postForm(String url , final RequestBody params , final ResultCallback callback) {
		Request.Builder builder = new Request.Builder() ;
		builder.url(getBaseUrl() + url) ;
		builder.post(params) ;
		builder.addHeader("Content-Type" , "application/x-www-form-urlencoded") ;
		builder.addHeader("Accept" , "application/json") ;
		final Request request = builder.build() ;

		httpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onResponse(Call call , Response response) throws IOException {
				if (response.body() == null) {
					if (callback != null)
						callback.onError(-1 , new Exception("response is null"));
					return;
				}
				String result = response.body().string() ;
				Log.d("HttpManager" , "onResponse: " + result) ;
				if (!TextUtils.isEmpty(result)) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailure(Call call , IOException e) {
				if (callback != null)
					callback.onError(-1 , e);
				Log.d("HttpManager" , "onFailure: " + e.toString()) ;
			}
		}) ;
	}

}
