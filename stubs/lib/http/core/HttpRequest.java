/*
 * A small replacement, written for this project, of an outside HTTP helper library (which no Maven
 * Central package serves). It keeps only the members that the app calls and hands the request on to
 * OkHttp: a GET when no parameter was added, else a POST form. The callback runs on the main thread.
 */
package lib.http.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.concurrent.Executor;

import lib.http.core.callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Executor mainThread;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private FormBody.Builder form;
    private HttpCallback callback;

    private HttpRequest(Context context, String url) {
        this.mainThread = ContextCompat.getMainExecutor(context);
        this.url = url;
    }

    public static HttpRequest create(Context context, String url) {
        return new HttpRequest(context, url);
    }

    public HttpRequest addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    /** A null value is left out of the form. */
    public HttpRequest addParam(String name, Object value) {
        if (form == null) {
            form = new FormBody.Builder();
        }
        if (value != null) {
            form.add(name, String.valueOf(value));
        }
        return this;
    }

    public HttpRequest setCallback(HttpCallback callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        Request.Builder request;
        try {
            request = new Request.Builder().url(url).headers(headers.build());
        } catch (IllegalArgumentException e) {
            // An address without http(s) fails through the callback, as an unreachable one does.
            deliver(null, e);
            return;
        }
        if (form != null) {
            request.post(form.build());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    String body = r.body().string();
                    deliver(body, r.isSuccessful() ? null : new IOException("HTTP " + r.code() + " " + url));
                }
            }
        });
    }

    private void deliver(String response, Exception error) {
        if (callback != null) {
            mainThread.execute(() -> callback.onResponse(response, error));
        }
    }
}
