/*
 * Drives the edit screen's reorderable, checkable playlist rows, built on RecyclerView and the
 * advrecyclerview draggable adapter contract. Two parallel lists share indexes: episodes supplies
 * display data, and playlistEpisodes supplies ids and checked flags. Each move shifts both lists,
 * and each bind reads both at one position. Drags start only from the handle image. A finished
 * move notifies RecyclerView and then the move listener. Checkbox changes are written into
 * playlistEpisodes and reported to the check listener.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.e.a.i;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class EditPlaylistAdapter extends RecyclerView.Adapter<EditPlaylistAdapter.ViewHolder>
        implements DraggableItemAdapter<EditPlaylistAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Must stay index-aligned with playlistEpisodes. getItemCount counts only that list, so this
     * one needs at least as many entries or bindItem throws.
     */
    private List<Episode> episodes = new ArrayList<Episode>();
    private List<PlaylistEpisode> playlistEpisodes = new ArrayList<>();
    private ItemMoveListener moveListener;
    private ItemCheckListener checkListener;

    public EditPlaylistAdapter(Context context, ItemCheckListener itemCheckListener) {
        inflater = LayoutInflater.from(context);
        checkListener = itemCheckListener;
        // Ids come from getItemId, so the PlaylistEpisode ids in one list need to be unique for
        // RecyclerView to follow rows across moves.
        setHasStableIds(true);
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        LogUtils.e("onmove item " + fromPosition + "|" + toPosition);
        // Remove-then-insert shifts the rows in between: moving 0 to 2 in [A,B,C,D] gives [B,C,D],
        // then [B,C,A,D]. episodes gets the same two steps so the lists stay aligned.
        PlaylistEpisode episode = playlistEpisodes.remove(fromPosition);
        playlistEpisodes.add(toPosition, episode);

        Episode episode1 = episodes.remove(fromPosition);
        episodes.add(toPosition, episode1);

        // The listener runs only after both lists already hold the new order.
        notifyItemMoved(fromPosition, toPosition);
        if (moveListener != null) {
            moveListener.onItemMoved(fromPosition, toPosition);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y) {
        return isViewInDragArea(holder, position, x, y);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ViewHolder vh, int position) {
        return getDragStateItem(vh, position);
    }

    public ItemDraggableRange getDragStateItem(ViewHolder vh, int position) {
        return null;
    }

    public boolean isViewInDragArea(ViewHolder holder, int position, int x, int y) {
        // x and y are offsets inside the item. Adding the container's screen location turns them
        // into a screen point, and AppUtils2.isPointInView tests that point against the drag
        // handle to allow or refuse the drag.
        int[] location = new int[2];
        holder.container.getLocationOnScreen(location);
        return AppUtils2.isPointInView(location[0] + x, holder.draggableImageview, location[1] + y);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.edit_playlist_item_layout, parent, false);
        EditPlaylistAdapter.ViewHolder holder = new EditPlaylistAdapter.ViewHolder(itemView);

        return holder;
    }

    public void bindItem(EditPlaylistAdapter.ViewHolder holder, int position) {
        // Example for the masks below: 0x80000002 picks the dragging drawable and 0x80000000 the
        // clickable one. 0x00000002 leaves the row's background as it was, since nothing is set
        // without the top bit.
        final int dragState = holder.a();
        // drag state flags: 0x80000000 = state updated, 2 = item actively dragged
        if ((dragState & 0x80000000) != 0) {
            int bgResId;

            if ((dragState & 2) != 0) {
                bgResId = R.drawable.item_bg_dragging_activie_state;
            } else {
                bgResId = R.drawable.list_clickable_bg;
            }

            holder.container.setBackgroundResource(bgResId);
        }
        holder.bind(episodes.get(position), playlistEpisodes.get(position));

    }

    public void setItemMoveListener(ItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Keeps the caller's lists themselves, not copies, and if either is null both become empty. No
     * notify is sent here, so the caller must refresh the view afterwards.
     */
    public void setData(List<Episode> episodes, List<PlaylistEpisode> playlistEpisodes) {
        if (episodes != null && playlistEpisodes != null) {
            this.episodes = episodes;
            this.playlistEpisodes = playlistEpisodes;
        } else {
            this.episodes = new ArrayList<Episode>();
            this.playlistEpisodes = new ArrayList<>();
        }
    }

    public interface ItemMoveListener {
        void onItemMoved(int fromPosition, int toPosition);
    }

    public interface ItemCheckListener {
        void onItemChecked(int position);
    }

    @Override
    public int getItemCount() {
        return playlistEpisodes.size();
    }

    @Override
    public long getItemId(int position) {
        return playlistEpisodes.get(position).getId();
    }

    public class ViewHolder extends com.h6ah4i.android.widget.advrecyclerview.c.a_2 {
        @BindView(R.id.ivDrag)
        public ImageView draggableImageview;
        @BindView(R.id.ll_container)
        public LinearLayout container;
        @BindView(R.id.tv_episode_title)
        public TextView tvName;
        @BindView(R.id.cb)
        public CheckBox checkBox;
        @BindView(R.id.iv_episode_logo)
        public ImageView ivLogo;
        @BindView(R.id.tv_pub_time)
        public TextView tvPubTime;
        @BindView(R.id.tv_duration)
        public TextView tvDuration;
        @BindView(R.id.ivDlInd)
        public ImageView ivDlInd;
        private Episode episode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bind(Episode item, PlaylistEpisode playlistEpisode) {
            this.episode = item;
            // Removing the old listener before setChecked stops a recycled row from firing the
            // previous item's callback while its checked state is restored.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(playlistEpisode.isChecked());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    i.c("on editplaylist adapter: checked = %b", isChecked);
                    // The position is read at change time rather than at bind time, so after drags
                    // it still names this row's current entry. NO_POSITION means the row has left
                    // the adapter, and the change is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    PlaylistEpisode playlistEpisode1 = playlistEpisodes.get(position);
                    playlistEpisode1.setChecked(isChecked);
                    if (checkListener != null) {
                        checkListener.onItemChecked(position);
                    }
                }
            });
            checkBox.setEnabled(true);
            tvName.setText(item.getTitle());
            ImageLoader2.loadImage(App.context, item.getLogo(), ivLogo);

            // Publish time and duration must be decimal strings, or bind throws
            // NumberFormatException.
            tvPubTime.setText(AppUtils2.formatDateYear(Long.parseLong(item.getPublish_time())));
            tvDuration.setText(AppUtils2.formatDuration(Long.parseLong(item.getDuration())));
            // The duration text is then set per download state. Not started and finished both show
            // the duration, and finished also shows the downloaded icon. Any other state shows
            // Downloading without the icon.
            if (item.getState() == HttpHandler.State.NULL) {
                tvDuration.setText(AppUtils2.formatDuration(Integer.valueOf(item.getDuration())));
                ivDlInd.setVisibility(View.GONE);
            } else if (item.getState() == HttpHandler.State.SUCCESS) {
                tvDuration.setText(AppUtils2.formatDuration(Long.valueOf(item.getDuration())));
                ivDlInd.setVisibility(View.VISIBLE);
            } else {
                ivDlInd.setVisibility(View.GONE);
                tvDuration.setText("Downloading");
            }
        }
    }
}
