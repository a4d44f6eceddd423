/*
 * Shows one recommended category: its name, a "more" link and three podcast tiles. Nothing is
 * filled in until bindCategory stores the category and fills the tiles. Tile taps call openPodcast
 * with the tile's index, which opens the podcast at that position only if the list has one there.
 * The "more" link opens TopicListActivity with the stored category's name and id.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class RcmdCategoryView extends LinearLayout {
    protected CategoryRecommend category;

    protected TextView nameView;
    protected TextView moreView;

    protected List<RelativeLayout> categoryViews;

    /**
     * The tag is stored on the "more" view. The XML-inflation constructors pass 0 instead.
     */
    public RcmdCategoryView(Context context, int tag) {
        super(context);
        initView(context, tag);
    }

    public RcmdCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, 0);
    }

    public RcmdCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, 0);
    }

    /**
     * A tap opens nothing before a category is bound, or when the list has no entry at index. For
     * example, with two podcasts, openPodcast(2) does nothing.
     */
    private void openPodcast(int index) {
        if (category != null && category.getPodcasts() != null && category.getPodcasts().size() > index) {
            String podcastId = category.getPodcasts().get(index).getId();
            String idTag = category.getPodcasts().get(index).getId_tag();
            PodcastInfoActivity.start(getContext(), podcastId, idTag);
        }
    }

    private void initView(Context context, int categoryIndex) {
        LayoutInflater.from(context).inflate(R.layout.categroy_recommend_layout, this, true);

        categoryViews = new ArrayList<>();
        // Positions 0 to 2 in this list match the indexes used by the tile click handlers and by
        // the loop in bindCategory.
        categoryViews.add(0, (RelativeLayout) this.findViewById(R.id.category_1));
        categoryViews.add(1, (RelativeLayout) this.findViewById(R.id.category_2));
        categoryViews.add(2, (RelativeLayout) this.findViewById(R.id.category_3));
        nameView = (TextView) findViewById(R.id.rcmd_cate_name);
        moreView = (TextView) findViewById(R.id.rcmd_cate_more);

        categoryViews.get(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openPodcast(0);
            }
        });


        moreView.setTag(categoryIndex);
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the category field at click time, so it uses whichever category was bound
                // most recently.
                openTopicList(category);
            }
        });

        categoryViews.get(1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openPodcast(1);
            }
        });

        categoryViews.get(2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openPodcast(2);
            }
        });
    }

    /**
     * The title and id travel as intent extras under these two string keys. The argument must be
     * non-null, because its getters are called without a check.
     */
    public void openTopicList(CategoryRecommend categoryRecommend) {
        Intent intent = new Intent(getContext(), TopicListActivity.class);
        intent.putExtra("EXTRA_TOPIC_TITLE", categoryRecommend.getName());
        intent.putExtra("EXTRA_TOPIC_ID", categoryRecommend.getId());
        getContext().startActivity(intent);
    }

    /**
     * Expects a non-null argument, since getName is called right away. Calling it again rebinds
     * all three tiles to the new category.
     */
    public void bindCategory(CategoryRecommend categoryRecommend) {

        category = categoryRecommend;

        nameView.setText(category.getName());

        // The loop is fixed at three to match the three tiles. Podcasts past the third are not
        // shown.
        for (int i = 0; i < 3; i++) {
            if (category.getPodcasts() != null && category.getPodcasts().size() > i) {
                com.e.a.i.c("show i = " + i);
                categoryViews.get(i).setVisibility(View.VISIBLE);
                ImageView logoView = (ImageView) categoryViews.get(i).findViewById(R.id.logo);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
                // Width and height get the same value, making the logo square. For example, a
                // value of 1080 from getScreenWidth gives 360 for each side.
                params.width = AppUtils2.getScreenWidth(getContext()) / 3;
                params.height = AppUtils2.getScreenWidth(getContext()) / 3;
                // This local nameView is the tile's author label and hides the field that holds
                // the category header.
                TextView nameView = (TextView) categoryViews.get(i).findViewById(R.id.category_name);
                TextView titleView = (TextView) categoryViews.get(i).findViewById(R.id.podcast_title);
                TextView hitCountView = (TextView) categoryViews.get(i).findViewById(R.id.tv_played_count);
                ImageLoader2.loadImage(getContext(), category.getPodcasts().get(i).getLogo(), logoView);
                nameView.setText(category.getPodcasts().get(i).getAuthor());
                hitCountView.setText(AppUtils2.formatCountKM(category.getPodcasts().get(i).getHits_count()));
                titleView.setText(category.getPodcasts().get(i).getTitle());
            } else {
                // INVISIBLE rather than GONE keeps the empty tile's space, so the tiles that
                // remain stay where they are.
                categoryViews.get(i).setVisibility(View.INVISIBLE);
                com.e.a.i.c("hide i = %d", i);
            }
        }
    }
}
