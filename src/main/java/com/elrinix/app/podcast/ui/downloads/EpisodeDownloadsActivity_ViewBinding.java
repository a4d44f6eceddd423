/*
 * Fills seven view fields of EpisodeDownloadsActivity from the given source view: the root
 * container, the tab strip, a CustomViewPager for the pages, and a bottom bar with its select-all,
 * delete and cancel labels. Each lookup is required and checked against the field's type, so a
 * layout lacking one of these ids fails while binding rather than later. unbind drops every
 * reference and can run only once.
 */
package com.elrinix.app.podcast.ui.downloads;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.CustomViewPager;

public class EpisodeDownloadsActivity_ViewBinding implements Unbinder {
    private EpisodeDownloadsActivity target;

    @UiThread
    public EpisodeDownloadsActivity_ViewBinding(EpisodeDownloadsActivity target, View source) {
        this.target = target;
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root_container,
                "field 'llRoot'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_downloads,
                "field 'tabLayout'", TabLayout.class);
        // The pager is looked up as CustomViewPager, so the view at vp_downloads must be of that
        // class, not a plain ViewPager.
        target.vpDownloads = Utils.findRequiredViewAsType(source, R.id.vp_downloads,
                "field 'vpDownloads'", CustomViewPager.class);
        target.llBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_container,
                "field 'llBottomBarContainer'", LinearLayout.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all,
                "field 'tvSelectAll'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete,
                "field 'tvDelete'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel,
                "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        EpisodeDownloadsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so a second call hits the check above.
        this.target = null;

        target.llRoot = null;
        target.tabLayout = null;
        target.vpDownloads = null;
        target.llBottomBarContainer = null;
        target.tvSelectAll = null;
        target.tvDelete = null;
        target.tvCancel = null;
    }
}
