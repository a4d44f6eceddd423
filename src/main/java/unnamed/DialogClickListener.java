/*
 * Click handler for the options sheet of a scheduled group recording. The type set at construction
 * picks the action, and every branch dismisses the sheet afterwards. Type 0 sets the view model's
 * loading flag and runs a callback chain that ends in the view model's subscribers. Type 1 opens
 * the co-host invite dialog for the task. Any other type asks the user to confirm before the view
 * model deletes the task.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import rx.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;

public final class DialogClickListener implements View.OnClickListener {
  public final int type;
  public final LiveTask liveTask;
  public final ScheduledGroupRecordingActivity activity;
  public final BottomSheetDialog dialog;

  /**
   * This three-argument form always uses type 1, the invite action.
   */
  public DialogClickListener(LiveTask liveTask, ScheduledGroupRecordingActivity activity, BottomSheetDialog dialog) {
    this.type = 1;
    this.liveTask = liveTask;
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Here the caller chooses the type; values other than 0 and 1 lead to the delete confirmation.
   */
  public DialogClickListener(
      ScheduledGroupRecordingActivity activity, LiveTask liveTask, BottomSheetDialog dialog, int type) {
    this.type = type;
    this.activity = activity;
    this.liveTask = liveTask;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    int type = this.type;
    AppCompatDialog dialog = this.dialog;
    LiveTask liveTask = this.liveTask;
    ScheduledGroupRecordingActivity activity = this.activity;
    switch (type) {
      case 0: {
        int stableFlag = ScheduledGroupRecordingActivity.stableFlag;
        LiveTaskViewModel viewModel = activity.getViewModel();
        // Loading is turned on before the asynchronous work is queued.
        viewModel.loadingState().setValue(Boolean.TRUE);

        Integer initialValue = 0;
        Observable observable = new ValueSingle(initialValue);
        DispatchFunction callback = new DispatchFunction(25, viewModel, liveTask);
        // subscribeOn moves the mapping callback onto the io scheduler, and observeOn delivers the
        // result and any error back on the main thread.
        Observable scheduled = observable
                .map(new CallbackDispatcher3(callback, 10)::callForResult)
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread());

        CaseDispatcher onSuccess = new CaseDispatcher(viewModel, 8);
        // The view model keeps the subscription among its disposables, so the work is tied to the
        // view model rather than to this click.
        viewModel.addDisposable(
                scheduled.subscribe(new CallbackDispatcher3(onSuccess, 11), new CallbackDispatcher3(viewModel, 12)));
        dialog.dismiss();
        break;
      }
      case 1: {
        int stableFlag = ScheduledGroupRecordingActivity.stableFlag;
        String taskId = liveTask.getLiveTaskId();
        String channelId = liveTask.getChannelId();
        LiveInviteCoHostDialogFragment fragment = new LiveInviteCoHostDialogFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the task id, the channel id and the origin under these three keys.
        bundle.putString("live_task_id", taskId);
        bundle.putString("channel_id", channelId);
        bundle.putString("from", "group_recording");
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), "invite_co_host_dialog");
        dialog.dismiss();
        break;
      }
      default: {
        int stableFlag = ScheduledGroupRecordingActivity.stableFlag;
        (new AlertDialog.Builder(activity))
            .setTitle(R.string.delete)
            .setMessage(R.string.delete_group_session_confirm)
            .setNegativeButton(R.string.cancel, new DialogClickListener6(19))
            .setPositiveButton(R.string.delete, (confirm, which) -> activity.getViewModel().deleteTask(liveTask))
            .create()
            .show();
        dialog.dismiss();
        break;
      }
    }
  }
}
