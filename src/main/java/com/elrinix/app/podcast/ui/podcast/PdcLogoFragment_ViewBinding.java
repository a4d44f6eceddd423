/*
 * Assigns the ten view fields of PdcLogoFragment from a source view and clears them on unbind.
 * Each binding can be unbound once; a second call throws.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PdcLogoFragment_ViewBinding implements Unbinder {
    private PdcLogoFragment target;

    @UiThread
    public PdcLogoFragment_ViewBinding(PdcLogoFragment target, View source) {
        this.target = target;

        // tvTitle uses R.id.tv_podcast_desc_title, the same id the description fragment uses for
        // its title; the lookup searches only inside source, so the two layouts do not clash.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_title, "field 'tvTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.top_logo, "field 'ivLogo'", ImageView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvVipAuthor = Utils.findRequiredViewAsType(source, R.id.tv_vip_author, "field 'tvVipAuthor'", TextView.class);
        target.ivVipPhoto = Utils.findRequiredViewAsType(source, R.id.iv_vip_photo, "field 'ivVipPhoto'", ImageView.class);
        target.ivVipLabel = Utils.findRequiredViewAsType(source, R.id.iv_vip_label, "field 'ivVipLabel'", ImageView.class);
        // The follower count is found under R.id.tv_followed_count; the fragment's click handler
        // on this view opens the fans list.
        target.tvFollowerCount = Utils.findRequiredViewAsType(source, R.id.tv_followed_count, "field 'tvFollowerCount'", TextView.class);
        target.tvHitCount = Utils.findRequiredViewAsType(source, R.id.tv_played_count, "field 'tvHitCount'", TextView.class);
        target.llProfileContainer = Utils.findRequiredViewAsType(source, R.id.ll_profile_container, "field 'llProfileContainer'", LinearLayout.class);
        target.llAuthorContainer = Utils.findRequiredViewAsType(source, R.id.ll_author_container, "field 'llAuthorContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PdcLogoFragment target = this.target;
        // A repeated unbind throws instead of returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all ten fields, so the fragment no longer holds these views.
        target.tvTitle = null;
        target.ivLogo = null;
        target.tvAuthor = null;
        target.tvVipAuthor = null;
        target.ivVipPhoto = null;
        target.ivVipLabel = null;
        target.tvFollowerCount = null;
        target.tvHitCount = null;
        target.llProfileContainer = null;
        target.llAuthorContainer = null;
    }
}
