/*
 * Handles the two title-bar buttons of the fan club activation screen. The left button closes the
 * activity and applies its exit transition. The right button shows a fan club fragment built from
 * the activity's podcast id and id tag.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class ActivateFansClubTitleListener implements TitleBar.TitleClickListener {
   public final ActivateFansClubActivity activity;

   public ActivateFansClubTitleListener(ActivateFansClubActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLeftBtnClick(View view) {
      Activity activity = this.activity;
      activity.finish();
      AppUtils2.overrideExitTransition(activity);
   }

   @Override
   public final void onRightBtnClick(View view) {
      ActivateFansClubActivity activity = this.activity;
      // The fragment is shown under the tag "join_fan_club_fragment", so the activity's fragment
      // manager can find it again by that tag.
      FanClubHelper.newLiveRoomFragment(activity.podcastId, activity.podcastIdTag)
            .show(activity.getSupportFragmentManager(), "join_fan_club_fragment");
   }
}
