/*
 * One class that serves several unrelated callback interfaces. The Object field delegate holds the
 * target, and the int kind, fixed at construction, picks the branch in methods that switch on it.
 * Each callback casts delegate to the type it needs, so the constructor argument must match the
 * interface the instance is registered for. Otherwise the cast throws ClassCastException.
 * showMessageDialog and showSupplementUserInfoDialog replace delegate with the dialog they create,
 * which dismissDialog later casts back. The media constructors set kind 8 and store a
 * MediaQueueItem, which validatedMediaQueueItem reads back.
 */
package unnamed;

import android.widget.Toast;
import kotlin.jvm.internal.Ref;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.bgservice.PublishEpisodeService;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;

import io.agora.rtm.ErrorInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class TaggedDelegate implements ProgressCallback2, ItemsListener, RtmSendCallback, RtmCallback, ObserverCallback {
    /**
     * In the switches shown, only 12 has its own case, and every other value takes the default
     * branch. The media constructors set 8.
     */
    public final int kind;
    /**
     * Not final, because the dialog methods overwrite it with the dialog they build.
     */
    public Object delegate;

    public TaggedDelegate(MediaInfo mediaInfo) {
        MediaQueueItem mediaItem = mediaInfo == null ? null : new MediaQueueItem.Builder(mediaInfo).build();
        // A null mediaInfo is reported and then throw null raises a NullPointerException, so no
        // instance is created.
        if (mediaInfo == null) {
            ErrorReporter.report("media cannot be null.");
            throw null;
        } else {
            this.kind = 8;
            this.delegate = mediaItem;
        }
    }

    @Override
    public final void onCancel() {
        // delegate must be a ScreenBinding whose firstView holds a LiveAudioViewModel. When
        // firstView is null, nothing happens.
        final LiveAudioViewModel micViewModel1 = (LiveAudioViewModel) ((ScreenBinding)this.delegate).firstView;
        if (micViewModel1 != null)
            micViewModel1.applyForMic();
    }

    @Override
    public final void onRetry() {
        ScreenBinding binding1 = (ScreenBinding)this.delegate;
        // rootView must be a LiveAudioActivity, and thirdView is the view the snackbar attaches
        // to. onComplete shows the same call_in_permission message.
        LiveUtil.showSnackbar((LiveAudioActivity)binding1.rootView, (View)binding1.thirdView,
                ((LiveAudioActivity)binding1.rootView).getString(R.string.call_in_permission), false);
    }

    @Override
    public final void onItemsUpdated(ArrayList items, boolean allGranted) {
        // The items list is ignored. allGranted true calls the wrapped callback's onRetry, and
        // false calls its onComplete.
        ProgressCallback2 callback = (ProgressCallback2)this.delegate;
        if(allGranted) {
            callback.onRetry();
            return;
        }
        callback.onComplete();
    }

    @Override
    public final void updateItems(ArrayList items, boolean never) {
        // Only a true flag reaches onCancel. False does nothing.
        if(never) {
            ((ProgressCallback2)this.delegate).onCancel();
        }
    }

    public final void onPublishState(int state, long progress, long fileLength, String errorMsg, String createdEpisodeId, String shareUrl) {
        PublishEpisodeService service = (PublishEpisodeService)this.delegate;
        // Publish time is parsed as seconds and scaled to milliseconds before it is compared with
        // now. For example, "100" becomes 100000 ms, and the draft counts as scheduled if that is
        // later than currentTimeMillis. A non-numeric value makes Long.parseLong throw before
        // anything is updated.
        boolean scheduled = Long.parseLong(PublishEpisodeService.publishingDraft.getPublishTime()) * 1000L > System.currentTimeMillis();
        // State, progress and length are written to the static publishingDraft, shared with
        // PublishEpisodeService, before the broadcast is built.
        PublishEpisodeService.publishingDraft.setPublishState(state);
        PublishEpisodeService.publishingDraft.setProgress(progress);
        PublishEpisodeService.publishingDraft.setFileLength(fileLength);
        // The service's single progressIntent is refilled on each call. Every extra is
        // overwritten, so no value from an earlier call carries over.
        service.progressIntent.putExtra("state", state);
        service.progressIntent.putExtra("episodeid",PublishEpisodeService.publishingDraft.getId());
        service.progressIntent.putExtra("episode_title", PublishEpisodeService.publishingDraft.getTitle());
        service.progressIntent.putExtra("podcastid", PublishEpisodeService.publishingDraft.getPodcastId());
        service.progressIntent.putExtra("podcast_id_tag", PublishEpisodeService.publishingDraft.getPodcastIdTag());
        service.progressIntent.putExtra("error_msg", errorMsg);
        service.progressIntent.putExtra("is_scheduled", scheduled);
        service.progressIntent.putExtra("created_episode_id", createdEpisodeId);
        service.progressIntent.putExtra("share_url", shareUrl);
        Logger4.d("total = %d, progress = %d, episode id = %s, podcast id = %s, is_scheduled = %b", fileLength, progress, PublishEpisodeService.publishingDraft.getId(), PublishEpisodeService.publishingDraft.getPodcastId(), scheduled);
        service.sendBroadcast(service.progressIntent);
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        // Both RTM failure callbacks end in onFailure2, so they log identically.
        onFailure2(errorInfo);
    }

    @Override
    public final void onFailure2(ErrorInfo errorInfo) {
        Logger4.DEFAULT.tag("LiveRoomViewModel");
        Logger4.DEFAULT.error(null, "rtm leave failed: %s", errorInfo);
    }

    @Override
    public void onError2(String message) {
        switch (this.kind) {
            // Kind 12 re-enables the PlayingActivity action button before showing the message.
            // Every other kind treats delegate as a PodcastCommentActivity.
            case 12:
                ((PlayingActivity) this.delegate).actionButton.setEnabled(true);
                AppUtils2.showToastIfNotNull(((PlayingActivity) this.delegate),  message);
                break;
            default:
                Logger4.d("likeOneComment:onFailure");
                AppUtils2.showToast(((PodcastCommentActivity)this.delegate), Toast.LENGTH_SHORT, message);
                break;
        }
    }

    @Override
    public final void onComplete() {
        ScreenBinding binding = (ScreenBinding)this.delegate;
        LiveUtil.showSnackbar((LiveAudioActivity)binding.rootView, (View)binding.thirdView,
                ((LiveAudioActivity)binding.rootView).getString(R.string.call_in_permission), false);
    }

    @Override
    public void onNext(Object o) {
        String error = null;
        switch (this.kind) {
            case 12:
                // The result may be null. Then neither toast is shown, but the button is still
                // re-enabled and the like dialog is still dismissed.
                SendCommentResult result = (SendCommentResult) o;
                ((PlayingActivity)this.delegate).actionButton.setEnabled(true);
                if ((result != null ? result.getComment_id() : null) != null) {
                    ((PlayingActivity)this.delegate).commentInput.setText("");
                    ((PlayingActivity)this.delegate).commentInput.clearFocus();
                    InputMethodManager imm1 = (InputMethodManager)((PlayingActivity)this.delegate).getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus can be null after clearFocus, and hiding the keyboard needs
                    // a focused view's window token.
                    if (((PlayingActivity)this.delegate).getCurrentFocus() != null) {
                        imm1.hideSoftInputFromWindow(((PlayingActivity)this.delegate).getCurrentFocus().getWindowToken(), 0);
                    }
                    AppUtils2.showToast((PlayingActivity)this.delegate, Toast.LENGTH_SHORT, ((PlayingActivity)this.delegate).getString(R.string.success));
                } else if ((result != null ? result.getError() : error) != null) {
                    AppUtils2.showToast((PlayingActivity)this.delegate, Toast.LENGTH_SHORT, result.getError());
                }
                ((PlayingActivity)this.delegate).dismissLikeDialog();
                break;
            // Every kind other than 12 expects a CommonBean and only logs its message.
            default: Logger4.d("likeOneComment:responseInfo = " + ((CommonBean)o).getMsg());
                break;
        }
    }

    @Override
    public final void onSuccess() {
        Logger4.DEFAULT.tag("LiveRoomViewModel");
        Logger4.DEFAULT.info("on leave RTM success and enter another room");
        LiveAudioViewModel viewModel = (LiveAudioViewModel) this.delegate;
        // The flag is set before the call, so it is already true while onRtcRtmLeft runs.
        viewModel.rtmLeaveOk = true;
        viewModel.onRtcRtmLeft();
    }

    /**
     * Checks the stored item in order, reporting and returning null at the first rule broken.
     * Media must be present. startTime may be NaN but not negative. playbackDuration may be
     * negative but not NaN. preloadTime must be neither NaN nor negative. For example, startTime
     * NaN, duration 30 and preload 0 return the item, while startTime -1 returns null.
     */
    public MediaQueueItem validatedMediaQueueItem() {
        MediaQueueItem item = (MediaQueueItem) this.delegate;
        if(item.getMedia() == null) {
            ErrorReporter.report("media cannot be null.");
            return null;
        }
        if (!Double.isNaN(item.getStartTime()) && item.getStartTime() < 0.0D) {
            ErrorReporter.report("startTime cannot be negative or NaN.");
            return null;
        }
        if (Double.isNaN(item.getPlaybackDuration())) {
            ErrorReporter.report("playbackDuration cannot be NaN.");
            return null;
        }
        if (Double.isNaN(item.getPreloadTime()) || item.getPreloadTime() < 0.0D) {
            ErrorReporter.report("preloadTime cannot be negative or Nan.");
            return null;
        }
        return item;
    }

    public void dismissDialog() {
        // A null delegate is skipped. Otherwise delegate is cast to AlertDialog, the type
        // showSupplementUserInfoDialog stores.
        if(this.delegate != null) {
            ((AlertDialog)this.delegate).dismiss();
        }
    }

    /**
     * delegate must be an Activity. The positive button goes to DialogClickHandler with this
     * instance and code 22. Cancel has no listener, so it only closes the dialog.
     */
    public void showVerifyEmailDialog() {
        (new AlertDialog.Builder((Activity)this.delegate))
                .setTitle(R.string.verify_email_tips_title)
                .setMessage(R.string.verify_email_tips_text)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new  DialogClickHandler(this,22)).show();
    }

    public void showMessageDialog(LiveAudioActivity activity,
                                  RtmMessageWrapper item,
                                  LiveAudioPermissionCallback listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.dialog_live_msg_item_dialog, null, false);
        // missingId always names the view being looked up. If a lookup fails, the error names the
        // first missing view. For example, if menuCopy is absent, missingId holds R.id.menuCopy.
        int missingId = R.id.dividerAboveCopy;
        View dividerAboveCopy = ViewBindings.findChildViewById(root, R.id.dividerAboveCopy);
        if (dividerAboveCopy != null) {
            missingId = R.id.menuCancel;
            TextView menuCancel = (TextView) ViewBindings.findChildViewById(root, R.id.menuCancel);
            if (menuCancel != null) {
                missingId = R.id.menuCopy;
                TextView menuCopy = (TextView) ViewBindings.findChildViewById(root, R.id.menuCopy);
                if (menuCopy != null) {
                    missingId = R.id.menuReply;
                    TextView menuReply = (TextView) ViewBindings.findChildViewById(root, R.id.menuReply);
                    if (menuReply != null) {
                        LinearLayout layout = (LinearLayout) root;
                        ListItemMenuBinding binding = new ListItemMenuBinding(layout, dividerAboveCopy, menuCancel, menuCopy, menuReply);
                        // A null item or empty text hides the copy row and its divider, and only a
                        // visible copy row gets a click listener.
                        if (TextUtils.isEmpty(item != null ? item.getText() : null)) {
                            dividerAboveCopy.setVisibility(View.GONE);
                            menuCopy.setVisibility(View.GONE);
                        } else {
                            dividerAboveCopy.setVisibility(View.VISIBLE);
                            menuCopy.setVisibility(View.VISIBLE);
                            menuCopy.setOnClickListener(new  ClickActionListener(listener, item, this, 0));
                        }
                        // The listener's last argument tells the actions apart: copy passes 0 and
                        // reply passes 1.
                        menuReply.setOnClickListener(new  ClickActionListener(listener, item, this, 1));
                        menuCancel.setOnClickListener(new  ActionClickListener(listener, this));
                        BottomSheetDialog dialog1 = new BottomSheetDialog(activity, R.style.NoCoverBottomSheetStyle);
                        dialog1.setContentView(layout);
                        dialog1.setCanceledOnTouchOutside(true);
                        Window window = dialog1.getWindow();
                        if (window != null) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        }
                        dialog1.setOnShowListener(new  DialogShowListener(layout, 13));
                        dialog1.show();
                        // delegate becomes the dialog only after show succeeds. The missing-view
                        // path leaves it unchanged.
                        this.delegate = dialog1;
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four required child views is absent from the inflated
        // layout.
        ErrorReporter.reportMissing("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public void setLoadingState(boolean loading) {
        // delegate must be a LiveProfileDialogFragment. Only the loading flag varies, and the
        // other two flags are always false.
        LiveProfileDialogFragment.Companion.updateOverlayVisibility((LiveProfileDialogFragment)this.delegate, loading, false, false);
    }

    public Subscription showSupplementUserInfoDialog(Context context, TokenInfo tokenInfo, MultiTypeHolder holder) {
        // Passed to InfoShowListener and returned as it stands when this method ends, so the
        // caller gets whatever element holds at that point.
        Ref.ObjectRef rxHolder1 = new Ref.ObjectRef();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_new_home_supple_user_info, null);
        EditText emailInput = (EditText)dialogView.findViewById(R.id.et_email);
        EditText nicknameInput = (EditText)dialogView.findViewById(R.id.et_nickname);
        // Fields are prefilled only with non-empty token values, so each empty value leaves its
        // field's layout default in place.
        if(!TextUtils.isEmpty(tokenInfo.getEmail())) {
            emailInput.setText(tokenInfo.getEmail());
        }

        if(!TextUtils.isEmpty(tokenInfo.getNickname())) {
            nicknameInput.setText(tokenInfo.getNickname());
        }

        // The submit button gets no listener here. InfoShowListener receives the inputs, the
        // holder and this instance when the dialog is shown.
        this.delegate = (new AlertDialog.Builder(context))
                .setTitle(R.string.perfect_information_title)
                .setView(dialogView)
                .setPositiveButton(R.string.submit, null).create();
        if(this.delegate != null) {
            ((AlertDialog)this.delegate).
                    setOnShowListener(new InfoShowListener(this, holder, rxHolder1, context, emailInput, nicknameInput));
        }

        // With touch-outside and back cancelling both off, the dialog closes only through code,
        // such as dismissDialog.
        if(this.delegate != null) {
            ((AlertDialog)this.delegate).setCanceledOnTouchOutside(false);
        }

        if(this.delegate != null) {
            ((AlertDialog)this.delegate).setCancelable(false);
        }

        if(this.delegate != null) {
            ((AlertDialog)this.delegate).show();
        }

        return (Subscription) rxHolder1.element;
    }

    public TaggedDelegate(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * delegate starts null. This suits methods that set it themselves, such as showMessageDialog
     * and showSupplementUserInfoDialog.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
    }

    /**
     * The MediaQueueItem is built from the JSON, and a JSONException propagates before the field
     * is set.
     */
    public TaggedDelegate(JSONObject json) throws JSONException {
        this.kind = 8;
        this.delegate = new MediaQueueItem(json);
    }

}
