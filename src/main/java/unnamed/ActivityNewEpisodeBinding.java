/*
 * Holds the views of the new-episode form: title and description inputs, the logo area, a schedule
 * toggle with date and time texts, advanced options and the publish button. It has no inflate
 * method, so whoever builds it passes every view in, non-null as annotated. getRoot returns the
 * ScrollView that wraps the form.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_new_episode (episode details: title, description, logo, schedule, publish).
 */
public final class ActivityNewEpisodeBinding implements ViewBinding {
  /**
   * A ScrollView root lets the whole form scroll as one.
   */
  @NonNull
  public final ScrollView rootView;
  @NonNull
  public final Button publishButton;
  @NonNull
  public final EditText descEdit;
  @NonNull
  public final EditText titleEdit;
  @NonNull
  public final ImageView episodeLogoView;
  @NonNull
  public final ImageView logoLabelView;
  @NonNull
  public final LinearLayout advanceOptionsLayout;
  @NonNull
  public final LinearLayout pubDateContainer;
  @NonNull
  public final LinearLayout scheduleTimeLayout;
  @NonNull
  public final RelativeLayout episodeLogoLayout;
  @NonNull
  public final FrameLayout logoContainer;
  /**
   * The toggle and the schedule views are separate fields; nothing here links the toggle's state
   * to them.
   */
  @NonNull
  public final ToggleButton scheduleToggle;
  @NonNull
  public final TextView pubDateView;
  @NonNull
  public final TextView pubTimeView;

  /**
   * Arguments are stored in the order given. Several share a type (two EditTexts, two ImageViews,
   * three LinearLayouts, two TextViews), so swapping two of them still compiles but binds the
   * wrong view. For example, descEdit comes before titleEdit.
   */
  public ActivityNewEpisodeBinding(@NonNull ScrollView rootView, @NonNull Button publishButton,
      @NonNull EditText descEdit, @NonNull EditText titleEdit, @NonNull ImageView episodeLogoView,
      @NonNull ImageView logoLabelView, @NonNull LinearLayout advanceOptionsLayout,
      @NonNull LinearLayout pubDateContainer, @NonNull LinearLayout scheduleTimeLayout,
      @NonNull RelativeLayout episodeLogoLayout, @NonNull FrameLayout logoContainer,
      @NonNull ToggleButton scheduleToggle, @NonNull TextView pubDateView,
      @NonNull TextView pubTimeView) {
    this.rootView = rootView;
    this.publishButton = publishButton;
    this.descEdit = descEdit;
    this.titleEdit = titleEdit;
    this.episodeLogoView = episodeLogoView;
    this.logoLabelView = logoLabelView;
    this.advanceOptionsLayout = advanceOptionsLayout;
    this.pubDateContainer = pubDateContainer;
    this.scheduleTimeLayout = scheduleTimeLayout;
    this.episodeLogoLayout = episodeLogoLayout;
    this.logoContainer = logoContainer;
    this.scheduleToggle = scheduleToggle;
    this.pubDateView = pubDateView;
    this.pubTimeView = pubTimeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
