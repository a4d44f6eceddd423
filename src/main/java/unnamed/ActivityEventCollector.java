/*
 * Reacts to values emitted by a Kotlin flow on behalf of one of two screens. With variant 1 the
 * value is an int action code for the home screen: codes 0 and 1 act only after a login check
 * passes, code 2 shows a dialog announcing a stopped live session, and any other code does
 * nothing. Otherwise the value is a token result for the welcome screen: success routes the user
 * onward and sends a login broadcast, an error is shown as a toast, and both dismiss the progress
 * dialog. Both branches finish by returning Unit directly instead of suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.PodcastForYouActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;

/**
 * Acts as one of two collectors, picked by variant. The element's type depends on variant:
 * NewHomeActivity (1), otherwise WelcomeActivity. A mismatch fails with ClassCastException.
 */
public final class ActivityEventCollector implements FlowCollector {
    // Selects which of the collectors below this instance acts as.
    public final int variant;
    /**
     * Held as Object and cast in emit according to variant, so one class serves both screens.
     */
    public final Object element;

    public ActivityEventCollector(Object element, int i) {
        this.variant = i;
        this.element = element;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.element;
        switch (i) {
            case 1:
                // The emitted value must be a Number; anything else throws ClassCastException
                // here.
                int intValue = ((Number) obj).intValue();
                NewHomeActivity newHomeActivity = (NewHomeActivity) obj2;
                if (intValue == 0) {
                    int i2 = NewHomeActivity.DEFAULT_TAB_INDEX;
                    // Code 0: when the login check returns true, a background coroutine is
                    // launched in the activity's lifecycle scope, so it is tied to that activity's
                    // lifecycle.
                    if (AppUtils2.ensureLoggedIn(newHomeActivity)) {
                        TaskUtils.launchCoroutineDefault(LifecycleOwnerKt.getLifecycleScope(newHomeActivity), null, null, new BackgroundTaskCoroutine2(newHomeActivity, null, 9), 3);
                    }
                } else if (intValue != 1) {
                    if (intValue == 2) {
                        int i3 = NewHomeActivity.DEFAULT_TAB_INDEX;
                        String string2 = newHomeActivity.getString(R.string.live_stopped);
                        LiveStoppedDialogAction learnMoreAction = new LiveStoppedDialogAction(newHomeActivity, 0);
                        LiveStoppedDialogAction closeAction = new LiveStoppedDialogAction(newHomeActivity, 1);
                        // "Learn more" goes through a DialogClickHandler wrapping its action,
                        // while "Close" uses its action directly as the button listener.
                        AlertDialog.Builder negativeButton = new AlertDialog.Builder(newHomeActivity).setMessage(string2).setPositiveButton(R.string.learn_more, new DialogClickHandler(learnMoreAction, 17));
                        negativeButton.setNegativeButton(R.string.close_dialog, closeAction);
                        negativeButton.create().show();
                    }
                } else {
                    int i6 = NewHomeActivity.DEFAULT_TAB_INDEX;
                    if (AppUtils2.ensureLoggedIn(newHomeActivity)) {
                        // Code 1 opens the create-live dialog fragment in "group_recording" mode
                        // under the tag "create_group_recording".
                        CreateLiveDialogFragment.newInstance("group_recording").show(newHomeActivity.getSupportFragmentManager(), "create_group_recording");
                    }
                }
                return unit;
            default:
                TokenInfo tokenInfo = (TokenInfo) obj;
                WelcomeActivity welcomeActivity = (WelcomeActivity) obj2;
                // A null token skips everything, including the dialog dismissal below, so the
                // progress dialog stays up.
                if (tokenInfo != null) {
                    if (tokenInfo.getError() == null) {
                        int i7 = WelcomeActivity.DEFAULT_FLAG;
                        Logger4.d("redirect to home: " + welcomeActivity.fromGuestSignup + ", " + welcomeActivity.initialized + ", " + welcomeActivity.podcastForYou);
                        // After a guest signup no screen is started here, but the login broadcast
                        // below is still sent.
                        if (!welcomeActivity.fromGuestSignup) {
                            // Users who are initialized or already picked podcasts go home;
                            // everyone else is sent to topic selection with "from" set to
                            // "select_topics".
                            if (welcomeActivity.initialized || welcomeActivity.podcastForYou) {
                                Intent intent = new Intent(welcomeActivity, NewHomeActivity.class);
                                // So an existing home
                                // activity is reused and the activities above it are finished.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Both extras are put with a null value.
                                intent.putExtra("redirect_to", (String) null);
                                intent.putExtra("query", (String) null);
                                AppUtils2.startActivityWithAnimation(welcomeActivity, intent);
                            } else {
                                Intent intent2 = new Intent(welcomeActivity, PodcastForYouActivity.class);
                                intent2.putExtra("from", "select_topics");
                                intent2.putExtra("redirect_to", "");
                                AppUtils2.startActivityWithAnimation(welcomeActivity, intent2);
                            }
                        }
                        // Runs on every successful token, whichever navigation branch was taken.
                        LoginBroadcastHelper loginBroadcastHelper = welcomeActivity.signInHelper;
                        loginBroadcastHelper.getClass();
                        loginBroadcastHelper.sendLoginBroadcast();
                    } else {
                        AppUtils2.showToastIfNotNull(welcomeActivity, tokenInfo.getError());
                    }
                    // Reached for both success and error, so the dialog closes either way.
                    DialogHelper.dismiss(welcomeActivity.dialog);
                }
                return unit;
        }
    }
}
