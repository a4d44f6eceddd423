/*
 * Handles the values observed by the scheduled group recording screen. The type given to the
 * constructor picks one of four handlers on the same activity: a loading flag, a page of scheduled
 * tasks, a task to drop, or the result of starting a live show. Each handler reads
 * activity.mAdapter afresh and throws the uninitialized-property exception if it is still null. A
 * null value hides the loading indicator in the first handler and is ignored by the other three.
 * Every call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.ScheduledGroupRecordingPageResult;
import com.elrinix.app.podcast.model.json.StartLiveShowResult;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;

import java.util.ArrayList;
import java.util.List;

public final class ScheduledGroupRecordingCallback implements Function1 {
    /**
     * Picks the handler: 0 is the loading flag, 1 the page result, 2 the removed task, and any
     * other value the start-live-show result.
     */
    public final int type;
    public final ScheduledGroupRecordingActivity activity;

    public ScheduledGroupRecordingCallback(ScheduledGroupRecordingActivity scheduledGroupRecordingActivity, int i) {
        this.type = i;
        this.activity = scheduledGroupRecordingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        int i2 = 0;
        Unit unit = Unit.INSTANCE;
        ScheduledGroupRecordingActivity scheduledGroupRecordingActivity = this.activity;
        switch (i) {
            case 0:
                // Only Boolean.TRUE shows the loading indicator, while FALSE and null both hide
                // it.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    scheduledGroupRecordingActivity.showLoading(R.string.loading);
                } else {
                    scheduledGroupRecordingActivity.hideLoading();
                }
                return unit;
            case 1:
                ScheduledGroupRecordingPageResult result = (ScheduledGroupRecordingPageResult) obj;
                List tasks;
                Integer valueOf;
                // The logged count is null when the result or its task list is null, so the log
                // reads "scheduled group recording...null".
                if (result != null && (tasks = result.getTasks()) != null) {
                    valueOf = tasks.size();
                } else {
                    valueOf = null;
                }
                AppLog.debug("scheduled group recording..." + valueOf);
                // A null page is logged and otherwise ignored, which leaves the adapter's
                // load-more state unchanged.
                if (result == null) {
                    return unit;
                }
                // An error marks the current load-more attempt as failed and shows the error text
                // as a toast, and the page's tasks are not added.
                if (result.getError() != null) {
                    BaseQuickAdapter scheduledGroupRecordingAdapter = scheduledGroupRecordingActivity.mAdapter;
                    if (scheduledGroupRecordingAdapter != null) {
                        scheduledGroupRecordingAdapter.loadMoreFail();
                        AppUtils2.showToastIfNotNull(scheduledGroupRecordingActivity, result.getError());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                } else {
                    List tasks2 = result.getTasks();
                    // Only a non-empty page changes the list. An empty or null task list skips
                    // straight to the hasMore check.
                    if ((tasks2 != null ? tasks2.size() : 0) > 0) {
                        BaseQuickAdapter scheduledGroupRecordingAdapter2 = scheduledGroupRecordingActivity.mAdapter;
                        if (scheduledGroupRecordingAdapter2 != null) {
                            // loadMoreComplete is skipped while the adapter is still empty, as on
                            // the first page, and is called before each later page is appended.
                            if (scheduledGroupRecordingAdapter2.getItemCount() > 0) {
                                BaseQuickAdapter scheduledGroupRecordingAdapter3 = scheduledGroupRecordingActivity.mAdapter;
                                if (scheduledGroupRecordingAdapter3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                    throw null;
                                }
                                scheduledGroupRecordingAdapter3.loadMoreComplete();
                            }
                            BaseQuickAdapter scheduledGroupRecordingAdapter4 = scheduledGroupRecordingActivity.mAdapter;
                            if (scheduledGroupRecordingAdapter4 != null) {
                                // addData appends the page after the existing rows instead of
                                // replacing them.
                                scheduledGroupRecordingAdapter4.addData(result.getTasks());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                    // Only an explicit FALSE stops further loading, so a null hasMore leaves more
                    // pages possible.
                    if (Intrinsics.areEqual(result.getHasMore(), Boolean.FALSE)) {
                        BaseQuickAdapter scheduledGroupRecordingAdapter5 = scheduledGroupRecordingActivity.mAdapter;
                        if (scheduledGroupRecordingAdapter5 != null) {
                            scheduledGroupRecordingAdapter5.loadMoreEnd();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                }
                return unit;
            case 2:
                LiveTask liveTask = (LiveTask) obj;
                // A null task removes nothing.
                if (liveTask == null) {
                    return unit;
                }
                ArrayList list = scheduledGroupRecordingActivity.getViewModel().taskList;
                int size = list.size();
                // Index of the last task with the same id
                int indexOf = -1;
                int i5 = 0;
                // The scan never stops early, so a later match overwrites an earlier one: ids [a,
                // b, a] searched for a give 2. Intrinsics.areEqual also counts two null ids as a
                // match.
                while (i5 < size) {
                    Object next = list.get(i5);
                    i5++;
                    LiveTask liveTask2 = (LiveTask) next;
                    if (Intrinsics.areEqual(liveTask2.getLiveTaskId(), liveTask.getLiveTaskId())) {
                        indexOf = i2;
                    }
                    i2++;
                }
                // The index found in the view model's taskList is used as the adapter position,
                // which relies on the two lists staying in the same order. When nothing matches,
                // indexOf stays -1 and no row is removed.
                if (indexOf >= 0) {
                    BaseQuickAdapter scheduledGroupRecordingAdapter6 = scheduledGroupRecordingActivity.mAdapter;
                    if (scheduledGroupRecordingAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    scheduledGroupRecordingAdapter6.remove(indexOf);
                }
                return unit;
            default:
                StartLiveShowResult startLiveShowResult = (StartLiveShowResult) obj;
                if (startLiveShowResult != null) {
                    // No error means the show started, so open the live audio screen as host, in
                    // group-recording mode, for the view model's current task.
                    if (startLiveShowResult.getError() == null) {
                        LiveTask currentTask = scheduledGroupRecordingActivity.getViewModel().currentTask;
                        // With no current task, both the room id and the channel id extras are
                        // null.
                        String liveTaskId = currentTask != null ? currentTask.getLiveTaskId() : null;
                        LiveTask currentTask2 = scheduledGroupRecordingActivity.getViewModel().currentTask;
                        String channelId = currentTask2 != null ? currentTask2.getChannelId() : null;
                        Boolean bool = Boolean.TRUE;
                        Intent intent = new Intent(scheduledGroupRecordingActivity, LiveAudioActivity.class);
                        // The room parcel extra is set to null, so the screen gets only the ids
                        // and the two flags.
                        intent.putExtra("live_room_param_key", (Parcelable) null);
                        intent.putExtra("live_room_id_param_key", liveTaskId);
                        intent.putExtra("live_channel_id_param_key", channelId);
                        intent.putExtra("live_room_is_host", bool);
                        intent.putExtra("live_room_is_group_recording", bool);
                        scheduledGroupRecordingActivity.startActivity(intent);
                    } else if (!TextUtils.isEmpty(startLiveShowResult.getLink())) {
                        String link = startLiveShowResult.getLink();
                        String error = startLiveShowResult.getError();
                        ViewLifecycleCallbacks scopeBuilder = new ViewLifecycleCallbacks() {
                            // "Upgrade" opens the link of the answer; "later" does nothing.
                            @Override
                            public void onConfirm() {
                                AbstractAppUtils.openWebView(scheduledGroupRecordingActivity, 0, link);
                            }

                            @Override
                            public void onCancel() {
                            }
                        };
                        // The dialog shows the server's error text as its message under a fixed
                        // title.
                        new AlertDialog.Builder(scheduledGroupRecordingActivity).setTitle(R.string.message_title).setMessage(error).setPositiveButton(R.string.upgrade_disk_quota, new DialogButtonListener(scopeBuilder, 0)).setNegativeButton(R.string.later, new DialogButtonListener(scopeBuilder, 1)).create().show();
                    } else {
                        // An error with no link is only shown as a toast.
                        AppUtils2.showToastIfNotNull(scheduledGroupRecordingActivity, startLiveShowResult.getError());
                    }
                }
                return unit;
        }
    }
}
