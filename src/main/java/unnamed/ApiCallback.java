package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.http.HttpCallback;

/**
 * Base of the request callbacks: the result on success, the error text on failure. Subclasses
 * override either pair: onSuccess/onFailure, or onNext/onError (onSuccess and onFailure hand on
 * to those). The context is the screen or application that made the request (may be null).
 */
public class ApiCallback<T> extends HttpCallback<T> {
    public ApiCallback() {
        super(null);
    }

    public ApiCallback(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(T result) {
        onNext(result);
    }

    @Override
    public void onFailure(String message) {
        onError(message);
    }

    public void onNext(T result) {
    }

    public void onError(String message) {
    }

    /** The request ended, with a result or not. */
    public void onFinished() {
        onComplete();
    }
}
