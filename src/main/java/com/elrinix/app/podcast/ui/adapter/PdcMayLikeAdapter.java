/*
 * Adapts a list of podcasts to a RecyclerView and shows at most the first six. Each holder
 * inflates followed_podcast_item, sizes the item to itemSize by itemHeight and sizes its logo to a
 * square of itemSize. On bind, the holder is filled with the logo image, title and category name.
 * Clicks on an item go through its holder to itemClickListener along with the item's adapter
 * position.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import unnamed.ImageLoader2;

import java.util.List;

public class PdcMayLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<Podcast> podcasts;

    protected OnItemClickListener itemClickListener;

    protected int itemHeight;
    protected int itemSize;

    // Shows at most six podcasts
    @Override
    public int getItemCount() {
        // With ten podcasts the count is 6, with four it is 4, and with a null list it is 0, so no
        // position past the sixth is ever bound.
        int size=0;
        if (podcasts != null) {
            if (podcasts.size() > 6) {
                size = 6;
            } else {
                size = podcasts.size();
            }
        }
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtils.i("===onBindViewHolder===position=" + position);
        ItemHolder itemHolder=(ItemHolder)holder;
        // position is always below getItemCount, which never exceeds the list size, so get stays
        // in range as long as the list is not changed without a notify.
        ImageLoader2.loadImage(App.context, podcasts.get(position).getLogo(),itemHolder.largeLogo);
        itemHolder.title.setText(podcasts.get(position).getTitle());
        itemHolder.tvCategoryName.setText(podcasts.get(position).getCategory_name());
        itemHolder.ivPlayedIcon.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.followed_podcast_item, parent, false);
        return new ItemHolder(view);
    }

    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.large_logo)
        public ImageView largeLogo;
        @BindView(R.id.podcast_title)
        public TextView title;
        @BindView(R.id.podcast_unplayed_count)
        public TextView tvCategoryName;
        @BindView(R.id.iv_played_icon)
        public ImageView ivPlayedIcon;
        @BindView(R.id.tv_follower_count)
        public TextView tvFollowerCount;
        @BindView(R.id.iv_episodes_count)
        public ImageView ivEpisodeCount;

        public ItemHolder(View view) {
            super(view);
            // Binding must come before the sizing below, because that sizing dereferences
            // largeLogo.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            largeLogo.setMaxHeight(itemSize);
            largeLogo.setMaxWidth(itemSize);
            largeLogo.setAdjustViewBounds(true);
            // Both sizes are read as each holder is created, so itemSize and itemHeight must be
            // set before the first holder is made. For itemSize 200 and itemHeight 300, the item
            // is 200 by 300 pixels and holds a 200 by 200 logo.
            largeLogo.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            view.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemHeight));
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION if the item was removed
                // before the next layout pass, so the listener can receive -1.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
