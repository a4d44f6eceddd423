/*
 * Assigns SectionGroup's two radio-button fields from views found under source, and unbind clears
 * them again.
 */
package com.elrinix.app.podcast.ui.customized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class SectionGroup_ViewBinding implements Unbinder {
    private SectionGroup target;

    @UiThread
    public SectionGroup_ViewBinding(SectionGroup target, View source) {
        this.target = target;
        // A missing or wrongly typed view makes Butter Knife throw, with this field name in the
        // message.
        target.rbPodcast = Utils.findRequiredViewAsType(source, R.id.rb_podcast, "field 'rbPodcast'", RadioButton.class);
        target.rbEpisode = Utils.findRequiredViewAsType(source, R.id.rb_episode, "field 'rbEpisode'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionGroup target = this.target;
        // Bindings can be cleared only once. A repeated call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbPodcast = null;
        target.rbEpisode = null;
    }
}
