/*
 * A layout view showing a category name, a "more" link and a RecyclerView. The views are injected
 * by Butter Knife through @BindView. Tapping "more" opens TopicListActivity with the category's
 * name and id.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;

public class RecommendAudiobooksGroupView extends LinearLayout {
    /**
     * The bound fields are package-private so the binding class in this package can assign and
     * clear them directly.
     */
    @BindView(R.id.rcmd_cate_name) TextView tvCateName;
    @BindView(R.id.rcmd_cate_more) TextView tvMore;
    @BindView(R.id.rv_recommend_group) RecyclerView rv;

    CategoryRecommend category;

    @OnClick(R.id.rcmd_cate_more)
    public void onMore(View v) {
        Intent intent = new Intent(getContext(), TopicListActivity.class);
        intent.putExtra("EXTRA_TOPIC_TITLE", category.getName());
        intent.putExtra("EXTRA_TOPIC_ID", category.getId());
        getContext().startActivity(intent);
    }

    /**
     * Only the XML-style constructor is provided, so the view is built from layout inflation or
     * with attributes.
     */
    public RecommendAudiobooksGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
