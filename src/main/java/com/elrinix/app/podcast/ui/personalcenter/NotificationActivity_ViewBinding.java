/*
 * Binds NotificationActivity's single view field: the constructor looks up rvNotification in the
 * source view and assigns it to the target, failing if it is missing or of another type, and
 * unbind clears the field and drops the target.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class NotificationActivity_ViewBinding<T extends NotificationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NotificationActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvNotification = null;

        this.target = null;
    }
}
