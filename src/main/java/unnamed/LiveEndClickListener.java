/*
 * A click listener shared by two screens. caseIndex 0 asks a ZenChannelListFragment's view model
 * to load its initial data again, and any other value finishes a LiveAudioHostEndActivity.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioHostEndActivity;

public final class LiveEndClickListener implements View.OnClickListener {

    public final Object target;

    public final int caseIndex;

    /**
     * target must have the type that caseIndex expects, or onClick throws ClassCastException.
     */
    public LiveEndClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (this.caseIndex) {

            case 0:
                WhiteNoiseViewModel viewModel = ((ZenChannelListFragment) this.target).getViewModel();
                // The empty view's retry: the view model's own load launch in its scope.
                viewModel.loadInitialData();
                break;

            default:
                ((LiveAudioHostEndActivity) this.target).finish();
                break;
        }
    }
}
