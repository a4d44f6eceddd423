/*
 * Connects the player menu dialog's like, comment, add-to-playlist and cancel views to the dialog.
 * Each view is looked up by id under the given root, and only the like view is also stored on the
 * dialog, as a ListItemMenu. Every click is forwarded through a debouncing listener to the
 * matching dialog method, and the found views are kept in private fields of this binding.
 */
package com.elrinix.app.podcast.ui.customized;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class VPlayerMenuDialog_ViewBinding implements Unbinder {
    @UiThread
    public VPlayerMenuDialog_ViewBinding(final VPlayerMenuDialog target, View source) {
        View view;
        // Throws IllegalStateException naming this description if the id is not found in the
        // layout, so a layout without the like item fails when the dialog is bound rather than on
        // the first tap.
        view = Utils.findRequiredView(source, R.id.like_menu, "field 'mLikeMenu' and method 'onLike'");
        target.mLikeMenu = Utils.castView(view, R.id.like_menu, "field 'mLikeMenu'", ListItemMenu.class);
        likeMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLike(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "method 'commentMenu'");
        commentMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.commentMenu(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.addplaylist_menu, "method 'addPlaylist'");
        addPlaylistMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addPlaylist(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_menu, "method 'onCancel'");
        cancelMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancel(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }

    private View cancelMenuView;

    private View likeMenuView;

    private View addPlaylistMenuView;

    private View commentMenuView;
}
