package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A layout that is one text in a row: variant 0 the live room host's timer (live_host_timer, the
 * time text), variant 1 an empty-list hint (its message).
 */
public final class HostTimerBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final LinearLayout emptyView;
    public final TextView timeText;
    public final TextView hintMessage;

    public HostTimerBinding(LinearLayout rootView, LinearLayout container, TextView text, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.emptyView = container;
        this.timeText = text;
        this.hintMessage = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
