/*
 * End icon handler for masking the text of an EditText. The host passes the field in through
 * onEditTextAttached, and isIconChecked then reads the masking state from that field's
 * transformation method. setUp and tearDown both put masking back in place, and clicks are handled
 * by an ActionClickListener built with this handler and code 13.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrinix.app.podcast.R;

public final class PasswordToggleDelegate extends EndIconHandler {
    public final ActionClickListener clickListener;
    public EditText editText;
    public int iconResId;

    public PasswordToggleDelegate(EndIconHost host, int i) {
        super(host);
        this.iconResId = R.drawable.design_password_eye;
        this.clickListener = new ActionClickListener(this, 13);
        // A resource id of 0 keeps the default eye drawable; any other value replaces it.
        if (i != 0) {
            this.iconResId = i;
        }
    }

    @Override // unnamed.EndIconHandler
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // Refreshes the icon now that isIconChecked has a field to read.
        refreshIconState();
    }

    // Masks the text again only when the field's input type is a password type.
    @Override // unnamed.EndIconHandler
    public final void setUp() {
        TextView textView;
        // Input types are compared by exact value, so a type that carries extra flag bits leaves
        // the text as it is; a null editText also skips the change.
        if ((this.editText != null) && ((textView = this.editText) != null && (textView.getInputType() == 16 || this.editText.getInputType() == 128 || this.editText.getInputType() == 144 || this.editText.getInputType() == 224))) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override // unnamed.EndIconHandler
    public final void tearDown() {
        TextView textView = this.editText;
        if (textView != null) {
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override // unnamed.EndIconHandler
    public final int getContentDescriptionResId() {
        return R.string.password_toggle_content_description;
    }

    @Override // unnamed.EndIconHandler
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override // unnamed.EndIconHandler
    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override // unnamed.EndIconHandler
    public final boolean isVisible() {
        return true;
    }

    @Override // unnamed.EndIconHandler
    public final boolean isIconChecked() {
        TextView textView;
        // Checked means unmasked: true when no field is attached or when the field's
        // transformation method is not a PasswordTransformationMethod.
        return !((this.editText != null) && (textView = this.editText) != null && (textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override // unnamed.EndIconHandler
    public final void onInit() {
        refreshIconState();
    }
}
