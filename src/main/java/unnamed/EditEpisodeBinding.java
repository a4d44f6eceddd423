/*
 * Finds the edit-episode screen's seven child views inside its scroll view and keeps them in final
 * fields; inflate builds the layout and hands it to bind, which either returns a full binding or
 * throws naming the first view it could not find. The private constructor means a binding only
 * comes from bind or inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * Views of activity_edit_episode (title, description, logo and save of a published episode).
 */
public final class EditEpisodeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;
  @NonNull
  public final EditText titleEdit;
  @NonNull
  public final EditText descriptionEdit;
  @NonNull
  public final RelativeLayout addLogoButton;
  @NonNull
  public final ImageView logoLabel;
  @NonNull
  public final FrameLayout logoPreviewContainer;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final Button saveButton;

  private EditEpisodeBinding(@NonNull ScrollView rootView, @NonNull EditText titleEdit,
      @NonNull EditText descriptionEdit, @NonNull RelativeLayout addLogoButton,
      @NonNull ImageView logoLabel, @NonNull FrameLayout logoPreviewContainer,
      @NonNull ImageView logoImage, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.titleEdit = titleEdit;
    this.descriptionEdit = descriptionEdit;
    this.addLogoButton = addLogoButton;
    this.logoLabel = logoLabel;
    this.logoPreviewContainer = logoPreviewContainer;
    this.logoImage = logoImage;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attach false, so the root gets no parent's layout params; the
    // caller adds getRoot to a window or container itself.
    return bind(inflater.inflate(R.layout.activity_edit_episode, null, false));
  }

  @NonNull
  public static EditEpisodeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup fails and leaves the
    // labelled block, the error names exactly that view.
    int id = R.id.etEpiTitle;
    // A break skips the remaining lookups and the return, and each lookup runs only if every
    // earlier one found its view; if etEpiDesc is missing, id is still R.id.etEpiDesc when the
    // block is left.
    missingId: {
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) break missingId;
      id = R.id.etEpiDesc;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) break missingId;
      id = R.id.rl_episode_logo;
      RelativeLayout addLogoButton = ViewBindings.findChildViewById(rootView, id);
      if (addLogoButton == null) break missingId;
      id = R.id.iv_episode_logo_label;
      ImageView logoLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoLabel == null) break missingId;
      id = R.id.rl_logo_container;
      FrameLayout logoPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoPreviewContainer == null) break missingId;
      id = R.id.ivEpiLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) break missingId;
      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) break missingId;
      // The root is cast to ScrollView, so a layout whose root is another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new EditEpisodeBinding((ScrollView) rootView, titleEdit, descriptionEdit, addLogoButton,
          logoLabel, logoPreviewContainer, logoImage, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
