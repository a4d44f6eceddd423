/*
 * Adapts the whole podcast list to a RecyclerView, with no cap on the count. onCreateViewHolder
 * inflates followed_podcast_item and caps the logo at itemSize. It fixes the item at itemSize by
 * itemHeight before it builds the holder, then binds the holder's fields. onBindViewHolder hands
 * the podcast at that position to the holder, which loads its logo and title. Item clicks reach
 * itemClickListener along with the adapter position.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import unnamed.ImageLoader2;

import java.util.List;

public class YouMayLikeAdapter extends RecyclerView.Adapter {
    private List<Podcast> podcasts;

    private OnItemClickListener itemClickListener;

    private int itemHeight;
    private int itemSize;

    @Override
    public int getItemCount() {
        return podcasts != null ? podcasts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a type argument, so the holder arrives as the base type
        // and is cast to the one built by inflateViewHolder.
        bindViewHolder((YouMayLikeAdapter.ViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.followed_podcast_item, parent, false);
        // The logo is found by id here because ButterKnife has not yet bound the holder's fields.
        ImageView largLogo = (ImageView) view.findViewById(R.id.large_logo);
        largLogo.setMaxWidth(itemSize);
        largLogo.setMaxHeight(itemSize);
        largLogo.setAdjustViewBounds(true);
        view.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemHeight));
        ViewHolder holder = new ViewHolder(view);
        // Binding runs after the constructor, so the holder's view fields are still null inside
        // the constructor. bindPodcast relies on them being set here.
        ButterKnife.bind(holder, view);
        return holder;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindPodcast(podcasts.get(position));
    }

    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.large_logo)
        public ImageView largeLogo;
        @BindView(R.id.podcast_title)
        public TextView title;
        @BindView(R.id.podcast_unplayed_count)
        public TextView unplayed;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        public void bindPodcast(Podcast podcast) {
            ImageLoader2.loadImage(App.context, podcast.getLogo(),largeLogo);
            title.setText(podcast.getTitle());
            unplayed.setText("Type?");
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
