/*
 * Fills the guide activity's pager, arrow text, skip text and circle indicator fields from the
 * given root view by id, without attaching any click handlers.
 */
package com.elrinix.app.podcast.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity_ViewBinding implements Unbinder {
    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        target.vpGuard = Utils.findRequiredViewAsType(source, R.id.vp_guard, "field 'vpGuard'", ViewPager.class);
        target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        // The indicator is cast to CircleIndicator from the circleindicator library; if the view
        // under ci_guard has another type, binding throws IllegalStateException.
        target.ciGuard = Utils.findRequiredViewAsType(source, R.id.ci_guard, "field 'ciGuard'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
    }
}
