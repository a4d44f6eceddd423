/*
 * Assigns the title and content text views of MyPdcDescFragment from its layout by id and checked
 * type, and nulls both on unbind.
 */
package com.elrinix.app.podcast.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class MyPdcDescFragment_ViewBinding implements Unbinder {
    private MyPdcDescFragment target;

    @UiThread
    public MyPdcDescFragment_ViewBinding(MyPdcDescFragment target, View source) {
        this.target = target;
        target.tvPdcTitle = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_title,
                "field 'tvPdcTitle'", TextView.class);
        target.tvPdcContent = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_content,
                "field 'tvPdcContent'", TextView.class);
    }

  @Override
  public void unbind() {
    MyPdcDescFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPdcTitle = null;
    target.tvPdcContent = null;
  }
}
