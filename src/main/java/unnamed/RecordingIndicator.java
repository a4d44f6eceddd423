package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/** Shows the group recording guide while the host records, and hides it otherwise. */
public final class RecordingIndicator {

    public void update(boolean recording, View guideView, LiveAudioActivity activity) {
        if (guideView != null) {
            guideView.setVisibility(recording ? View.VISIBLE : View.GONE);
        }
    }
}
