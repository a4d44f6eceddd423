/*
 * Title bar handler for PlayingListActivity. The right button flips the view model's flag. The
 * left button flips it back when toggleState is true, and otherwise closes the activity and
 * applies its exit transition.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.elrinix.app.podcast.ui.player.PlayingListActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class PlayingListTitleClickListener implements TitleBar.TitleClickListener {
    public final PlayingListActivity activity;

    public PlayingListTitleClickListener(PlayingListActivity playingListActivity) {
        this.activity = playingListActivity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        PlayingListActivity playingListActivity = this.activity;
        ToggleViewModel toggleViewModel = playingListActivity.viewModel;
        if (toggleViewModel != null) {
            // A null toggleState counts as not true, so the activity closes.
            if (Intrinsics.areEqual(toggleViewModel.toggleState.getValue(), Boolean.TRUE)) {
                ToggleViewModel toggleViewModel2 = playingListActivity.viewModel;
                if (toggleViewModel2 != null) {
                    toggleViewModel2.toggleFlag();
                    return;
                } else {
                    // A missing view model raises UninitializedPropertyAccessException for "vm",
                    // the Kotlin lateinit error.
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
            }
            playingListActivity.finish();
            // Called right after finish to apply the exit transition.
            AppUtils2.overrideExitTransition(playingListActivity);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vm");
        throw null;
    }

    @Override
    public final void onRightBtnClick(View view) {
        // Flips the flag unconditionally; a null view model throws as above.
        ToggleViewModel toggleViewModel = this.activity.viewModel;
        if (toggleViewModel != null) {
            toggleViewModel.toggleFlag();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
    }
}
