/*
 * Inflates activity_add_url and looks up its feed-address field and clear button by id once, at
 * construction, and getRoot returns the inflated view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of activity_add_url: the feed address field and its clear button. */
public final class AddUrlBinding implements ViewBinding {
    public final View rootView;
    public final AutoCompleteTextView urlInput;
    public final ImageView clearButton;

    private AddUrlBinding(View root) {
        this.rootView = root;
        // If the layout lacks this id, findViewById gives null and the field stays null.
        this.urlInput = root.findViewById(R.id.actv_feed_url);
        this.clearButton = root.findViewById(R.id.iv_clear_url);
    }

    public static AddUrlBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not applied and the caller attaches the
        // view.
        return new AddUrlBinding(inflater.inflate(R.layout.activity_add_url, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
