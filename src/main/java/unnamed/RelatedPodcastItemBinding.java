package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the live-room state message row (live_audio_msg_from_state: tv_msg_state). */
public final class RelatedPodcastItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView messageText;

    public RelatedPodcastItemBinding(ConstraintLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
