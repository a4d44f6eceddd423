package com.elrinix.app.podcast.http;

import android.content.Context;

/**
 * Result callback of an HTTP request: the parsed result on success, the error text on failure,
 * then onComplete either way. The context is the screen that made the request (may be null).
 */
public abstract class HttpCallback<T> {
    public final Context context;

    public HttpCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String message);

    public void onComplete() {
    }
}
