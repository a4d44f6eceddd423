/*
 * Holds the rename popup's root, its two buttons, the title field and the clear icon; the caller
 * finds each view and passes it to the constructor, as nothing here inflates or looks views up.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the draft rename popup (draft_title_pop_layout), one final field per view.
 */
public final class DraftTitlePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final ImageView clearButton;

  public DraftTitlePopupBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button saveButton, @NonNull EditText titleInput, @NonNull ImageView clearButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.titleInput = titleInput;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
