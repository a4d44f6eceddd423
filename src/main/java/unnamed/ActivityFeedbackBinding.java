/*
 * Builds the feedback screen and checks that its required views exist. inflate creates the layout
 * without a parent, then looks up the submit button and the text input in turn. It returns a
 * binding only when both are found, and otherwise throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** View binding of layout activity_feedback: the feedback text and its submit button. */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnSubmit;
    public final EditText etFeedback;

    public ActivityFeedbackBinding(LinearLayout rootView, Button btnSubmit, EditText etFeedback) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etFeedback = etFeedback;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_feedback, null, false);
        // id always holds the id being looked up, so the message below names the first view that
        // was missing.
        int id = R.id.btn_submit;
        Button btnSubmit = ViewBindings.findChildViewById(root, id);
        if (btnSubmit != null) {
            id = R.id.et_feedback_content;
            EditText etFeedback = ViewBindings.findChildViewById(root, id);
            if (etFeedback != null) {
                return new ActivityFeedbackBinding((LinearLayout) root, btnSubmit, etFeedback);
            }
        }
        // Reached only after a null lookup; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
