/*
 * Wraps an inflated nickname layout: its LinearLayout root and the EditText inside it. It can also
 * hold the Dialog those views are shown in. inflate() builds the views without a parent and throws
 * if the input is missing. PendingAction uses it as the body of its rename dialog: it reads and
 * edits secondary, then passes primary to setView.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * Views of the nickname dialog (dialog_edit_nickname): primary is the root, secondary the input.
 */
public final class MultiTypeHolder2 implements ViewBinding {
  @NonNull
  public final LinearLayout primary;

  @NonNull
  public final EditText secondary;

  public MultiTypeHolder2(@NonNull LinearLayout primary, @NonNull EditText secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  /** The dialog these views are shown in, when one is; dismiss() closes it. */
  public Dialog dialog;

  /**
   * Does nothing while dialog is null, so it can be called before any dialog is attached.
   */
  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return primary;
  }

  public static MultiTypeHolder2 inflate(@NonNull LayoutInflater inflater) {
    // The null parent and attachToRoot false leave the root unattached, so whoever shows it, such
    // as an AlertDialog through setView, supplies the container.
    View rootView = inflater.inflate(R.layout.dialog_edit_nickname, null, false);
    int id = R.id.et_nickname;
    EditText secondary = ViewBindings.findChildViewById(rootView, id);
    if (secondary == null) {
      // The resource name, not the raw integer id, goes into the message, so a layout that lacks
      // et_nickname is named plainly in the crash.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new MultiTypeHolder2((LinearLayout) rootView, secondary);
  }
}
