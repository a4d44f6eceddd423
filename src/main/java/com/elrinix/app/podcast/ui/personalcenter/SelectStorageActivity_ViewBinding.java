/*
 * Connects SelectStorageActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view under source and stores it in the activity's fields. It
 * sends clicks on the choose button and the internal and external rows to onChoose, onInternal and
 * onExternal, and resolves two text colors. A single later call to unbind reverses this.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class SelectStorageActivity_ViewBinding implements Unbinder {
    private SelectStorageActivity target;

    private View viewChooseStorage;

    private View viewInternal;

    private View viewExternal;

    @UiThread
    public SelectStorageActivity_ViewBinding(final SelectStorageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if source has no such id or the view
        // is not a TextView. The quoted description becomes part of that exception's message.
        target.tvExternalStorage = Utils.findRequiredViewAsType(source, R.id.tv_external_storage, "field 'tvExternalStorage'", TextView.class);
        target.tvInternalStorage = Utils.findRequiredViewAsType(source, R.id.tv_internal_storage, "field 'tvInternalStorage'", TextView.class);
        target.ivExternalStorage = Utils.findRequiredViewAsType(source, R.id.iv_external_checked, "field 'ivExternalStorage'", ImageView.class);
        target.ivInternalStorage = Utils.findRequiredViewAsType(source, R.id.iv_internal_checked, "field 'ivInternalStorage'", ImageView.class);
        // This view is both a field and a click target, so it is fetched untyped first and then
        // cast. That lets the same reference also go into viewChooseStorage for unbind.
        view = Utils.findRequiredView(source, R.id.btn_choose_storage, "field 'btnChooseStorage' and method 'onChoose'");
        target.btnChooseStorage = Utils.castView(view, R.id.btn_choose_storage, "field 'btnChooseStorage'", Button.class);
        viewChooseStorage = view;
        // DebouncingOnClickListener drops a click while an earlier debounced click's re-enable is
        // still queued on the main thread. That gate is shared by all such listeners, so a quick
        // tap on another bound view is ignored too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChoose(v);
            }
        });
        target.tvCurStorage = Utils.findRequiredViewAsType(source, R.id.tv_current_storage, "field 'tvCurStorage'", TextView.class);
        target.tvSdcardLimit = Utils.findRequiredViewAsType(source, R.id.tv_sd_card_limit, "field 'tvSdcardLimit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_internal, "method 'onInternal'");
        viewInternal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInternal(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_external, "method 'onExternal'");
        viewExternal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExternal(v);
            }
        });
        // The colors become fixed ARGB ints at bind time, so the activity holds values rather than
        // resource ids.
        Context context = source.getContext();
        target.disableColor = ContextCompat.getColor(context, R.color.disabled_text_color);
        target.enableColor = ContextCompat.getColor(context, R.color.enabled_text_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectStorageActivity target = this.target;
        // The field is read into a local and then nulled, so a second unbind fails here instead of
        // reaching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExternalStorage = null;
        target.tvInternalStorage = null;
        target.ivExternalStorage = null;
        target.ivInternalStorage = null;
        target.btnChooseStorage = null;
        target.tvCurStorage = null;
        target.tvSdcardLimit = null;

        viewChooseStorage.setOnClickListener(null);
        viewChooseStorage = null;
        viewInternal.setOnClickListener(null);
        viewInternal = null;
        viewExternal.setOnClickListener(null);
        viewExternal = null;
    }
}
