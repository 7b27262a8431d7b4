/*
 * A small replacement, written for this project, of an outside HTTP helper library's response
 * listener (which no Maven Central package serves). HttpRequest calls it on the main thread with
 * the body, or with the error when the request failed.
 */
package lib.http.core.callback;

public abstract class HttpCallback {

    public abstract void onResponse(String response, Exception error);
}
