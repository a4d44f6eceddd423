/*
 * Handles the menu views inside a header of PodcastInfoActivity. Binding the header fills
 * viewFollowers. bindPodcast stores the podcast and sets the followers item's label. Clicks on all
 * six menu ids are passed unchanged to the activity's menuClickListener.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public class PodcastInfoMenuViewHolder {
    private View rootView;
    private Podcast podcast;
    private PodcastInfoActivity activity;
    @BindView(R.id.view_followers) ListItemMenu viewFollowers;

    public PodcastInfoMenuViewHolder(View header, PodcastInfoActivity activity) {
        this.rootView = header;
        this.activity = activity;
        ButterKnife.bind(this, this.rootView);
    }

    public void bindPodcast(Podcast podcast) {
        this.podcast = podcast;
        // The label is read from the activity's resources each time a podcast is bound. The stored
        // podcast itself is not read here.
        viewFollowers.setMenuName(activity.getString(R.string.view_followers));
    }

    /**
     * The tapped view is passed on unchanged, so the activity's listener receives the exact menu
     * item that was clicked.
     */
    @OnClick({R.id.share_menu, R.id.refresh_menu, R.id.cancel_menu, R.id.comment_menu, R.id.batch_manage_menu, R.id.view_followers})
    public void onMenuClick(View v) {
        activity.menuClickListener.onClick(v);
    }
}
