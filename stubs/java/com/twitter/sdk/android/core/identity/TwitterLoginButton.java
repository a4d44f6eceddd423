// Stand-in for twitter-core's identity.TwitterLoginButton: a click asks the Twitter app's single sign-on screen for the
// user's session, for a result (request code 140, as twitter-core does); onActivityResult hands its answer to the callback:
// the session (OAuth token and secret, screen name) when it is given, else a failure (cancelled). No Twitter
// service is reached: on the host the start command's twitter:EMAIL step answers as the Twitter app does.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    static final int REQUEST_CODE = 140;
    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(view -> {
            if (callback == null) throw new IllegalStateException("Callback must not be null, did you call setCallback?");
            ((Activity) getContext()).startActivityForResult(
                    new Intent().setComponent(new ComponentName("com.twitter.android", "com.twitter.android.SingleSignOnActivity")), REQUEST_CODE);
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) return;
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("tk")) {
            TwitterAuthToken token = new TwitterAuthToken(data.getStringExtra("tk"), data.getStringExtra("ts"));
            callback.success(new Result<>(new TwitterSession(token, data.getStringExtra("screen_name"))));
        } else {
            callback.failure(new TwitterException("Authorize failed."));
        }
    }
}
