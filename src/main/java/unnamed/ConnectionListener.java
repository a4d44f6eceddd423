/*
 * Shared callback for several unrelated screens. value holds the target object, and each callback
 * casts it to the type it expects, so an instance must only reach callbacks that match what it was
 * built with. kind is read only by onToggled. The other methods handle leaving an RTC channel, a
 * sign-up token result, following a live host and an email update.
 */
package unnamed;

import android.widget.Toast;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioEndActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;

import io.agora.rtm.ErrorInfo;

public final class ConnectionListener implements CornerBgController, RtmSendCallback, ObserverCallback, BooleanCallback {
    /**
     * Selects the onToggled branch; any value other than 11 or 19 makes that method do nothing.
     */
    public final int kind;
    public Object value;

    public ConnectionListener(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    private final void onVisibilityChanged(boolean visible) {
    }

    /**
     * Sets rtcLeaveOk before calling onRtcRtmLeft, so the flag is already true when that method
     * runs.
     */
    @Override
    public void onSuccess() {
        Logger2 logger2 = Logger3.logger;

        logger2.tag("LiveRoomViewModel");
        logger2.info("on leave RTC success and enter another room");

        LiveAudioViewModel liveAudioViewModel = (LiveAudioViewModel) this.value;
        liveAudioViewModel.rtcLeaveOk = true;
        liveAudioViewModel.onRtcRtmLeft();
    }

    /**
     * A failed leave is only logged: rtcLeaveOk stays unchanged and onRtcRtmLeft is not called.
     */
    @Override
    public void onFailure2(ErrorInfo errorInfo) {
        Logger2 logger2 = Logger3.logger;

        logger2.tag("LiveRoomViewModel");
        logger2.error(null, "rtc leave failed: %s", errorInfo);
    }

    public void onDisconnected() {
        Logger3.error("billing service disconnected!");
    }

    @Override
    public void onError2(String str) {
        ((SignupCallback) this.value).onError(str);
    }

    @Override
    public void onNext(Object obj) {
        TokenInfo tokenInfo = (TokenInfo) obj;
        Logger3.debug("token info received");

        String access_token = tokenInfo.getAccess_token();

        // A token without an access token counts as a failure, and its error text reaches the
        // callback's onError through onError2.
        if (access_token != null) {
            ((SignupCallback) this.value).onSuccess(tokenInfo);
        } else {
            onError2(tokenInfo.getError());
        }
    }

    @Override
    public void onToggled(boolean isChecked) {
        int i = this.kind;
        Object obj = value;
        // Kind 11 copies the checked state into PlayingActivity.isInForeground. Kind 19 acts only
        // when the switch is unchecked. Any other kind returns at once.
        if (i != 11) {
            if (i != 19) {
                return;
            }
            SettingsActivity settingsActivity = (SettingsActivity) obj;
            // The verify-email tip (gone in the layout) is shown only to signed-in users whose
            // email is not verified (ContextLoader's check). Nothing here hides it again.
            if (!settingsActivity.isGuest && !isChecked) {
                settingsActivity.binding.verifyEmail.verifyEmail.setVisibility(View.VISIBLE);
            }
        } else {
            ((PlayingActivity) obj).isInForeground = isChecked;
        }
    }

    @Override
    public void handleClick() {
        Logger3.debug("jdoe 用户点击了关注/取关 podcast");
        LiveTaskViewModel hk = ((LiveAudioEndActivity) value).getViewModel();

        LiveTask f = hk.liveTask;
        // A missing live task yields id 0 and an empty tag, which the check below rejects.
        int ownerUserId = f != null ? f.getOwnerUserId() : 0;
        String ownerUserIdTag = f != null ? f.getOwnerUserIdTag() : null;

        if (ownerUserIdTag == null) {
            ownerUserIdTag = "";
        }
        // Both a positive owner id and a non-empty tag are required; otherwise an
        // invalid-parameter toast is shown and no request is made.
        if (ownerUserId <= 0 || TextUtils.isEmpty(ownerUserIdTag)) {
            AppUtils2.toastResId(R.string.invalid_param, hk.getApplication());
            Logger3.error("follow host error, id = " + ownerUserId + ", tag = " + ownerUserIdTag);
            return;
        }

        hk.getLoading().setValue(Boolean.TRUE);

        // The emitted 0 only starts the map; the follow call uses the id and tag captured in
        // ActionLambda.
        Integer integer = 0;

        RxJustSource rxJustSource = new RxJustSource(integer);
        LiveTaskViewModel connect = hk;

        ActionLambda actionLambda = new ActionLambda(connect, ownerUserId, ownerUserIdTag);
        Observable d = rxJustSource.map(new LambdaAdapter(actionLambda, 3));
        // The follow work runs on the io scheduler, and its result is delivered on the Android
        // main thread to the handlers built below.
        Observable compose = d.subscribeOn(SchedulerProvider.get().io).observeOn(AndroidSchedulers.mainThread());

        LambdaAction resultMapper = new LambdaAction(new LiveTaskHandler(hk, 1), 4);
        FollowOrLoadErrorAction followOrLoadErrorAction = new FollowOrLoadErrorAction(hk, 0);
        // The subscription is passed to the view model's addDisposable so that it is tracked with
        // the model's other work.
        hk.addDisposable(compose.subscribe(resultMapper, followOrLoadErrorAction));
    }

    /**
     * The loading dialog is dismissed in both outcomes. Only success posts EmailUpdatedEvent,
     * shows a toast and closes the screen with its exit transition; failure leaves the screen
     * open.
     */
    public void onEmailUpdated(boolean z) {
        UpdateEmailActivity updateEmailActivity = (UpdateEmailActivity) value;
        updateEmailActivity.dismissLoadingDialog();
        if (z) {
            EventBus.getDefault().post(new EmailUpdatedEvent());
            AppUtils2.showToast(updateEmailActivity, Toast.LENGTH_SHORT, updateEmailActivity.getString(R.string.email_updated));
            updateEmailActivity.finish();
            AppUtils2.overrideExitTransition(updateEmailActivity);
        }
    }

}
