/*
 * Binds the new-podcast screen's views into the target activity's fields and routes taps on the
 * logo area to the activity's onEditPodcastLogo handler. The logo view is looked up once and used
 * twice. It is cast into the rlEditPodcastLogo field and also kept in rlEditPodcastLogoView, so
 * unbind can detach its listener. unbind clears the target reference first, then each bound field,
 * then removes the click listener and drops the kept view.
 */
package com.elrinix.app.podcast.ui.publish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class NewPdcActivity_ViewBinding implements Unbinder {
  private NewPdcActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed in unbind after the
   * target's fields have been set to null.
   */
  private View rlEditPodcastLogoView;

  @UiThread
  public NewPdcActivity_ViewBinding(NewPdcActivity target, View source) {
    this.target = target;

    View view;
    target.etPdcTitle = Utils.findRequiredViewAsType(source, R.id.etPdcTitle, "field 'etPdcTitle'", EditText.class);
    target.etPdcDesc = Utils.findRequiredViewAsType(source, R.id.etPdcDesc, "field 'etPdcDesc'", EditText.class);
    target.tvAddTips = Utils.findRequiredViewAsType(source, R.id.tvAddTips, "field 'tvAddTips'", TextView.class);
    target.pdcLogo = Utils.findRequiredViewAsType(source, R.id.pdcLogo, "field 'pdcLogo'", ImageView.class);
    // The description names both the field and the method, because this single lookup serves both
    // the field binding and the click handler.
    view = Utils.findRequiredView(source, R.id.rl_edit_podcast_logo, "field 'rlEditPodcastLogo' and method 'onEditPodcastLogo'");
    target.rlEditPodcastLogo = Utils.castView(view, R.id.rl_edit_podcast_logo, "field 'rlEditPodcastLogo'", RelativeLayout.class);
    rlEditPodcastLogoView = view;
    // The debouncing listener filters out rapid repeat clicks and passes each accepted click to
    // doClick, which hands the tapped view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPodcastLogo(p0);
      }
    });
    target.ivAddEpiLogoLabel = Utils.findRequiredViewAsType(source, R.id.iv_add_episode_logo_label, "field 'ivAddEpiLogoLabel'", ImageView.class);
    target.pdcLogoCover = Utils.findRequiredView(source, R.id.pdcLogoCover, "field 'pdcLogoCover'");
    target.tvPdcCategory = Utils.findRequiredViewAsType(source, R.id.tvPdcCategory, "field 'tvPdcCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPdcActivity target = this.target;
    this.target = null;

    target.etPdcTitle = null;
    target.etPdcDesc = null;
    target.tvAddTips = null;
    target.pdcLogo = null;
    target.rlEditPodcastLogo = null;
    target.ivAddEpiLogoLabel = null;
    target.pdcLogoCover = null;
    target.tvPdcCategory = null;

    // Removing the listener keeps taps made after unbind from calling into an activity whose view
    // fields are now null.
    rlEditPodcastLogoView.setOnClickListener(null);
    rlEditPodcastLogoView = null;
  }
}
