/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp): a small working replacement written
 * from this app's callers (model/BasicModel).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result of one request. parseNetworkResponse runs on okhttp's worker thread; onBefore, onError,
 * onResponse and onAfter run on the main thread, onAfter last.
 */
public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /**
     * Turns a successful (2xx) response into the value handed to onResponse. An exception thrown
     * here is reported to onError.
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
