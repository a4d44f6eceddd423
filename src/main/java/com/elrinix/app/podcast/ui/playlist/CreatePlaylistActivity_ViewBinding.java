/*
 * Connects a CreatePlaylistActivity to its layout through ButterKnife: the constructor fills the
 * activity's name input field from the root view, and unbind later clears that field and drops the
 * activity reference.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class CreatePlaylistActivity_ViewBinding implements Unbinder {
    private CreatePlaylistActivity target;

    @UiThread
    public CreatePlaylistActivity_ViewBinding(CreatePlaylistActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from source or the view is not an EditText, so a broken
        // layout fails at bind time.
        target.etPlaylistName = Utils.findRequiredViewAsType(source, R.id.etPlaylistName, "field 'etPlaylistName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatePlaylistActivity target = this.target;
        // A second unbind call throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPlaylistName = null;
    }
}
