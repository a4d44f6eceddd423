/*
 * Reacts to values handed to invoke for a LiveAudioEndActivity, with the branch picked by kind.
 * Kind 0 restyles the follow button in the header, kind 1 appends a page of live tasks to the
 * activity's task list and updates the adapter's load-more state, and any other kind shows or
 * hides the loading dialog. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioEndActivity;

import java.util.ArrayList;
import java.util.List;

public final class LiveAudioEndObserver implements Function1 {
    /**
     * 0 selects the follow-button update, 1 the task page, and any other value the loading flag.
     */
    public final int kind;
    public final LiveAudioEndActivity activity;

    public LiveAudioEndObserver(LiveAudioEndActivity liveAudioEndActivity, int i) {
        this.kind = i;
        this.activity = liveAudioEndActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LiveAudioEndActivity liveAudioEndActivity = this.activity;
        switch (i) {
            case 0:
                // The passed value is only logged; the button style is decided by reading
                // isFollowed from the view model again.
                Boolean isFollowed = (Boolean) obj;
                int i2 = LiveAudioEndActivity.defaultValue;
                Logger4.d("end isFollowed changed = " + isFollowed);
                View view = liveAudioEndActivity.headerView;
                // With no header view, or no ccbFollow inside it, the null checks below skip every
                // change.
                CommonCornerBgGroup commonCornerBgGroup = view != null ? (CommonCornerBgGroup) view.findViewById(R.id.ccbFollow) : null;
                if (Intrinsics.areEqual(liveAudioEndActivity.getViewModel().isFollowed.getValue(), Boolean.TRUE)) {
                    if (commonCornerBgGroup != null) {
                        commonCornerBgGroup.setRootViewBg(R.drawable.follow_btn_bg);
                    }
                    if (commonCornerBgGroup != null) {
                        commonCornerBgGroup.setText(R.string.following);
                    }
                    if (commonCornerBgGroup != null) {
                        commonCornerBgGroup.setImageSrc(R.mipmap.followed_btn_label_bg);
                        break;
                    }
                } else {
                    if (commonCornerBgGroup != null) {
                        commonCornerBgGroup.setRootViewBg(R.drawable.unfollow_btn_bg);
                    }
                    if (commonCornerBgGroup != null) {
                        commonCornerBgGroup.setText(R.string.follow);
                    }
                    if (commonCornerBgGroup != null) {
                        commonCornerBgGroup.setImageSrc(R.mipmap.follow_btn_label_bg);
                        break;
                    }
                }
                break;
            case 1:
                LiveTaskListResult liveTaskListResult = (LiveTaskListResult) obj;
                int i3 = LiveAudioEndActivity.defaultValue;
                Logger4.d("end data changed = %s", liveTaskListResult);
                // Loading is hidden before the result is checked, so a failed page also clears it.
                liveAudioEndActivity.hideLoading();
                ArrayList arrayList = liveAudioEndActivity.taskList;
                // A null result or one with an error marks the load-more as failed.
                if (liveTaskListResult == null || liveTaskListResult.getError() != null) {
                    BaseQuickAdapter baseQuickAdapter = liveAudioEndActivity.adapter;
                    if (baseQuickAdapter != null) {
                        baseQuickAdapter.loadMoreFail();
                        break;
                    }
                } else if (liveTaskListResult.getLiveTasks() != null) {
                    List<LiveTask> liveTasks = liveTaskListResult.getLiveTasks();
                    // An empty or missing task list leaves both the list and the adapter's
                    // load-more state untouched.
                    if ((liveTasks != null ? liveTasks.size() : 0) > 0) {
                        List<LiveTask> liveTasks2 = liveTaskListResult.getLiveTasks();
                        // Tasks are appended to the activity's own list, and that whole list is
                        // passed back to the adapter, so earlier pages stay visible.
                        arrayList.addAll(liveTasks2);
                        BaseQuickAdapter baseQuickAdapter2 = liveAudioEndActivity.adapter;
                        if (baseQuickAdapter2 != null) {
                            baseQuickAdapter2.setNewData(arrayList);
                        }
                        if (liveTaskListResult.isHasMore()) {
                            BaseQuickAdapter baseQuickAdapter3 = liveAudioEndActivity.adapter;
                            if (baseQuickAdapter3 != null) {
                                baseQuickAdapter3.loadMoreComplete();
                                break;
                            }
                        } else {
                            BaseQuickAdapter baseQuickAdapter4 = liveAudioEndActivity.adapter;
                            if (baseQuickAdapter4 != null) {
                                baseQuickAdapter4.loadMoreEnd();
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                Boolean isLoading = (Boolean) obj;
                int i4 = LiveAudioEndActivity.defaultValue;
                // Only Boolean.TRUE shows the loading dialog; false or null hides it.
                if (Intrinsics.areEqual(isLoading, Boolean.TRUE)) {
                    liveAudioEndActivity.showLoading(R.string.loading);
                    break;
                } else {
                    liveAudioEndActivity.hideLoading();
                    break;
                }
        }
        return unit;
    }
}
