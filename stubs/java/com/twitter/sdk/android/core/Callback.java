// Stand-in for twitter-core's Callback: what a sign-in (TwitterLoginButton) hands its answer to.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
