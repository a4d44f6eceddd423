/*
 * Binds FeedbackActivity's text field and routes clicks on the submit button to onSubmit; unbind
 * nulls the field and detaches the listener.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held only so unbind can remove the click listener; the button itself is not stored on the
   * activity.
   */
  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedback'", EditText.class);
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    // The debouncing listener ignores taps that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onSubmit once.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmit(view);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
