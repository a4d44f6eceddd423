/*
 * Binds the settings screen's inflated layout to typed view fields. inflate looks up each required
 * child by ID in a fixed order and stops at the first one missing, reporting its resource name
 * through ErrorReporter.fail and returning null. When all are present, it builds a nested
 * VerifyEmailBinding from the included verify-email layout and passes the views to the
 * constructor, which only stores them. A few views are checked for presence but not kept in any
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public final class SettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; inflate casts the layout's root to
   * LinearLayout, so the layout must keep that root type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button signupOrLogoutButton;

  @NonNull
  public final View dividerAdsPrivacy;

  @NonNull
  public final View dividerBatterySettings;

  @NonNull
  public final View lineAllowRotation;

  @NonNull
  public final View lineImportOpml;

  @NonNull
  public final LinearLayout llAllowRotation;

  @NonNull
  public final ListItemMenu llBatterySettings;

  @NonNull
  public final ListItemMenu lmAbout;

  @NonNull
  public final ListItemMenu lmAccount;

  @NonNull
  public final ListItemMenu lmAdsPrivacy;

  @NonNull
  public final ListItemMenu lmAutoPlay;

  @NonNull
  public final ListItemMenu lmCellularControl;

  @NonNull
  public final ListItemMenu lmClearCache;

  @NonNull
  public final ListItemMenu lmDownload;

  @NonNull
  public final ListItemMenu lmImportOpml;

  @NonNull
  public final ListItemMenu lmNotification;

  @NonNull
  public final ListItemMenu lmPersonalHomepage;

  @NonNull
  public final ListItemMenu lmPodcastLanguage;

  @NonNull
  public final ListItemMenu lmSeekstep;

  @NonNull
  public final ListItemMenu lmStorageLocation;

  @NonNull
  public final ListItemMenu lmSwitchLanguage;

  @NonNull
  public final ListItemMenu lmSwitchTheme;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ToggleButton toggleBtnAllowRotation;

  @NonNull
  public final ToggleButton toggleBtnAudiofocus;

  @NonNull
  public final ToggleButton togglePrivate;

  @NonNull
  public final TextView tvDeleteAccount;

  /**
   * Binding for the included verify-email section, built in inflate from that section's own
   * children.
   */
  @NonNull
  public final VerifyEmailBinding verifyEmail;

  /**
   * Stores each view as given without checks. The argument order must match the call at the end of
   * inflate, because many arguments share the ListItemMenu type and a swap would still compile.
   */
  public SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button signupOrLogoutButton, @NonNull View dividerAdsPrivacy,
      @NonNull View dividerBatterySettings, @NonNull View lineAllowRotation, @NonNull View lineImportOpml,
      @NonNull LinearLayout llAllowRotation, @NonNull ListItemMenu llBatterySettings,
      @NonNull ListItemMenu lmAbout, @NonNull ListItemMenu lmAccount,
      @NonNull ListItemMenu lmAdsPrivacy, @NonNull ListItemMenu lmAutoPlay,
      @NonNull ListItemMenu lmCellularControl, @NonNull ListItemMenu lmClearCache,
      @NonNull ListItemMenu lmDownload, @NonNull ListItemMenu lmImportOpml,
      @NonNull ListItemMenu lmNotification, @NonNull ListItemMenu lmPersonalHomepage,
      @NonNull ListItemMenu lmPodcastLanguage, @NonNull ListItemMenu lmSeekstep,
      @NonNull ListItemMenu lmStorageLocation, @NonNull ListItemMenu lmSwitchLanguage,
      @NonNull ListItemMenu lmSwitchTheme, @NonNull ProgressBar pbLoading,
      @NonNull ToggleButton toggleBtnAllowRotation, @NonNull ToggleButton toggleBtnAudiofocus,
      @NonNull ToggleButton togglePrivate, @NonNull TextView tvDeleteAccount,
      @NonNull VerifyEmailBinding verifyEmail) {
    this.rootView = rootView;
    this.signupOrLogoutButton = signupOrLogoutButton;
    this.dividerAdsPrivacy = dividerAdsPrivacy;
    this.dividerBatterySettings = dividerBatterySettings;
    this.lineAllowRotation = lineAllowRotation;
    this.lineImportOpml = lineImportOpml;
    this.llAllowRotation = llAllowRotation;
    this.llBatterySettings = llBatterySettings;
    this.lmAbout = lmAbout;
    this.lmAccount = lmAccount;
    this.lmAdsPrivacy = lmAdsPrivacy;
    this.lmAutoPlay = lmAutoPlay;
    this.lmCellularControl = lmCellularControl;
    this.lmClearCache = lmClearCache;
    this.lmDownload = lmDownload;
    this.lmImportOpml = lmImportOpml;
    this.lmNotification = lmNotification;
    this.lmPersonalHomepage = lmPersonalHomepage;
    this.lmPodcastLanguage = lmPodcastLanguage;
    this.lmSeekstep = lmSeekstep;
    this.lmStorageLocation = lmStorageLocation;
    this.lmSwitchLanguage = lmSwitchLanguage;
    this.lmSwitchTheme = lmSwitchTheme;
    this.pbLoading = pbLoading;
    this.toggleBtnAllowRotation = toggleBtnAllowRotation;
    this.toggleBtnAudiofocus = toggleBtnAudiofocus;
    this.togglePrivate = togglePrivate;
    this.tvDeleteAccount = tvDeleteAccount;
    this.verifyEmail = verifyEmail;
  }

  /**
   * Returns the LinearLayout stored by the constructor, so callers get the root with its concrete
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the caller must add getRoot to its own
    // hierarchy, and the root's XML layout parameters are not applied against a parent.
    View rootView = inflater.inflate(R.layout.activity_settings_new, null, false);
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID just tried, which
    // the code after the block turns into the error message. For example, a missing lmAbout leaves
    // id as R.id.lmAbout.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.bt_signup_or_logout;
      // The lookup result is assigned to the declared type without a check, so a view of another
      // class under this ID throws ClassCastException instead of taking the missing-view path.
      Button signupOrLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (signupOrLogoutButton == null) {
        break missingId;
      }

      id = R.id.dividerOfAdsPrivacy;
      View dividerAdsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdsPrivacy == null) {
        break missingId;
      }

      id = R.id.dividerOfBatterySettings;
      View dividerBatterySettings = ViewBindings.findChildViewById(rootView, id);
      if (dividerBatterySettings == null) {
        break missingId;
      }

      id = R.id.line_allow_rotation;
      View lineAllowRotation = ViewBindings.findChildViewById(rootView, id);
      if (lineAllowRotation == null) {
        break missingId;
      }

      id = R.id.line_import_opml;
      View lineImportOpml = ViewBindings.findChildViewById(rootView, id);
      if (lineImportOpml == null) {
        break missingId;
      }

      id = R.id.ll_allow_rotation;
      LinearLayout llAllowRotation = ViewBindings.findChildViewById(rootView, id);
      if (llAllowRotation == null) {
        break missingId;
      }

      id = R.id.llBatterySettings;
      ListItemMenu llBatterySettings = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySettings == null) {
        break missingId;
      }

      id = R.id.ll_ignore_audiofocus;
      // This row is only required to exist; it is not passed to the constructor or stored.
      LinearLayout lineIgnoreAudiofocus = ViewBindings.findChildViewById(rootView, id);
      if (lineIgnoreAudiofocus == null) {
        break missingId;
      }

      id = R.id.lmAbout;
      ListItemMenu lmAbout = ViewBindings.findChildViewById(rootView, id);
      if (lmAbout == null) {
        break missingId;
      }

      id = R.id.lmAccount;
      ListItemMenu lmAccount = ViewBindings.findChildViewById(rootView, id);
      if (lmAccount == null) {
        break missingId;
      }

      id = R.id.lmAdsPrivacy;
      ListItemMenu lmAdsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lmAdsPrivacy == null) {
        break missingId;
      }

      id = R.id.lmAutoPlay;
      ListItemMenu lmAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (lmAutoPlay == null) {
        break missingId;
      }

      id = R.id.lmCellularControl;
      ListItemMenu lmCellularControl = ViewBindings.findChildViewById(rootView, id);
      if (lmCellularControl == null) {
        break missingId;
      }

      id = R.id.lmClearCache;
      ListItemMenu lmClearCache = ViewBindings.findChildViewById(rootView, id);
      if (lmClearCache == null) {
        break missingId;
      }

      id = R.id.lmDownload;
      ListItemMenu lmDownload = ViewBindings.findChildViewById(rootView, id);
      if (lmDownload == null) {
        break missingId;
      }

      id = R.id.lmImportOpml;
      ListItemMenu lmImportOpml = ViewBindings.findChildViewById(rootView, id);
      if (lmImportOpml == null) {
        break missingId;
      }

      id = R.id.lmNotification;
      ListItemMenu lmNotification = ViewBindings.findChildViewById(rootView, id);
      if (lmNotification == null) {
        break missingId;
      }

      id = R.id.lmPersonalHomepage;
      ListItemMenu lmPersonalHomepage = ViewBindings.findChildViewById(rootView, id);
      if (lmPersonalHomepage == null) {
        break missingId;
      }

      id = R.id.lm_podcast_language;
      ListItemMenu lmPodcastLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lmPodcastLanguage == null) {
        break missingId;
      }

      id = R.id.lmSeekstep;
      ListItemMenu lmSeekstep = ViewBindings.findChildViewById(rootView, id);
      if (lmSeekstep == null) {
        break missingId;
      }

      id = R.id.lmStorageLocation;
      ListItemMenu lmStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (lmStorageLocation == null) {
        break missingId;
      }

      id = R.id.lm_switch_language;
      ListItemMenu lmSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lmSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.lm_switch_theme;
      ListItemMenu lmSwitchTheme = ViewBindings.findChildViewById(rootView, id);
      if (lmSwitchTheme == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlSettingsContainer;
      // Required to exist but not kept, like the audio-focus row.
      ScrollView rlSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsContainer == null) {
        break missingId;
      }

      id = R.id.toggle_btn_allow_rotation;
      ToggleButton toggleBtnAllowRotation = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnAllowRotation == null) {
        break missingId;
      }

      id = R.id.toggle_btn_audiofocus;
      ToggleButton toggleBtnAudiofocus = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnAudiofocus == null) {
        break missingId;
      }

      id = R.id.toggle_private;
      ToggleButton togglePrivate = ViewBindings.findChildViewById(rootView, id);
      if (togglePrivate == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_ignore_audio_focus;
      // Also only checked for presence.
      TextView tvIgnoreAudioFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnoreAudioFocus == null) {
        break missingId;
      }

      id = R.id.verify_email;
      // The include is fetched as a plain View and cast only after the presence check, so a
      // missing include takes the normal missing-view path.
      View verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }
      // The included view must be a LinearLayout; any other class fails this cast with
      // ClassCastException.
      LinearLayout verifyEmailLayout = (LinearLayout) verifyEmail;
      // Views inside the included verify-email layout are looked up relative to it
      int verifyEmailId;
      // A separate ID variable and label keep inner failures apart from outer ones, so the message
      // names the missing child of the included layout.
      missingVerifyEmailId: {
        verifyEmailId = R.id.tv_resend;
        TextView tvResend = ViewBindings.findChildViewById(verifyEmail, verifyEmailId);
        if (tvResend == null) {
          break missingVerifyEmailId;
        }

        verifyEmailId = R.id.tv_verify_email;
        // tv_verify_email must exist but is not handed to VerifyEmailBinding, which gets the
        // layout twice and tvResend.
        TextView tvVerifyEmail = ViewBindings.findChildViewById(verifyEmail, verifyEmailId);
        if (tvVerifyEmail == null) {
          break missingVerifyEmailId;
        }
        VerifyEmailBinding binding_verifyEmail =
            new VerifyEmailBinding(verifyEmailLayout, verifyEmailLayout, tvResend, 2);

        // Reached only when every lookup above succeeded, so no argument here is null.
        return new SettingsBinding((LinearLayout) rootView, signupOrLogoutButton, dividerAdsPrivacy,
            dividerBatterySettings, lineAllowRotation, lineImportOpml, llAllowRotation, llBatterySettings, lmAbout,
            lmAccount, lmAdsPrivacy, lmAutoPlay, lmCellularControl, lmClearCache, lmDownload,
            lmImportOpml, lmNotification, lmPersonalHomepage, lmPodcastLanguage, lmSeekstep,
            lmStorageLocation, lmSwitchLanguage, lmSwitchTheme, pbLoading, toggleBtnAllowRotation,
            toggleBtnAudiofocus, togglePrivate, tvDeleteAccount, binding_verifyEmail);
      }
      // The inner ID's name is resolved with the included view's resources; if fail returns
      // normally, inflate gives back null.
      String missingVerifyEmailView = verifyEmail.getResources().getResourceName(verifyEmailId);
      ErrorReporter.fail("Missing required view with ID: ".concat(missingVerifyEmailView));
      return null;
    }
    // Outer failures land here, with id naming the first missing view in lookup order; as on the
    // inner path, a normal return from fail makes inflate return null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
