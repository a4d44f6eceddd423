/*
 * Assigns the nine view fields of PodcastCommentActivity from a source view and clears them on
 * unbind. The fields are the root layout, the RecyclerView inside a SwipeToLoadLayout, the comment
 * input, ivCommentBrow, the send button, the no-comment and login hint texts, and the edit bar.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.podcast.R;
import com.vanniktech.emoji.EmojiEditText;

public class PodcastCommentActivity_ViewBinding implements Unbinder {
    private PodcastCommentActivity target;

    @UiThread
    public PodcastCommentActivity_ViewBinding(PodcastCommentActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if its id is absent or the view there has a
        // different type, so all nine ids must exist in the inflated layout.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.activity_podcast_comments, "field 'llRoot'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // The typed lookup expects an EmojiEditText from the vanniktech emoji library at
        // R.id.et_comments; a plain EditText there would make it throw.
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComment'", EmojiEditText.class);
        target.ivCommentBrow = Utils.findRequiredViewAsType(source, R.id.iv_comments_brow, "field 'ivCommentBrow'", ImageView.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
        target.noCommentsYet = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_yet, "field 'noCommentsYet'", TextView.class);
        target.tvLoginHints = Utils.findRequiredViewAsType(source, R.id.tv_login_hints, "field 'tvLoginHints'", TextView.class);
        target.llCommentsEditView = Utils.findRequiredViewAsType(source, R.id.comments_edit_view, "field 'llCommentsEditView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PodcastCommentActivity target = this.target;
        // A repeated unbind throws instead of returning, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine fields are set to null, so the activity no longer references these views.
        target.llRoot = null;
        target.recyclerView = null;
        target.swipeToLoadLayout = null;
        target.etComment = null;
        target.ivCommentBrow = null;
        target.btnSend = null;
        target.noCommentsYet = null;
        target.tvLoginHints = null;
        target.llCommentsEditView = null;
    }
}
