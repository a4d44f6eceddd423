/*
 * Assigns the six controls of a PdcSettingsHolder from the settings layout by id, and unbind sets
 * them back to null. Every lookup is required and throws if an id is absent or the view has a
 * different class, so PdcSettingsHolder can attach its listeners right after binding. unbind works
 * once; a second call throws IllegalStateException because target has already been cleared.
 */
package com.elrinix.app.podcast.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PdcSettingsHolder_ViewBinding implements Unbinder {
  private PdcSettingsHolder target;

  @UiThread
  public PdcSettingsHolder_ViewBinding(PdcSettingsHolder target, View source) {
    this.target = target;

    // Passing ToggleButton.class makes the lookup reject any view of another type under this id.
    target.tbNotification = Utils.findRequiredViewAsType(source, R.id.nofiy_settings_btn, "field 'tbNotification'", ToggleButton.class);
    target.tbIfDelPlayedEpisode = Utils.findRequiredViewAsType(source, R.id.if_delete_played_btn, "field 'tbIfDelPlayedEpisode'", ToggleButton.class);
    target.addUnplayed = Utils.findRequiredViewAsType(source, R.id.incre_unplayed_count_btn, "field 'addUnplayed'", ImageButton.class);
    target.reduceUnplayed = Utils.findRequiredViewAsType(source, R.id.reduce_unplayed_count_btn, "field 'reduceUnplayed'", ImageButton.class);
    target.tvUnplayedCount = Utils.findRequiredViewAsType(source, R.id.count_unplayed, "field 'tvUnplayedCount'", TextView.class);
    target.btnDelPdc = Utils.findRequiredViewAsType(source, R.id.del_podcast_btn, "field 'btnDelPdc'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdcSettingsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; the listeners PdcSettingsHolder set on these controls
    // stay on the views.
    target.tbNotification = null;
    target.tbIfDelPlayedEpisode = null;
    target.addUnplayed = null;
    target.reduceUnplayed = null;
    target.tvUnplayedCount = null;
    target.btnDelPdc = null;
  }
}
