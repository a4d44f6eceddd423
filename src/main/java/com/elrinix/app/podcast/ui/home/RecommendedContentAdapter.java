/*
 * Feeds a RecyclerView home screen built from one HomepageObj. The first three rows have fixed
 * kinds: shortcuts, podcasts you may like, and top episodes. Each later row shows one category
 * from the homepage's category list. getItemViewType maps each position to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder picks the data by holder
 * class. The inner holders are non-static, so their click handlers start activities through the
 * adapter's context. setHomepage swaps the data and refreshes all rows.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.e.a.i;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.json.HomepageObj;
import com.elrinix.app.podcast.ui.customized.HotsViewGroup;
import com.elrinix.app.podcast.ui.customized.PodcastsYouMayLikeContainer;
import com.elrinix.app.podcast.ui.customized.RcmdCategoryView;

public class RecommendedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so nothing is bound.
     */
    private HomepageObj homepage;

    public RecommendedContentAdapter(Context context, HomepageObj homepage) {
        this.context = context;
        this.homepage = homepage;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged rebinds every row, because the row count and the category list may both
     * change.
     */
    public void setHomepage(HomepageObj homepage) {
        this.homepage = homepage;
        notifyDataSetChanged();
    }

    /**
     * The count is three fixed rows plus one per category, e.g. 5 categories give 8 rows. A null
     * category list gives just the 3 fixed rows, and a null homepage gives 0.
     */
    @Override
    public int getItemCount() {
        int count = homepage == null? 0 : 3;
        if (homepage != null)
            count += (homepage.getCategories() == null? 0 : homepage.getCategories().size());
        return count;
    }

    /**
     * Positions 0 to 2 map to types 1 to 3, and every later position maps to type 4. Position 4,
     * for example, is a category row.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType = 0;
        switch (position)
        {
            case 0: //first row: main shortcuts
                itemType = 1;
                break;
            case 1: //podcast you may like
                itemType = 2;
                break;
            case 2: //top episodes
                itemType = 3;
                break;
            default://category
                itemType = 4;
                break;
        }
        return itemType ;
    }

    /**
     * Category rows subtract the 3 fixed rows, so position 5 binds category index 2.
     * MainShortcutsViewHolder binds no data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MainShortcutsViewHolder)
            ((MainShortcutsViewHolder)holder).bindShortcuts();
        else if (holder instanceof RecommendedPodcastsViewHolder)
            ((RecommendedPodcastsViewHolder)holder).bindPodcasts(homepage);
        else if (holder instanceof TopEpisodesViewHolder)
            ((TopEpisodesViewHolder)holder).bindEpisodes(homepage);
        else if (holder instanceof CategoryGroupViewHolder)
            ((CategoryGroupViewHolder)holder).bindCategory(homepage.getCategories().get(position - 3));
    }

    /**
     * Only types 1 to 4 come from getItemViewType, so the null result for any other type is never
     * reached.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;
        View itemView = null;
        switch (viewType)
        {
            case 1:
                itemView = inflater.inflate(R.layout.main_shortcuts_layout, parent, false);
                vh = new MainShortcutsViewHolder(itemView);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.recommended_podcasts_layout, parent, false);
                vh = new RecommendedPodcastsViewHolder(itemView);
                break;

            case 3:
                itemView = inflater.inflate(R.layout.top_episodes_layout, parent, false);
                vh = new TopEpisodesViewHolder(itemView);
                break;
            case 4:
                itemView = inflater.inflate(R.layout.category_group_layout, parent, false);
                vh = new CategoryGroupViewHolder(itemView);
                break;
        }

        return vh;
    }


    class MainShortcutsViewHolder extends RecyclerView.ViewHolder {

        public MainShortcutsViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind attaches this holder's @OnClick handlers through the generated
            // MainShortcutsViewHolder binding.
            ButterKnife.bind(this, itemView);
        }

        public void bindShortcuts() {
        }

        @OnClick(R.id.iv_top_100)
        public void onTop100(View v) {
            i.c("on top 100");
            // The four shortcut handlers differ only in the "tag" extra they pass to
            // FragmentContainerActivity.
            Intent intent = new Intent(context, FragmentContainerActivity.class);
            intent.putExtra("tag", "top100");
            context.startActivity(intent);
        }

        @OnClick(R.id.iv_categories)
        public void onCategories(View v) {
            i.c("on categories");
            Intent intent = new Intent(context, FragmentContainerActivity.class);
            intent.putExtra("tag", "category");
            context.startActivity(intent);


        }

        @OnClick(R.id.iv_stations)
        public void onStations(View v) {
            i.c("on stations");
            Intent intent = new Intent(context, FragmentContainerActivity.class);
            intent.putExtra("tag", "stations");
            context.startActivity(intent);
        }

        @OnClick(R.id.iv_audiobooks)
        public void onAudioBooks(View v) {
            i.c("on audio books");
            Intent intent = new Intent(context, FragmentContainerActivity.class);
            intent.putExtra("tag", "audiobook");
            context.startActivity(intent);


        }
    }


    class RecommendedPodcastsViewHolder extends RecyclerView.ViewHolder {

        PodcastsYouMayLikeContainer podcastsContainer;

        public RecommendedPodcastsViewHolder(View itemView) {
            super(itemView);
            // The container is found by hand; ButterKnife.bind below only wires the
            // tv_maybe_like_more click.
            podcastsContainer = (PodcastsYouMayLikeContainer) itemView.findViewById(R.id.podcast_you_may_like_container);
            ButterKnife.bind(this, itemView);
        }

        public void bindPodcasts(HomepageObj podcastsObject) {
            podcastsContainer.setPodcasts(podcastsObject.getPodcasts());
        }

        @OnClick(R.id.tv_maybe_like_more)
        public void onMaybeLikeMore(View v) {
            i.c("on podcast maybe like");
            // No extra is passed to this activity.
            Intent intent = new Intent(context, PodcastsYouMayLikeActivity.class);
            context.startActivity(intent);

        }
    }

    class TopEpisodesViewHolder extends RecyclerView.ViewHolder {

        HotsViewGroup hotsGroup;
        TopEpisodesViewHolder(View itemView) {
            super(itemView);
            hotsGroup = (HotsViewGroup) itemView.findViewById(R.id.hots_group);
        }

        public void bindEpisodes(HomepageObj homepageObj) {
            // The adapter's context is cast to RecommendedFragment.OnEpisodeClickListener, so a
            // context that does not implement it throws ClassCastException on bind.
            hotsGroup.setHomeFragListener((RecommendedFragment.OnEpisodeClickListener) context);
            hotsGroup.setEpisodes(homepageObj.getEpisodes());
        }
    }

    class CategoryGroupViewHolder extends RecyclerView.ViewHolder {

        RcmdCategoryView categoryView;
        public CategoryGroupViewHolder(View itemView) {
            super(itemView);
            categoryView = (RcmdCategoryView) itemView.findViewById(R.id.category_group);
        }

        /**
         * The category comes from onBindViewHolder's position - 3 lookup.
         */
        public void bindCategory(CategoryRecommend category) {
            categoryView.bindCategory(category);
        }
    }
}
