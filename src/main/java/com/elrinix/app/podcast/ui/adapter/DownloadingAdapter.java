/*
 * Lists unfinished and failed downloads as DbModel rows in a RecyclerView. A marker row whose
 * "media_url" is "downloading_failed_mark" is drawn as a divider with nothing bound. Normal rows
 * show the duration or the download progress, plus a button whose icon and tap action follow the
 * row's "state" column. As in the downloaded list, remove mode shows checkboxes, selection is kept
 * in each row's "is_selected" value, and changes post SelectionChangedEvent on the default
 * EventBus. The checkbox listener leaves the marker row out of its all-selected check.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.content.Context;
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

import com.e.a.i;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.download.DownloaderService;
import com.elrinix.app.podcast.event.SelectionChangedEvent;
import com.elrinix.app.podcast.manager.DownloadManager;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DownloadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DbModel> items;
    private Context context;
    /**
     * These must stay 0 and 1, because onCreateViewHolder and onBindViewHolder switch on those
     * literals.
     */
    private int normalViewType = 0;
    private int failedViewType = 1;
    private boolean removeMode = false;

    public DownloadingAdapter(Context context) {
        this.context = context;
        // Starts with a null list. getItemCount treats null as empty, but selectAll and
        // getItemViewType need a list set first.
        setItems(null);
        int rand = AppUtils2.getScreenWidth(context) / 2;
    }

    /**
     * Selects every item, or clears the selection when all items are already selected.
     */
    public void selectAll() {
        // This loop does not skip the marker row. An unselected marker alone makes isOn true, and
        // the second loop sets the marker's value too.
        boolean isOn = false;
        for (DbModel i : items) {
            if (!i.getBoolean("is_selected")) {
                isOn = true;
                break;
            }
        }

        for (DbModel i : items) {
            i.add("is_selected", String.valueOf(isOn));
        }
        notifyDataSetChanged();
        SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(isOn);
        EventBus.getDefault().post(selectionChangedEvent);
    }

    public void setItems(List<DbModel> items) {
        // Null is stored as is and still triggers a notify. Any other list is kept by reference.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setRemoveMode(boolean removeMode) {
        i.c("==setRemoveMode==11");
        this.removeMode = removeMode;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A row with no media_url counts as normal. Only an exact match with the marker text gives
     * failedViewType.
     */
    @Override
    public int getItemViewType(int position) {
        // The "downloading_failed_mark" entry separates failed downloads from the rest.
        int viewType = items.get(position).getString("media_url") != null && items.get(position).getString("media_url").equals("downloading_failed_mark") ? failedViewType : normalViewType;
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's type keeps a divider holder from being cast to ViewHolder.
        // Divider rows have nothing to bind.
        switch (holder.getItemViewType()) {
            case 0:
                ((ViewHolder) holder).item = items.get(position);
                ((ViewHolder) holder).bind();
                break;
            case 1:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType, so only 0 and 1 arrive. Any other value would
        // return a null holder.
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(context).inflate(R.layout.downloading_list_item_layout, parent, false);
                holder = new ViewHolder(v);
                break;
            case 1:
                View divider = LayoutInflater.from(context).inflate(R.layout.failed_downloading_item_divider, parent, false);
                holder = new DividerViewHolder(divider);
                break;
        }
        return holder;
    }

    /**
     * Wraps the inflated divider layout only; it has no fields to bind.
     */
    public class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View v) {
            super(v);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_episode_logo)
        public ImageView ivLogo;
        @BindView(R.id.tv_episode_title)
        public TextView tvTitle;
        @BindView(R.id.tv_episode_publishdate)
        public TextView tvPubTime;
        @BindView(R.id.tv_loading_status)
        public TextView tvStatus;
        @BindView(R.id.iv_download_btn)
        public ImageView ivDlBtn;
        @BindView(R.id.cb)
        public CheckBox checkBox;

        public DbModel item;
        /**
         * Kept so the download-button listener can post a Runnable to this row's view.
         */
        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

            itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    i.c("===onCreateContextMenu===");
                    // Group 1 marks entries from this list, while the downloaded list uses group
                    // 0. The item id is the row's adapter position when the menu opens.
                    menu.add(1, getAdapterPosition(), 0, R.string.delete);
                }
            });

            ivDlBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    i.c("di.getInt(state) = %d", item.getInt("state"));
                    // States 0 to 2, which show the stop icon, call DownloaderService.c with the
                    // row id. States 3 and 4, which show the download icon, call
                    // DownloaderService.a. Any other state, such as 5 with the button hidden, does
                    // nothing.
                    switch (item.getInt("state")) {
                        case 0:
                        case 1:
                        case 2:
                            DownloaderService.c(context, item.getString("id"));
                            break;
                        case 3:
                        case 4:
                            // Any exception here is caught and logged, so a failed call leaves the
                            // row as it was.
                            try {
                                DownloaderService.a(context, item.getString("id"), false);
                                itemView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                i.c("Download manager resume faied!!!");
                            }
                            break;
                    }
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Also runs when bind sets the checkbox state. The event is true only if every
                    // entry other than the divider is selected.
                    item.add("is_selected", String.valueOf(isChecked));
                    // Example: rows [A selected, marker unselected, B selected]. The marker is
                    // skipped, so isOn stays true.
                    boolean isOn = true;
                    for (DbModel i : items) {
                        if (!"downloading_failed_mark".equals(i.getString("media_url")) && !i.getBoolean("is_selected")) {
                            isOn = false;
                            break;
                        }
                    }
                    SelectionChangedEvent selectionChangedEvent = new SelectionChangedEvent(isOn);
                    EventBus.getDefault().post(selectionChangedEvent);
                }
            });
        }

        public void bind() {

            ImageLoader2.loadImage(context, item.getString("logo"), ivLogo);
            tvTitle.setText(item.getString("title"));
            // publish_time must be numeric text, or Long.parseLong throws NumberFormatException
            // while binding.
            tvPubTime.setText(AppUtils2.formatDateYear(Long.parseLong(item.getString("publish_time"))));
            // Both calls read the row's state column and overwrite the text and icon, so a reused
            // holder drops the previous row's values.
            updateStatus();
            updateDownloadButton(item.getInt("state"));
            if (!removeMode) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                boolean isSelected = item.getBoolean("is_selected");
                checkBox.setChecked(isSelected);
            }
        }

        /**
         * States 0 to 2 get the stop icon, 3 and 4 the download icon, and 5 hides the button but
         * keeps its space. Any other value changes nothing, so the button keeps the icon and
         * visibility of the row it last showed.
         */
        public void updateDownloadButton(int status) {
            switch (status) {
                case 0:
                case 1:
                case 2:
                    ivDlBtn.setVisibility(View.VISIBLE);
                    ivDlBtn.setImageResource(R.drawable.download_stop_bg);
                    break;
                case 3:
                case 4:
                    ivDlBtn.setVisibility(View.VISIBLE);
                    ivDlBtn.setImageResource(R.drawable.download_icon_bg);
                    break;
                case 5:
                    ivDlBtn.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        public void updateStatus() {
            if (item != null) {

                if (item.getInt("state") == HttpHandler.State.FAILURE.value()) {
                }

                // Finished downloads show the duration. The NULL state clears tvStatus, so a
                // recycled row does not keep its earlier text.
                if (item.getInt("state") == HttpHandler.State.SUCCESS.value()) {
                    tvStatus.setText(AppUtils2.formatDuration(Long.valueOf(item.getString("duration"))));
                } else if (item.getInt("state") == HttpHandler.State.NULL.value()) {
                    // nothing to show for the null state
                    tvStatus.setText("");
                } else {
                    // Percent is downloaded bytes × 100 / fileLength in float, then truncated.
                    // Example: 2,500,000 of 10,000,000 gives 25.0, shown as 25. A zero fileLength
                    // with bytes downloaded gives infinity, which the cast turns into
                    // Integer.MAX_VALUE; 0 of 0 gives NaN, which casts to 0.
                    int progress = (int) (DownloadManager.getInstance().getDownloadedLength(item.getString("id")) * 100.0f / item.getLong("fileLength"));
                    // Values outside 0 to 100 show the downloading text without a number.
                    if (progress >= 0 && progress <= 100 ){
                        tvStatus.setText(context.getString(R.string.downloading_percent, progress));
                    } else {
                        tvStatus.setText(R.string.downloading);
                    }
                }
            }
        }
    }

}
