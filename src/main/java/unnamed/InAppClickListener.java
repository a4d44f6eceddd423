/*
 * Click handler for an in-app message action. It reports the click to any registered callbacks,
 * opens the action's URL, and then tears down the displayed message.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.display.internal.Logging;
import com.google.firebase.inappmessaging.model.Action;

public final class InAppClickListener implements View.OnClickListener {
    public final FirebaseInAppMessagingDisplay display;
    public final Action action;
    public final Activity activity;

    public InAppClickListener(FirebaseInAppMessagingDisplay display, Action action, Activity activity) {
        this.display = display;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FirebaseInAppMessagingDisplay display = this.display;
        FirebaseInAppMessagingDisplayCallbacks callbacks = display.callbacks;
        Action action = this.action;
        // Callbacks are optional: a null reference skips reporting, but the URL is still opened.
        if (callbacks != null) {
            Logging.logi("Calling callback for click action");
            display.callbacks.messageClicked(action);
        }

        Uri uri = Uri.parse(action.getActionUrl());
        Activity activity = this.activity;
        display.launchUriIntent(activity, uri);
        // The click is recorded and the message removed from the activity only after the intent
        // launch. Callbacks are cleared last, after messageClicked has already used them.
        display.notifyFiamClick();
        display.removeDisplayedFiam(activity);
        display.clearInAppMessageAndCallbacks();
    }
}
