/*
 * Title bar handler for the fans club activation screen. The left button finishes the activity and
 * then passes it to an exit transition helper, while the right button shows the profile held in
 * the activity's view model.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class FansClubTitleListener implements TitleBar.TitleClickListener {
    public final ActivateFansClubActivity activity;

    public FansClubTitleListener(ActivateFansClubActivity activateFansClubActivity) {
        this.activity = activateFansClubActivity;
    }

    @Override // com.elrinix.app.podcast.widget.TitleBar.TitleClickListener
    public final void onLeftBtnClick(View view) {
        Activity activity = this.activity;
        activity.finish();
        // Called after finish(), so it acts on an activity that is already closing.
        AppUtils2.overrideExitTransition(activity);
    }

    @Override // com.elrinix.app.podcast.widget.TitleBar.TitleClickListener
    public final void onRightBtnClick(View view) {
        int mode = ActivateFansClubActivity.MODE;
        ActivateFansClubActivity activateFansClubActivity = this.activity;
        // The profile value may not be loaded yet; in that case null is passed instead of the
        // nested profile.
        UserProfileInfo userProfileInfo = (UserProfileInfo) activateFansClubActivity.getViewModel().userProfile.getValue();
        CoroutineUtils.showUserProfile(activateFansClubActivity, userProfileInfo != null ? userProfileInfo.getUser_profile() : null);
    }
}
