/*
 * Handles the title bar of the skip-by settings activity, where the left button acts as back. On
 * the skip-type destination it finishes the activity and applies its exit transition. On any other
 * destination it goes through the back-pressed dispatcher, so that dispatcher's callbacks handle
 * it. The right button does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.settings.skipby.SkipBySettingActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class SkipBySettingTitleListener implements TitleBar.TitleClickListener {
	public final SkipBySettingActivity activity;

	public SkipBySettingTitleListener(final SkipBySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftBtnClick(final View view) {
		final SkipBySettingActivity activity = this.activity;
		final NavController mNavController = activity.mNavController;
		if (mNavController != null) {
			final NavDestination currentDestination = mNavController.getCurrentDestination();
			if (currentDestination != null && currentDestination.getId() == R.id.idFragSkipType) {
				activity.finish();
				AppUtils2.overrideExitTransition(activity);
				return;
			}
			activity.getOnBackPressedDispatcher().onBackPressed();
			return;
		}
		// A null nav controller raises Kotlin's uninitialized-property exception; the throw null
		// only tells the compiler that the method ends here.
		Intrinsics.throwUninitializedPropertyAccessException("mNavController");
		throw null;
	}

	@Override
	public final void onRightBtnClick(final View view) {
	}
}
