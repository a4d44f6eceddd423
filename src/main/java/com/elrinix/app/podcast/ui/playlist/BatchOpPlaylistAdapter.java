/*
 * Binds the rows of a draggable list used to batch-edit a playlist's episodes. Each Episode is
 * paired with the PlaylistEpisode at the same adapter position in a parallel list, which holds
 * that row's checked state and order index. update swaps in the parallel list and then hands the
 * episodes to the base adapter, so the rows bind against the new list. convert fills each row and
 * registers its container for child clicks, which the host activity handles.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlaylistEpisode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.ImageLoader2;

public class BatchOpPlaylistAdapter extends BaseItemDraggableAdapter<Episode, BaseViewHolder> {
    /**
     * Indexed by adapter position in convert, so it must hold at least as many entries as the data
     * list, or get throws IndexOutOfBoundsException.
     */
    public List<PlaylistEpisode> episodes;
    public final EditPlaylistActivity host;

    public BatchOpPlaylistAdapter(EditPlaylistActivity host) {
        // Starts with no data; rows arrive through update.
        super(R.layout.batch_op_playlist_item_layout, null);
        this.episodes = new ArrayList<>();
        this.host = host;
    }

    /**
     * A null second list keeps the current parallel list, so only the episodes change; the swap
     * happens before setNewData so the rebinding reads the new list.
     */
    public final void update(ArrayList<Episode> episodes, ArrayList<PlaylistEpisode> episodes2) {
        if (episodes2 != null) {
            this.episodes = episodes2;
        }
        super.setNewData(episodes);
    }

    @Override
    public final void convert(BaseViewHolder helper, Episode episode) {
        // The row's position selects its partner entry: row 3 reads this.episodes.get(3) for
        // checked state and order index.
        PlaylistEpisode playlistEpisode = this.episodes.get(helper.getBindingAdapterPosition());
        CheckBox cb = (CheckBox) helper.getView(R.id.cb);
        cb.setChecked(playlistEpisode.isChecked());
        cb.setEnabled(true);
        helper.setText(R.id.tv_episode_title, episode.getTitle());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_episode_logo);
        String logo = episode.getLogo();
        ImageLoader2.loadImageSimple(this.host, logo, imageView);
        TextView tvDuration = (TextView) helper.getView(R.id.tv_duration);
        // Publish time and duration are numeric strings; Long.parseLong throws
        // NumberFormatException on null or non-numeric text.
        helper.setText(R.id.tv_pub_time, AppUtils2.formatDateYear(Long.parseLong(episode.getPublishTime())));
        tvDuration.setText(AppUtils2.formatDurationMinSec(Long.parseLong(episode.getDuration())));
        ImageView imDle = (ImageView) helper.getView(R.id.ivDlInd);
        // State NULL shows the duration with no indicator, SUCCESS shows the duration plus the
        // downloaded indicator, and any other state hides the indicator and shows the downloading
        // text in place of the duration.
        if (episode.getState() == HttpHandler.State.NULL) {
            tvDuration.setText(AppUtils2.formatDurationMinSec(Long.parseLong(episode.getDuration())));
            imDle.setVisibility(View.GONE);
        } else if (episode.getState() == HttpHandler.State.SUCCESS) {
            tvDuration.setText(AppUtils2.formatDurationMinSec(Long.parseLong(episode.getDuration())));
            imDle.setVisibility(View.VISIBLE);
        } else {
            imDle.setVisibility(View.GONE);
            tvDuration.setText(R.string.downloading);
        }
        if (episode.isExplicit()) {
            helper.getView(R.id.ivExplicit).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivExplicit).setVisibility(View.GONE);
        }
        // Clicks on the container go to the item-child click listener the host sets on this
        // adapter.
        helper.addOnClickListener(R.id.ll_container);
        // a negative order index marks a topped item
        if (playlistEpisode.getOrderIndex() < 0) {
            helper.setBackgroundRes(R.id.ll_container, R.drawable.topped_following_item_bg);
        } else {
            helper.setBackgroundRes(R.id.ll_container, R.drawable.item_press_bg);
        }
    }
}
