/*
 * Binds the guide page's image and start button fields, and keeps the fragment so unbind can
 * release them.
 */
package com.elrinix.app.podcast.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class GuideFragment_ViewBinding implements Unbinder {
    private GuideFragment target;

    @UiThread
    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;
        target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
        target.btnStarted = Utils.findRequiredViewAsType(source, R.id.btn_started, "field 'btnStarted'", Button.class);
    }

    @Override
    public void unbind() {
        // Nulling this.target before clearing the fields means a repeated unbind returns at the
        // null check, and the fragment no longer holds the old views.
        GuideFragment target = this.target;
        if (target == null) return;
        this.target = null;

        target.ivGuard = null;
        target.btnStarted = null;
    }
}
