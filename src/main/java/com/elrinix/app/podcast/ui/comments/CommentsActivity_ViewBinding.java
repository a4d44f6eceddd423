/*
 * Binds the comments screen's views to fields of a CommentsActivity, routes taps on the send
 * button to its onSend method, and reads three colors from resources into the activity. unbind()
 * then clears the view fields and removes the click listener; the color fields stay set. The
 * constructor needs a source view whose hierarchy already holds every listed id, because each
 * lookup is required and throws if its id is missing. unbind() is meant to be called once, after
 * the constructor has run.
 */
package com.elrinix.app.podcast.ui.comments;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.podcast.R;
import com.vanniktech.emoji.EmojiEditText;

public class CommentsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind() clears the fields of the same activity that the constructor filled.
   */
  private CommentsActivity target;

  /**
   * Held apart from target.btnSend because unbind() nulls the activity's field before it detaches
   * the listener through this reference.
   */
  private View sendButtonView;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComment'", EmojiEditText.class);
    target.ivCommentBrow = Utils.findRequiredViewAsType(source, R.id.iv_comments_brow, "field 'ivCommentBrow'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_comment_root, "field 'llRoot'", LinearLayout.class);
    View view;
    // The button is found once as a plain View, then cast into the field, and the same reference
    // is kept for unbind().
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSend'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    sendButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread gets to
    // run again, so a double tap calls onSend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend(v);
      }
    });
    target.noCommentsYet = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_yet, "field 'noCommentsYet'", TextView.class);
    target.tvLoginHints = Utils.findRequiredViewAsType(source, R.id.tv_login_hints, "field 'tvLoginHints'", TextView.class);
    target.llCommentsEditView = Utils.findRequiredViewAsType(source, R.id.comments_edit_view, "field 'llCommentsEditView'", LinearLayout.class);

    // The colors are resolved through the Context of the source view.
    Context context = source.getContext();
    target.pbColor = ContextCompat.getColor(context, R.color.elrinix_color);
    target.pbRedColor = ContextCompat.getColor(context, R.color.pb_red);
    target.listLittleColor = ContextCompat.getColor(context, R.color.list_item_little);
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    this.target = null;

    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.etComment = null;
    target.ivCommentBrow = null;
    target.llRoot = null;
    target.btnSend = null;
    target.noCommentsYet = null;
    target.tvLoginHints = null;
    target.llCommentsEditView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the
    // button no longer holds it after unbinding.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }

}
