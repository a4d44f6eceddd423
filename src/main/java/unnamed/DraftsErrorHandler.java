package unnamed;

import rx.functions.Action1;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

/**
 * Error consumer for MyDraftsActivity. Kind 0 closes the progress dialog and shows a failure
 * dialog. Kind 1 hides the loader and shows the error message. Kind 3 takes a taken-back scheduled
 * draft's result: the loader hides and the drafts load again. Other kinds only close the dialog.
 */
public final class DraftsErrorHandler implements Action1 {
    public final int kind;
    public final MyDraftsActivity activity;

    public DraftsErrorHandler(MyDraftsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void call(Object throwable) {
        int kind = this.kind;
        MyDraftsActivity activity = this.activity;
        switch (kind) {
            case 0:
                Throwable th = (Throwable) throwable;

                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    // Clearing the field makes later checks see no dialog, so it is never
                    // dismissed twice.
                    activity.progressDialog = null;
                }
                Logger4.error("error: %s", th);
                activity.showInfoDialog(R.string.recording_is_process_failed);
                break;
            case 1:

                Throwable error = (Throwable) throwable;

                Logger4.error("error:%s", error);
                activity.hideCircleLoading();
                AppUtils2.showToastIfNotNull(activity, error.getMessage());
                break;
            case 3:
                // A scheduled draft was taken back (kept as a local draft): the list loads again.
                activity.hideCircleLoading();
                BatchDeleteViewModel.reload(activity.getDraftsViewModel());
                break;
            default:
                Throwable err = (Throwable) throwable;
                // 失败了, 关闭进度对话框
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    // Same rule as kind 0: null the field after dismissing.
                    activity.progressDialog = null;
                }
                Logger4.error("error: %s", err);
                break;
        }
    }
}
