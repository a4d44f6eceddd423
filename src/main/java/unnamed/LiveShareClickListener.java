/*
 * Handles the buttons of a live item details dialog, with variant picking the action: 0 copies
 * share text to the clipboard, 1 shares it, 2 opens the host's podcaster center, 3 adds the live
 * to the calendar, 4 toggles following the owner, and any other value dismisses the dialog. Share
 * text depends on the task status, compared case-insensitively: "live" and "schedule" each have
 * their own message, and other statuses have none.
 */
package unnamed;

import android.widget.Toast;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;

public final class LiveShareClickListener implements View.OnClickListener {
    // Selects which button of the details dialog this listener handles.
    public final int variant;
    public final LiveItemDetailsDialog detailsDialog;

    public LiveShareClickListener(LiveItemDetailsDialog liveItemDetailsDialog, int i) {
        this.variant = i;
        this.detailsDialog = liveItemDetailsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Stays null for an unknown status, so the isEmpty check below skips the clipboard.
        String string = null;
        int i2 = this.variant;
        LiveItemDetailsDialog liveItemDetailsDialog = this.detailsDialog;
        switch (i2) {
            case 0:
                Context context2 = liveItemDetailsDialog.context;
                LiveTask liveTask = liveItemDetailsDialog.liveTask;
                if (context2 != null && liveTask != null) {
                    if (liveTask.getStatus().equalsIgnoreCase("live")) {
                        // The resource string is the format pattern and the share link is its
                        // argument.
                        string = String.format(context2.getString(R.string.live_share_link), liveTask.getShareLink());
                    } else if (liveTask.getStatus().equalsIgnoreCase("schedule")) {
                        string = String.format(context2.getString(R.string.schedule_share_link), liveTask.getShareLink());
                    }
                    if (!TextUtils.isEmpty(string)) {
                        try {
                            ((ClipboardManager) context2.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Invite Friends", string));
                        } catch (Exception e) {
                            Logger4.error("error: %s", e);
                            return;
                        }
                        AppUtils2.showToast(context2, Toast.LENGTH_SHORT, context2.getString(R.string.copied_to_clipboard));
                    }
                }
                return;
            case 1:
                Context context3 = liveItemDetailsDialog.context;
                LiveTask liveTask2 = liveItemDetailsDialog.liveTask;
                if (context3 != null && liveTask2 != null) {
                    // Same text as variant 0, but an unknown status passes an empty string and
                    // shareLiveTask is still called.
                    CoroutineUtils.shareLiveTask(context3, liveTask2.getStatus().equalsIgnoreCase("live") ? context3.getString(R.string.live_share_link, liveTask2.getShareLink()) : liveTask2.getStatus().equalsIgnoreCase("schedule") ? context3.getString(R.string.schedule_share_link, liveTask2.getShareLink()) : "", liveTask2);
                }
                return;
            case 2:
                // Opens the podcaster center using the id and id tag of the task's user profile.
                PodcasterCenterActivity.start(liveItemDetailsDialog.context, liveItemDetailsDialog.liveTask.getUserProfile().getId(), liveItemDetailsDialog.liveTask.getUserProfile().getId_tag());
                return;
            case 3:
                Context context4 = liveItemDetailsDialog.context;
                LiveTask liveTask3 = liveItemDetailsDialog.liveTask;
                if (liveTask3 != null && context4 != null) {
                    try {
                        String title = liveTask3.getTitle();
                        String str = liveTask3.getNotice() + "\n" + liveTask3.getShareLink();
                        // Times are multiplied by 1000 to get milliseconds: a start of 1,000 and a
                        // duration of 3,600 give a begin of 1,000,000 ms and an end of 4,600,000
                        // ms.
                        long startTime = liveTask3.getStartTime() * 1000;
                        Long valueOf = startTime;
                        Long endTime = startTime + (liveTask3.getDuration() * 1000);
                        // Uses CalendarContract's insert-event intent; availability 0 is its busy
                        // value. Any exception, for example when no activity handles the intent,
                        // is only logged.
                        context4.startActivity(new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("beginTime", valueOf).putExtra("endTime", endTime).putExtra("title", title).putExtra("allowedReminders", true).putExtra("description", str).putExtra("availability", 0));
                    } catch (Exception e2) {
                        Logger4.error("error: %s", e2);
                    }
                }
                return;
            case 4:
                int ownerUserId = liveItemDetailsDialog.liveTask.getOwnerUserId();
                String ownerUserIdTag = liveItemDetailsDialog.liveTask.getOwnerUserIdTag();
                // A follow request is made only with a positive owner id and a non-empty tag;
                // otherwise the click does nothing. Success goes to FollowStateCallback variant 1,
                // errors to variant 2.
                if (ownerUserId > 0 && !TextUtils.isEmpty(ownerUserIdTag)) {
                    // Already followed: this unfollows, else follows (read when the request runs). The
                    // subscription is kept on the dialog.
                    liveItemDetailsDialog.detailSubscription = new ValueSingle(0).map(o -> liveItemDetailsDialog.followed ? FollowHelper.unfollowUser(liveItemDetailsDialog.context, ownerUserId, ownerUserIdTag) : FollowHelper.followUser(liveItemDetailsDialog.context, ownerUserId, ownerUserIdTag)).subscribeOn(SchedulerProvider.getInstance().background).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowStateCallback(liveItemDetailsDialog, 1), new FollowStateCallback(liveItemDetailsDialog, 2));
                }
                return;
            default:
                try {
                    Dialog dialog = liveItemDetailsDialog.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        liveItemDetailsDialog.dialog.dismiss();
                        // Clearing the reference means a later click no longer tries to dismiss
                        // it.
                        liveItemDetailsDialog.dialog = null;
                    }
                } catch (Exception e3) {
                    Logger4.error("error:%s", e3);
                }
                return;
        }
    }
}
