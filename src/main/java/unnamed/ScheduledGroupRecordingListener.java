/*
 * Drives paging and the per-item menu of the scheduled group recordings list. Load-more requests
 * use the number of tasks the view model already holds as the offset. Tapping an item's menu icon
 * opens a bottom sheet. Its start, invite and delete entries each get a DialogClickListener bound
 * to that task and the dialog, and its cancel entry gets an ActionClickListener bound to the
 * dialog.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;

public final class ScheduledGroupRecordingListener implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    public final ScheduledGroupRecordingActivity activity;

    public ScheduledGroupRecordingListener(ScheduledGroupRecordingActivity scheduledGroupRecordingActivity) {
        this.activity = scheduledGroupRecordingActivity;
    }

    @Override
    public void onLoadMoreRequested() {
        LiveTaskViewModel viewModel = this.activity.getViewModel();
        // Example: with 20 tasks already held, loadScheduled receives offset 20.
        int offset = this.activity.getViewModel().tasks.size();
        viewModel.loadScheduled(offset);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int id = view.getId();
        // Only the menu icon reacts; clicks on any other child view of the row are ignored.
        if (id != R.id.iv_my_live_menu) {
            return;
        } else {
            BaseQuickAdapter baseQuickAdapter2 = this.activity.mAdapter;
            // mAdapter is a late-initialized property, so if it is still null the call throws
            // UninitializedPropertyAccessException instead of opening the menu.
            if (baseQuickAdapter2 != null) {
                Logger4.d(StringFormatter2.withPrefix(baseQuickAdapter2.getItem(i), "live task = "));
                BaseQuickAdapter baseQuickAdapter3 = this.activity.mAdapter;
                if (baseQuickAdapter3 != null) {
                    LiveTask liveTask = (LiveTask) baseQuickAdapter3.getItem(i);
                    BottomSheetDialog dialog = new BottomSheetDialog(this.activity);
                    LinearLayout layout = (LinearLayout) this.activity.getLayoutInflater().inflate(R.layout.scheduled_recording_item_more_menu_dialog, null);
                    // Start and delete share one constructor and are told apart by the last
                    // argument, 0 and 2; invite uses a separate constructor that takes the task
                    // first.
                    layout.findViewById(R.id.tvStartSession).setOnClickListener(new DialogClickListener(this.activity, liveTask, dialog, 0));
                    layout.findViewById(R.id.tvInviteCohost).setOnClickListener(new DialogClickListener(liveTask, this.activity, dialog));
                    layout.findViewById(R.id.tvDelete).setOnClickListener(new DialogClickListener(this.activity, liveTask, dialog, 2));
                    layout.findViewById(R.id.cancel_menu).setOnClickListener(new ActionClickListener(dialog, 23));
                    dialog.setContentView(layout);
                    // The sheet can be closed by touching outside it as well as through the cancel
                    // entry.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnShowListener(new BottomSheetShowListener3(layout, 2));
                    dialog.show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }
}
