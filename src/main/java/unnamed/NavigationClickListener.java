/*
 * Click handler for GuideActivity whose mode picks how the screen is left: 0 just finishes the
 * activity, and any other value opens ZenPlayingActivity through
 * AppUtils2.startActivityWithAnimation before finishing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.login.GuideActivity;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final GuideActivity activity;
    public final int mode;

    public NavigationClickListener(GuideActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = GuideActivity.companionFlag;
                GuideActivity activity = this.activity;
                activity.finish();
                return;
            default:
                int i2 = GuideActivity.companionFlag;
                GuideActivity activity2 = this.activity;
                // The player is started before finish, so it replaces the guide screen instead of
                // the guide closing first.
                AppUtils2.startActivityWithAnimation(activity2, new Intent(activity2, ZenPlayingActivity.class));
                activity2.finish();
                return;
        }
    }
}
