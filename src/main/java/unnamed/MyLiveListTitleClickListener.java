/*
 * Handles the title bar buttons of the live list screen. The left button closes the activity with
 * custom animations, and the right button opens the create-live dialog for a logged-in user.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class MyLiveListTitleClickListener implements TitleBar.TitleClickListener {
    public final MyLiveListActivity activity;

    @Override
    public final void onLeftBtnClick(View v) {
        Activity activity2 = activity;
        activity2.finish();
        // overridePendingTransition follows finish so that the exit uses these animations instead
        // of the default ones.
        activity2.overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    @Override
    public final void onRightBtnClick(View v) {
        FragmentActivity activity2 = activity;
        // When ensureLoggedIn returns false, no dialog is created or shown.
        if (AppUtils2.ensureLoggedIn(activity2)) {
            CreateLiveDialogFragment createLiveDialog = new CreateLiveDialogFragment();
            Bundle args = new Bundle();
            args.putString("for_what", "live");
            createLiveDialog.setArguments(args);
            createLiveDialog.show(activity2.getSupportFragmentManager(), "create_live_main");
        }
    }

    public MyLiveListTitleClickListener(MyLiveListActivity activity) {
        this.activity = activity;
    }
}
