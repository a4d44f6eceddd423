/*
 * Serves as a click handler for two unrelated buttons, picked by the kind each constructor sets.
 * Kind 0 dismisses a golden-beans dialog helper and opens the recharge screen for the given
 * activity, passing action along. Any other kind handles a podcast chosen on the drafts screen. It
 * reads the Podcast from the clicked view's tag and closes the activity's bottom sheet. It then
 * starts a new episode for action 0, or publishes the draft to that podcast for action 1.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;
import com.elrinix.app.podcast.ui.liveroom.RechargeGoldenBeanActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * kind chooses the onClick branch, and target and payload are cast to different types in each
     * branch, so they must match the constructor that was used.
     */
    public final int action;
    public final int kind;
    public final Object payload;
    public final Object target;

    public ActionClickListener2(MyDraftsActivity myDraftsActivity, int action, EpisodeDraft episodeDraft) {
        this.kind = 1;
        this.target = myDraftsActivity;
        this.action = action;
        this.payload = episodeDraft;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        int action = this.action;
        Object target = this.target;
        switch (kind) {
            case 0: {
                GoldenBeansDialogHelper cancelButtonAction = (GoldenBeansDialogHelper) target;
                Activity activity = (Activity) payload;
                Logger4.debug("on purchase button");
                cancelButtonAction.dismiss();
                int defaultValue = RechargeGoldenBeanActivity.DEFAULT_VALUE;
                RechargeNavigator.openRecharge(activity, action);
                return;
            }
            default: {
                MyDraftsActivity activity = (MyDraftsActivity) target;
                Episode episode = (EpisodeDraft) payload;
                String mode = MyDraftsActivity.MODE_DEFAULT;
                Object[] objArr = new Object[1];
                // The clicked view's tag must hold a Podcast; a null tag throws
                // NullPointerException on getId.
                Podcast podcast = (Podcast) view.getTag();
                objArr[0] = podcast.getId();
                Logger4.debug("podcast id = %s", objArr);
                // A failure while dismissing is only logged, so the chosen action still runs.
                try {
                    if (activity.bottomSheetDialog.isShowing()) {
                        activity.bottomSheetDialog.dismiss();
                    }
                } catch (Exception e) {
                    Logger4.error("error: " + e);
                }
                // Actions other than 0 and 1 do nothing beyond closing the sheet.
                if (action != 0) {
                    if (action == 1) {
                        int flag = AiStateActivity.DEFAULT_FLAG;
                        String id = episode.getId();
                        AiStateActivity.publishToPodcast(activity, id, podcast);
                    }
                } else {
                    activity.startNewEpisode(action, podcast);
                }
                return;
            }
        }
    }

    public ActionClickListener2(GoldenBeansDialogHelper cancelButtonAction, Activity activity, int action) {
        this.kind = 0;
        this.target = cancelButtonAction;
        this.payload = activity;
        this.action = action;
    }
}
