/*
 * Connects the five view fields of an episode row holder to child views found by id in that row,
 * and detaches them again. The constructor fills every field through Utils.findRequiredViewAsType,
 * so a row layout missing one of these ids, or holding a view of another type there, fails as soon
 * as the holder is built. unbind clears the fields and may be called only once.
 */
package com.elrinix.app.podcast.ui.categories;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class TopicSearchActivity$EpisodeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, which is how a second unbind call is detected
     * and rejected.
     */
    private TopicSearchActivity.EpisodeListAdapter.ViewHolder target;

    @UiThread
    public TopicSearchActivity$EpisodeListAdapter$ViewHolder_ViewBinding(TopicSearchActivity.EpisodeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup takes a layout id, the expected view class and a field description that
        // Butter Knife uses in its failure message when the view is absent or of the wrong type.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_episode_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
        target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_episode_publishdate, "field 'tvPubTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_loading_status, "field 'tvStatus'", TextView.class);
        target.ivDlBtn = Utils.findRequiredViewAsType(source, R.id.iv_download_btn, "field 'ivDlBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        TopicSearchActivity.EpisodeListAdapter.ViewHolder target = this.target;
        // Clearing the reference before nulling the fields makes any later unbind throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvTitle = null;
        target.tvPubTime = null;
        target.tvStatus = null;
        target.ivDlBtn = null;
    }
}
