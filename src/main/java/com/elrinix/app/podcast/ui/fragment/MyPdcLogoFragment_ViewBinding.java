/*
 * Assigns the title, logo and follower count views of MyPdcLogoFragment by id, throwing if any is
 * missing or of another type, and nulls them on unbind.
 */
package com.elrinix.app.podcast.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class MyPdcLogoFragment_ViewBinding implements Unbinder {
    private MyPdcLogoFragment target;

    @UiThread
    public MyPdcLogoFragment_ViewBinding(MyPdcLogoFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        // The logo field is bound to the top_logo id, and that view must be an ImageView.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.top_logo,
                "field 'ivLogo'", ImageView.class);
        target.tvFollower = Utils.findRequiredViewAsType(source, R.id.tv_followed_count,
                "field 'tvFollower'", TextView.class);
    }

  @Override
  public void unbind() {
    MyPdcLogoFragment target = this.target;
    // The null check makes a repeated unbind throw, since this.target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLogo = null;
    target.tvFollower = null;
  }
}
