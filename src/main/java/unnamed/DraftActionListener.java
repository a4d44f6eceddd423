/*
 * Handles a click on one of two bottom-sheet draft actions in MyDraftsActivity, and the
 * constructor chosen fixes the action: the three-argument one gives mode 0 and the four-argument
 * one gives mode 1. Both actions dismiss the dialog first. Mode 0 hands the draft to the activity
 * and logs an analytics event. Mode 1 shows a loading indicator, deletes the draft through the API
 * and routes the result back to the activity.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

public final class DraftActionListener implements View.OnClickListener {
   /**
    * Only 0 selects the first branch of onClick; any other value runs the delete.
    */
   public final int mode;
   public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
   public final MyDraftsActivity activity;
   public final EpisodeDraft draft;

   public DraftActionListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, MyDraftsActivity activity, EpisodeDraft draft) {
      this.mode = 0;
      this.dialog = dialog;
      this.activity = activity;
      this.draft = draft;
   }

   public DraftActionListener(int variant, com.google.android.material.bottomsheet.BottomSheetDialog dialog, EpisodeDraft draft, MyDraftsActivity activity) {
      this.mode = 1;
      this.dialog = dialog;
      this.activity = activity;
      this.draft = draft;
   }

   public void onClick(View view) {
      int mode = this.mode;
      EpisodeDraft draft;
      MyDraftsActivity activity;
      AppCompatDialog dialog;
      switch(mode) {
      case 0:
         dialog = this.dialog;
         activity = this.activity;
         draft = this.draft;
         dialog.dismiss();
         activity.handleDraftAction(1, draft);
         // If the analytics instance is null, the click still takes effect but no event is logged.
         FirebaseAnalytics analytics = GeneralUtils.analytics;
         if(analytics != null) {
            analytics.logEvent("click_recording_optimize_with_ai", null);
         }
         return;
      default:
         dialog = this.dialog;
         activity = this.activity;
         draft = this.draft;
         Logger4.d("clicked");
         dialog.dismiss();
         activity.showCircleLoading();
         Logger4.d("deleteOneScheduledDraft:draft = %s", new Object[]{draft});
         // The delete request runs on the I/O scheduler and its result is mapped through
         // DispatchingListener. The handlers then run on the main thread: the first
         // DraftsErrorHandler gets the result and the second gets any error. addDisposable
         // registers the subscription with the activity.
         activity.addDisposable(ApiClient.service().deleteOneEpisode(draft.getId()).subscribeOn(SchedulerProvider.getInstance().ioScheduler).map(new DispatchingListener(new DispatchFunction(16, activity, draft), 15)::callForResult).observeOn(AndroidSchedulers.mainThread()).subscribe(new DraftsErrorHandler(activity, 3), new DraftsErrorHandler(activity, 1)));
      }
   }
}
