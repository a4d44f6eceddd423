/*
 * After each edit, the bio is cut back to MAX_BIO_LENGTH characters and the counter is redrawn
 * from the length that remains.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;

/**
 * The bio dialog's counter: characters typed out of the most a bio may have.
 */
public final class BioTextWatcher implements TextWatcher {
    /**
     * The same cap is used for trimming and as the counter's second number.
     */
    public static final int MAX_BIO_LENGTH = 200;

    public final ViewBindingHolder holder;
    public final EditUserProfileActivity activity;
    public final int kind;

    public BioTextWatcher(ViewBindingHolder holder, EditUserProfileActivity activity, int kind) {
        this.holder = holder;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Characters past the cap are cut from the end, e.g. a paste reaching 230 keeps the first
        // 200 and the counter shows 200 of 200; the delete calls this watcher again, which then
        // finds nothing to cut.
        if (s.length() > MAX_BIO_LENGTH) {
            s.delete(MAX_BIO_LENGTH, s.length());
        }
        ((TextView) holder.config).setText(activity.getString(R.string.bio_length_fmt, s.length(), MAX_BIO_LENGTH));
    }
}
