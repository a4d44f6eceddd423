/*
 * Holds the views of activity_update_email. Each one is looked up by id once, when the binding is
 * built, and getRoot hands back the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of activity_update_email: the current-email line, the two fields and the button. */
public final class UpdateEmailBinding implements ViewBinding {
    public final View rootView;
    public final TextView textView;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final Button submitButton;

    /**
     * findViewById returns null for an id the layout lacks, so a field can be null instead of
     * failing here.
     */
    private UpdateEmailBinding(View root) {
        this.rootView = root;
        this.textView = root.findViewById(R.id.tv_current_email);
        this.emailInput = root.findViewById(R.id.edit_email);
        this.passwordInput = root.findViewById(R.id.edit_pswd);
        this.submitButton = root.findViewById(R.id.btn_update_email);
    }

    public static UpdateEmailBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the root's layout params
        // are not resolved against any container until it is added somewhere.
        return new UpdateEmailBinding(inflater.inflate(R.layout.activity_update_email, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
