/*
 * Shows downloaded episodes in a RecyclerView whose context must be an EpisodeDownloadsActivity;
 * each episode is a DbModel row read by column name. Callers set the list, the id of the episode
 * being played and remove mode, and each setter calls notifyDataSetChanged. bind then recolours
 * the playing title and shows checkboxes only in remove mode. Selection is kept in each row's
 * "is_selected" value, which selectAll or a checkbox changes. Every change posts a
 * SelectionChangedEvent on the default EventBus that says whether all rows are selected. Row taps
 * and the download button call methods on the activity.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.event.EpisodeDownloadEvent;
import com.elrinix.app.podcast.event.SelectionChangedEvent;
import com.elrinix.app.podcast.manager.DownloadManager;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.player.EpisodePlayer;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DownloadedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DbModel> items;
    private Context context;
    /**
     * Same object as context, cast once. The constructor throws ClassCastException for any other
     * kind of context.
     */
    private EpisodeDownloadsActivity activity;
    /**
     * Starts empty. bind compares it with each row's "id" column to choose the title colour.
     */
    private String playingId;
    private int playingColor;
    private int defaultTextColor;
    private boolean removeMode = false;

    public DownloadedAdapter(Context context) {
        this.context = context;
        this.activity = (EpisodeDownloadsActivity) context;
        playingId = "";
        // Goes through setItems so items is never null, which getItemCount and selectAll depend
        // on.
        setItems(new ArrayList<DbModel>());
        playingColor = ContextCompat.getColor(context,R.color.playing_item_color);
        defaultTextColor = ContextCompat.getColor(context,R.color.default_text_color);
    }

    /**
     * Selects every item, or clears the selection when all items are already selected.
     */
    public void selectAll() {
        // isOn becomes true as soon as one row is unselected, so the call selects every row. If
        // all rows are already selected, or the list is empty, it stays false and clears them.
        // Example: rows [selected, unselected] gives isOn true, and both rows become "true".
        boolean isOn = false;
        for (DbModel i : items) {
            if (!i.getBoolean("is_selected")) {
                isOn = true;
                break;
            }
        }

        for (DbModel i : items) {
            // Stored as the text "true" or "false", which getBoolean reads back.
            i.add("is_selected", String.valueOf(isOn));
        }
        // Rebinding sets each visible checkbox. Any checkbox whose state changes fires its
        // listener, which also posts a SelectionChangedEvent.
        notifyDataSetChanged();
        SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(isOn);
        EventBus.getDefault().post(selectionChangedEvent);
    }

    public void setPlayingId(String playingId) {
        this.playingId = playingId;
        notifyDataSetChanged();
    }

    public void setItems(List<DbModel> items) {
        // A null list is replaced by an empty one without a notify. A non-null list is kept by
        // reference, not copied.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setRemoveMode(boolean removeMode) {
        LogUtils.e("==setRemoveMode==11");
        this.removeMode = removeMode;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row's DbModel must be stored in the holder before bind, because the listeners set once
     * in the holder's constructor read holder.item when they fire.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).item = items.get(position);
        ((ViewHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(context).inflate(R.layout.unplayed_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    /**
     * Inner (non-static) class so that bind and the listeners can reach the adapter's items,
     * activity, playingId, colours and removeMode.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_episode_logo)
        public ImageView ivLogo;
        @BindView(R.id.tv_episode_title)
        public TextView tvTitle;
        @BindView(R.id.tv_episode_publishdate)
        public TextView tvPubTime;
        @BindView(R.id.tv_loading_status)
        public TextView tvStatus;
        @BindView(R.id.tv_played_completion)
        public TextView tvPlayed;
        @BindView(R.id.iv_download_btn)
        public ImageView ivDlBtn;
        @BindView(R.id.cb)
        public CheckBox checkBox;

        public DbModel item;

        public ViewHolder(View itemView) {
            super(itemView);

            // Must run before the listeners below are set, since it fills checkBox and ivDlBtn.
            // Until it runs, those fields are null.
            ButterKnife.bind(this, itemView);

            itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    LogUtils.e("=========onCreateContextMenu000============");
                    // Group 0 with the row's adapter position at menu creation as the item id; the
                    // downloading list uses group 1. That lets the menu handler tell the lists and
                    // rows apart.
                    menu.add(0, getAdapterPosition(), 0, R.string.delete);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.openEpisode(item.getString("id"), item.getString("podcast_id"), item.getString("podcast_id_tag"));
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Records the new state, then scans every row. isOn stays true only if no row
                    // is unselected, so the event reports whether the whole list is now selected.
                    item.add("is_selected", String.valueOf(isChecked));
                    boolean isOn = true;
                    for (DbModel i : items) {
                        if (!i.getBoolean("is_selected")) {
                            isOn = false;
                            break;
                        }
                    }
                    SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(isOn);
                    EventBus.getDefault().post(selectionChangedEvent);
                }
            });
            ivDlBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Loads the Episode by the row's id from DownloadManager and passes it to the
                    // activity. A DbException is only printed, and the activity is not called.
                    String eid = item.getString("id");
                    Episode episode = null;
                    try {
                        episode = DownloadManager.getInstance().getEpisode(eid);
                        activity.handleDownloadEvent(new EpisodeDownloadEvent(episode));
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public void bind() {

            ImageLoader2.loadImage(context, item.getString("logo"), ivLogo);
            tvTitle.setText(item.getString("title"));
            // The null check lets an unset playingId fall to the default colour. Both branches set
            // a colour because the holder is reused for other rows.
            if (playingId != null && playingId.equals(item.getString("id"))) {
                tvTitle.setTextColor(playingColor);
            } else {
                tvTitle.setTextColor(defaultTextColor);
            }
            // publish_time and duration must be numeric text. A missing or non-numeric value
            // throws NumberFormatException during binding.
            tvPubTime.setText(AppUtils2.formatDateYear(Long.parseLong(item.getString("publish_time"))));
            tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(item.getString("duration"))));

            // GONE rather than INVISIBLE, so the row gives up that space when the episode is not
            // completed.
            if (EpisodePlayer.isPlayedCompletely(item)) {
                tvPlayed.setVisibility(View.VISIBLE);
            } else {
                tvPlayed.setVisibility(View.GONE);
            }
            if (!removeMode) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                boolean isSelected = item.getBoolean("is_selected");
                // setChecked can fire the checkbox listener, which writes the same value back and
                // posts a SelectionChangedEvent.
                checkBox.setChecked(isSelected);
            }
        }
    }

}
