package com.ralrobex.scanlibrary.http;

/** Receives the outcome of one HttpManager request, on an OkHttp worker thread. */
public interface ResultCallback {
	void onError(int code, Exception e);

	void onSuccess(String body);
}
