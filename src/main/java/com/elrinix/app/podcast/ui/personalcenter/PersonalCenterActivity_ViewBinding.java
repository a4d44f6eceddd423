/*
 * Binds twenty-two views of PersonalCenterActivity's layout to its fields: the header logo and
 * title, the listening-level row with its text and icon, the record button, a progress bar, nine
 * ListItemMenu entries, the back and settings buttons, the profile photo, and the
 * published-podcasts container with its header and divider. No click listeners are set here, so
 * unbind has only fields to null.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws
    // IllegalStateException at bind time, and the quoted description names the field.
    target.myPdcLogo = Utils.findRequiredViewAsType(source, R.id.myPdcLogo, "field 'myPdcLogo'", ImageView.class);
    target.myPdcTitle = Utils.findRequiredViewAsType(source, R.id.my_podcast_title, "field 'myPdcTitle'", TextView.class);
    target.rlListeningLevelContainer = Utils.findRequiredViewAsType(source, R.id.rl_listening_level_container, "field 'rlListeningLevelContainer'", RelativeLayout.class);
    // llRecordButton is checked as a FloatingActionButton; any other widget under llRecordButton
    // throws.
    target.llRecordButton = Utils.findRequiredViewAsType(source, R.id.llRecordButton, "field 'llRecordButton'", FloatingActionButton.class);
    // The progress bar lookup follows the same rule; its id and field share the name
    // loadingProgressBar.
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar , "field 'loadingProgressBar'" , ProgressBar.class);
    // From here nine entries are bound as the app's ListItemMenu widget, so each of these ids must
    // refer to that widget in the layout.
    target.lmRemoveAds = Utils.findRequiredViewAsType(source, R.id.remove_ads_menu , "field 'lmRemoveAds'" , ListItemMenu.class);
    // listeningLevel is a ListItemMenu, separate from the listening-level container, text and icon
    // bound elsewhere in this constructor.
    target.listeningLevel = Utils.findRequiredViewAsType(source, R.id.listening_level_menu, "field 'listeningLevel'", ListItemMenu.class);
    target.ilikeMenu = Utils.findRequiredViewAsType(source, R.id.ilike_menu, "field 'ilikeMenu'", ListItemMenu.class);
    target.mydraftsMenu = Utils.findRequiredViewAsType(source, R.id.mydrafts_menu, "field 'mydraftsMenu'", ListItemMenu.class);
    target.commentsMenu = Utils.findRequiredViewAsType(source, R.id.comments_menu, "field 'commentsMenu'", ListItemMenu.class);
    target.feedbackMenu = Utils.findRequiredViewAsType(source, R.id.feedback_menu, "field 'feedbackMenu'", ListItemMenu.class);
    target.rateusMenu = Utils.findRequiredViewAsType(source, R.id.rate_us_menu, "field 'rateusMenu'", ListItemMenu.class);
    target.settingsMenu = Utils.findRequiredViewAsType(source, R.id.settings_menu, "field 'settingsMenu'", ListItemMenu.class);
    // The id is faq while the field is faqMenu; the description string uses the field name.
    target.faqMenu = Utils.findRequiredViewAsType(source, R.id.faq, "field 'faqMenu'", ListItemMenu.class);
    // Both header buttons must be ImageButtons.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.btnSettings = Utils.findRequiredViewAsType(source, R.id.btnSettings, "field 'btnSettings'", ImageButton.class);
    target.ivMePhoto = Utils.findRequiredViewAsType(source, R.id.iv_me_photo, "field 'ivMePhoto'", ImageView.class);
    target.tvListeningLevel = Utils.findRequiredViewAsType(source, R.id.tv_listening_level, "field 'tvListeningLevel'", TextView.class);
    target.ivListeningLevelICon = Utils.findRequiredViewAsType(source, R.id.iv_listening_level_head_icon, "field 'ivListeningLevelICon'", ImageView.class);
    // The published-podcasts container and header must be LinearLayouts; the divider is a plain
    // View, so any widget type is accepted for it.
    target.llMyPublishedPodcastContainer = Utils.findRequiredViewAsType(source, R.id.ll_published_podcasts_container, "field 'llMyPublishedPodcastContainer'", LinearLayout.class);
    target.llPublishedPodcastContainerHeader = Utils.findRequiredViewAsType(source, R.id.ll_published_podcast_container_header, "field 'llPublishedPodcastContainerHeader'", LinearLayout.class);
    target.llPublishedPodcastContainerDivider = Utils.findRequiredView(source, R.id.ll_published_podcast_container_divider, "field 'llPublishedPodcastContainerDivider'");
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so a new field needs a line in both the
    // constructor and here.
    target.myPdcLogo = null;
    target.myPdcTitle = null;
    target.rlListeningLevelContainer = null;
    target.llRecordButton = null;
    target.loadingProgressBar = null;
    target.lmRemoveAds = null;
    target.listeningLevel = null;
    target.ilikeMenu = null;
    target.mydraftsMenu = null;
    target.commentsMenu = null;
    target.feedbackMenu = null;
    target.rateusMenu = null;
    target.settingsMenu = null;
    target.faqMenu = null;
    target.btnBack = null;
    target.btnSettings = null;
    target.ivMePhoto = null;
    target.tvListeningLevel = null;
    target.ivListeningLevelICon = null;
    target.llMyPublishedPodcastContainer = null;
    target.llPublishedPodcastContainerHeader = null;
    target.llPublishedPodcastContainerDivider = null;
  }
}
