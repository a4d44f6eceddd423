/*
 * Connects a ListeningLevelActivity to its layout by finding twelve TextViews in a source view and
 * storing them in the activity's fields, then clears those fields again on unbind. The constructor
 * does every lookup up front, and each lookup is required, so a layout missing any of the ids
 * fails while binding rather than when a field is first used. unbind may run once per binding,
 * because the stored target also marks whether the binding is still live.
 */
package com.elrinix.app.podcast.ui.listeninglevel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class ListeningLevelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, then becomes null; a null here is how a second unbind
   * is detected.
   */
  private ListeningLevelActivity target;

  @UiThread
  public ListeningLevelActivity_ViewBinding(ListeningLevelActivity target, View source) {
    this.target = target;

    target.tvNewbie = Utils.findRequiredViewAsType(source, R.id.tv_newbie, "field 'tvNewbie'", TextView.class);
    target.tvNovice = Utils.findRequiredViewAsType(source, R.id.tv_novice, "field 'tvNovice'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.tvScholar = Utils.findRequiredViewAsType(source, R.id.tv_scholar, "field 'tvScholar'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    // Field names and ids differ here: tvPlayTime comes from tv_hour and, on the next line,
    // tvSavedTime from tv_minutes, so a rename of either layout id has to be matched in these two
    // calls.
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvPlayTime'", TextView.class);
    target.tvSavedTime = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvSavedTime'", TextView.class);
    target.tvNewbieTogo = Utils.findRequiredViewAsType(source, R.id.tv_newbie_hours_to_go, "field 'tvNewbieTogo'", TextView.class);
    target.tvNoviceTogo = Utils.findRequiredViewAsType(source, R.id.tv_novice_hours_to_go, "field 'tvNoviceTogo'", TextView.class);
    target.tvProfessionalTogo = Utils.findRequiredViewAsType(source, R.id.tv_professional_hours_to_go, "field 'tvProfessionalTogo'", TextView.class);
    target.tvScholarTogo = Utils.findRequiredViewAsType(source, R.id.tv_scholar_hours_to_go, "field 'tvScholarTogo'", TextView.class);
    target.tvMasterTogo = Utils.findRequiredViewAsType(source, R.id.tv_master_hours_to_go, "field 'tvMasterTogo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before any field is cleared, so a repeated call throws instead
    // of clearing an activity that was already released.
    ListeningLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views can be released with the layout; any later
    // use of these fields in the activity sees null.
    target.tvNewbie = null;
    target.tvNovice = null;
    target.tvProfessional = null;
    target.tvScholar = null;
    target.tvMaster = null;
    target.tvPlayTime = null;
    target.tvSavedTime = null;
    target.tvNewbieTogo = null;
    target.tvNoviceTogo = null;
    target.tvProfessionalTogo = null;
    target.tvScholarTogo = null;
    target.tvMasterTogo = null;
  }
}
