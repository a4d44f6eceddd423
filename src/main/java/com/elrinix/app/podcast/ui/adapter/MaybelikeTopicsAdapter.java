/*
 * Shows recommended topics as square tiles that can be toggled, and collects the ids of the chosen
 * topics. Each tile is sized to a third of the screen width. A tap flips the tile's check icon and
 * cover color and adds or removes that topic's id in selectedIds. bind reads that same list back,
 * so recycled tiles show the right state. getSelectedIds hands out the live list, so a caller
 * holding it sees later taps.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RecommendTopic;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class MaybelikeTopicsAdapter extends RecyclerView.Adapter{


    private List<RecommendTopic> topics;
    /**
     * Ids of the checked topics. The click handler checks contains before adding, so taps add no
     * duplicates. setData can install a caller's list here, and that same object is then updated
     * and returned.
     */
    private List<String> selectedIds;
    private Context context;

    private int checkedColor;
    private int uncheckedColor;


    /**
     * A null topic list becomes an empty one, so getItemCount returns 0 instead of failing.
     */
    public MaybelikeTopicsAdapter(Context context, List<RecommendTopic> topics){
        this.topics = topics;
        this.context = context;
        if(this.topics == null){
            this.topics = new ArrayList<>();
        }
        selectedIds = new ArrayList<>();

        checkedColor = ContextCompat.getColor(context, R.color.maybelike_topics_checked_cover_color);
        uncheckedColor = ContextCompat.getColor(context, R.color.maybelike_topics_unchecked_cover_color);
    }
        
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.maybelike_topics_item, parent, false);
        return new ViewHolder(view);
    }

    public List<String> getSelectedIds(){
        return selectedIds;
    }
        
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bind(topics.get(position));
    }

    /**
     * Both lists are replaced, and nulls become empty lists. No notifyDataSetChanged is called
     * here, so tiles already on screen keep their old content until the RecyclerView rebinds them.
     */
    public void setData(List<RecommendTopic> topics, List<String> selectedIds){
        if(topics != null){
            this.topics = topics;
        }else {
            this.topics = new ArrayList<>();
        }
        if(selectedIds != null){
            this.selectedIds = selectedIds;
        }else{
            this.selectedIds = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * A non-static inner class, so tiles read the adapter's topics, selectedIds, colors and
     * context.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.topic_logo)
        public ImageView logo;
        @BindView(R.id.topic_title)
        public TextView title;
        @BindView(R.id.topic_check)
        public ImageView checkIcon;
        @BindView(R.id.cover_layer)
        public View coverLayer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Integer division drops any remainder. For example, a 1080-pixel-wide screen gives
            // 360, so the logo and the cover are each 360 by 360 pixels.
            int wh = AppUtils2.getScreenWidth(itemView.getContext())/3;
            logo.setLayoutParams(new RelativeLayout.LayoutParams(wh, wh));
            coverLayer.setLayoutParams(new RelativeLayout.LayoutParams(wh, wh));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that arrives while the holder has no adapter position is ignored, so
                    // topics is never indexed with -1.
                    if(getAdapterPosition() == RecyclerView.NO_POSITION){
                        return;
                    }
                    // The check icon's visibility serves as the tile's toggle state, and bind
                    // keeps it in step with selectedIds.
                    if(checkIcon.getVisibility()==View.INVISIBLE){ //have not been selected
                        checkIcon.setVisibility(View.VISIBLE);
                        coverLayer.setBackgroundColor(checkedColor);
                        if(!selectedIds.contains(topics.get(getAdapterPosition()).getId())){
                            selectedIds.add(topics.get(getAdapterPosition()).getId());
                        }
                    }else{//have been selected
                        checkIcon.setVisibility(View.INVISIBLE);
                        coverLayer.setBackgroundColor(uncheckedColor);
                        if(selectedIds.contains(topics.get(getAdapterPosition()).getId())){
                            // Because the id is a String, remove(Object) removes the entry by
                            // equality, not by index.
                            selectedIds.remove(topics.get(getAdapterPosition()).getId());
                        }
                    }
                }
            });
        }

        public void bind(RecommendTopic topic){
            // Both branches set the icon and the cover, because a recycled holder still shows the
            // previous tile's selection.
            if(selectedIds.contains(topic.getId())){
                checkIcon.setVisibility(View.VISIBLE);
                coverLayer.setBackgroundColor(checkedColor);
            }else{
                checkIcon.setVisibility(View.INVISIBLE);
                coverLayer.setBackgroundColor(uncheckedColor);
            }
            title.setText(topic.getName());
            // Only the first entry of the topic's logo list is shown, so that list is expected to
            // hold at least one entry.
            ImageLoader2.loadImage(context, topic.getLogo().get(0), logo);
        }
    }



}
