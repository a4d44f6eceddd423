/*
 * Clickable span for the welcome screen's legal links. Mode 0 opens the privacy policy URL and
 * every other mode opens the terms-of-use URL. Both URLs come from string resources and are sent
 * as an ACTION_VIEW intent to whatever app handles them. Both modes draw the link underlined in
 * the guest color.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;

public final class PolicyLinkSpan extends ClickableSpan {
    public final int mode;
    public final WelcomeActivity activity;

    public PolicyLinkSpan(WelcomeActivity welcomeActivity, int i) {
        this.mode = i;
        this.activity = welcomeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Calling getClass() acts as a null check, throwing NullPointerException when the
                // view is null before anything is logged or started.
                view.getClass();
                Logger3.d("policy on clicked");
                Context context = this.activity;
                String string = context.getString(R.string.privacy_policy_url);
                string.getClass();
                Uri parse = Uri.parse(string);
                // The intent starts from the activity itself, so no new-task flag is needed.
                context.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            default:
                // Any mode other than 0, not just 1, opens the terms page.
                view.getClass();
                Logger3.d("terms on clicked");
                Context context2 = this.activity;
                String string2 = context2.getString(R.string.terms_of_use_url);
                string2.getClass();
                Uri parse2 = Uri.parse(string2);
                context2.startActivity(new Intent("android.intent.action.VIEW", parse2));
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Both branches style the text identically, so the mode affects only which page onClick
        // opens.
        switch (this.mode) {
            case 0:
                textPaint.getClass();
                textPaint.setColor(ContextCompat.getColor(this.activity, R.color.try_as_guest_color));
                textPaint.setUnderlineText(true);
                return;
            default:
                textPaint.getClass();
                textPaint.setColor(ContextCompat.getColor(this.activity, R.color.try_as_guest_color));
                textPaint.setUnderlineText(true);
                return;
        }
    }
}
