/*
 * Looks up the eight views of the new-episode screen in the given view tree and stores them in the
 * target activity's fields. unbind clears those same fields. The constructor runs on the UI thread
 * once the layout exists. Each lookup throws if the id is missing or the view has another type,
 * and the message names the field. A second unbind throws IllegalStateException, because the
 * target reference is already null by then.
 */
package com.elrinix.app.podcast.ui.publish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class NewEpisodeActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity's fields; it becomes null after unbind, which
   * is how a repeated unbind is detected.
   */
  private NewEpisodeActivity target;

  @UiThread
  public NewEpisodeActivity_ViewBinding(NewEpisodeActivity target, View source) {
    this.target = target;

    target.rlEpisodeLogo = Utils.findRequiredViewAsType(source, R.id.rl_episode_logo, "field 'rlEpisodeLogo'", RelativeLayout.class);
    target.ivEpiLogo = Utils.findRequiredViewAsType(source, R.id.ivEpiLogo, "field 'ivEpiLogo'", ImageView.class);
    // epiLogoCover is bound as a plain View with no cast, so a view of any type under this id is
    // accepted.
    target.epiLogoCover = Utils.findRequiredView(source, R.id.epiLogoCover, "field 'epiLogoCover'");
    target.etEpiTitle = Utils.findRequiredViewAsType(source, R.id.etEpiTitle, "field 'etEpiTitle'", EditText.class);
    target.cbFacebook = Utils.findRequiredViewAsType(source, R.id.cbFacebook, "field 'cbFacebook'", CheckBox.class);
    target.cbTwitter = Utils.findRequiredViewAsType(source, R.id.cbTwitter, "field 'cbTwitter'", CheckBox.class);
    target.etEpiDesc = Utils.findRequiredViewAsType(source, R.id.etEpiDesc, "field 'etEpiDesc'", EditText.class);
    target.ivEpisodeLogoLabel = Utils.findRequiredViewAsType(source, R.id.iv_episode_logo_label, "field 'ivEpisodeLogoLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewEpisodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding stops holding the activity even
    // while the fields are being reset.
    this.target = null;

    target.rlEpisodeLogo = null;
    target.ivEpiLogo = null;
    target.epiLogoCover = null;
    target.etEpiTitle = null;
    target.cbFacebook = null;
    target.cbTwitter = null;
    target.etEpiDesc = null;
    target.ivEpisodeLogoLabel = null;
  }
}
