// Stand-in for twitter-core's identity.TwitterLoginButton: a plain button (Twitter sign-in is not rebuilt here).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TwitterLoginButton extends Button {
    public TwitterLoginButton(Context context) {
        super(context);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
