/*
 * View binding of the co-host bar: a LinearLayout root holding the recording-state text and the
 * title text. inflate builds the view tree, looks up each required child and fails at once if one
 * is absent, then passes the views found to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** View binding of layout live_co_host_bar: a co-host's recording state and the room title in a group recording. */
public final class LiveCoHostBarBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView tvRecordState;
    public final TextView tvTitle;

    /**
     * Takes views already found, so callers can build the binding without inflating.
     */
    public LiveCoHostBarBinding(LinearLayout container, TextView tvRecordState, TextView tvTitle) {
        this.container = container;
        this.tvRecordState = tvRecordState;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static LiveCoHostBarBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root itself. The cast
        // relies on the layout's root being a LinearLayout.
        View root = inflater.inflate(R.layout.live_co_host_bar, null, false);
        // findChildViewById searches below the root. A missing view throws a NullPointerException
        // that names the missing resource.
        TextView tvRecordState = ViewBindings.findChildViewById(root, R.id.tv_record_state);
        if (tvRecordState == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.tv_record_state));
        }
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tv_co_host_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.tv_co_host_title));
        }
        // Both children were checked above, so neither field is null.
        return new LiveCoHostBarBinding((LinearLayout) root, tvRecordState, tvTitle);
    }
}
