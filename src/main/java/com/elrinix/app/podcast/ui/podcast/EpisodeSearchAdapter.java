package com.elrinix.app.podcast.ui.podcast;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;

import unnamed.AppUtils2;
import unnamed.ImageLoader2;
import unnamed.SearchEpisodeFragment;

/**
 * The episodes a search inside one podcast found: logo, title, publish date and length, and a
 * download button whose clicks go to the fragment's child click listener.
 */
public final class EpisodeSearchAdapter extends BaseQuickAdapter<Episode, BaseViewHolder> {
    public final SearchEpisodeFragment fragment;

    public EpisodeSearchAdapter(SearchEpisodeFragment fragment) {
        super(R.layout.search_episode_item);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Episode item) {
        ImageLoader2.loadImageResized(fragment.getContext(), item.getLogo(), (ImageView) helper.getView(R.id.iv_episode_logo),
                R.mipmap.placeholder, R.mipmap.placeholder);
        helper.setText(R.id.tv_episode_title, item.getTitle());
        // A missing publish time or length shows as 0.
        helper.setText(R.id.tv_episode_publishdate, AppUtils2.formatDateYear(toLong(item.getPublishTime())));
        helper.setText(R.id.tv_loading_status, AppUtils2.formatDuration(toLong(item.getDuration())));
        helper.addOnClickListener(R.id.iv_download_btn);
    }

    private static long toLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
