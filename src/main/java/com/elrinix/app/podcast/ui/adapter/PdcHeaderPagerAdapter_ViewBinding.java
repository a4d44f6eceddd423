package com.elrinix.app.podcast.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrinix.app.podcast.R;

/**
 * Binds the header views of a PdcHeaderPagerAdapter from the source view. Every id is optional,
 * since each page holds only its own views: a missing view leaves its field null, and a view of
 * the wrong type makes the lookup throw with a message that names the field.
 */
public class PdcHeaderPagerAdapter_ViewBinding implements Unbinder {
  private PdcHeaderPagerAdapter target;

  @UiThread
  public PdcHeaderPagerAdapter_ViewBinding(PdcHeaderPagerAdapter target, View source) {
    this.target = target;

    // The quoted field text is used only in that error message.
    target.ivLogo = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.top_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFollowCount = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tv_followed_count, "field 'tvFollowCount'", TextView.class);
    target.tvPodcastDesTitle = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tv_podcast_desc_title, "field 'tvPodcastDesTitle'", TextView.class);
    target.tvPodcastDescContent = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.tv_podcast_desc_content, "field 'tvPodcastDescContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PdcHeaderPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvFollowCount = null;
    target.tvPodcastDesTitle = null;
    target.tvPodcastDescContent = null;
  }
}
