/*
 * Binds the live room's group recording bar. `inflate` expands `group_recording_bar` with no
 * parent and looks up six child views by id in a fixed order. It returns a binding that holds
 * them, with the root cast to `ConstraintLayout`. The first lookup that returns null ends the
 * chain, and `id` still holds that view's id, so the thrown exception names the missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** View binding of layout group_recording_bar: the group recording's controls in the live room. */
public final class GroupRecordingBarBinding implements ViewBinding {
    /**
     * The inflated layout root, which `getRoot` returns for the caller to attach.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout hostActionLayout;
    public final ImageView hostActionButton;
    public final TextView tvRecordLabel;
    public final TextView tvRecordDuration;
    public final ImageView commonActionButton;
    public final ImageView extraActionButton;

    public GroupRecordingBarBinding(ConstraintLayout rootView, LinearLayout hostActionLayout, ImageView hostActionButton,
            TextView tvRecordLabel, TextView tvRecordDuration, ImageView commonActionButton, ImageView extraActionButton) {
        this.rootView = rootView;
        this.hostActionLayout = hostActionLayout;
        this.hostActionButton = hostActionButton;
        this.tvRecordLabel = tvRecordLabel;
        this.tvRecordDuration = tvRecordDuration;
        this.commonActionButton = commonActionButton;
        this.extraActionButton = extraActionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with a null parent and `attachToRoot` false. The caller must
     * therefore add `getRoot()` to its own container, and the root's `layout_` attributes get no
     * parent params until then.
     */
    public static GroupRecordingBarBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.group_recording_bar, null, false);
        // `id` is reassigned before each lookup, so when a lookup yields null the exception below
        // reports exactly that view's id rather than an earlier one.
        int id = R.id.host_action_layout;
        LinearLayout hostActionLayout = ViewBindings.findChildViewById(root, id);
        if (hostActionLayout != null) {
            id = R.id.host_action_button;
            ImageView hostActionButton = ViewBindings.findChildViewById(root, id);
            if (hostActionButton != null) {
                id = R.id.tv_record_label;
                TextView tvRecordLabel = ViewBindings.findChildViewById(root, id);
                if (tvRecordLabel != null) {
                    id = R.id.tv_record_duration;
                    TextView tvRecordDuration = ViewBindings.findChildViewById(root, id);
                    if (tvRecordDuration != null) {
                        id = R.id.common_action_button;
                        ImageView commonActionButton = ViewBindings.findChildViewById(root, id);
                        if (commonActionButton != null) {
                            id = R.id.extra_action_button;
                            ImageView extraActionButton = ViewBindings.findChildViewById(root, id);
                            if (extraActionButton != null) {
                                // The cast relies on the layout's root element being a
                                // `ConstraintLayout`; any other root type would throw
                                // `ClassCastException` here.
                                return new GroupRecordingBarBinding((ConstraintLayout) root, hostActionLayout, hostActionButton,
                                        tvRecordLabel, tvRecordDuration, commonActionButton, extraActionButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null. `getResourceName` turns the
        // numeric id into its full name, so a missing duration label is reported as the
        // package-qualified `id/tv_record_duration`.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
