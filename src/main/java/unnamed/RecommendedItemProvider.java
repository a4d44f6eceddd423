/*
 * One item provider in a multi-type recommendation list; its type field picks the row layout, the
 * adapter view type and how a RecommendedModel is bound. Type 0 shows live recommendations, 1 a
 * removable podcast category group, 3 a hot episodes group, and any other type a banner with a
 * clickable logo. The convert, layout and viewType methods switch on the same values, so a new
 * type needs a case in all three.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RecommendedModel;
import com.elrinix.app.podcast.ui.customized.HotEpisodesGroup;
import com.elrinix.app.podcast.ui.customized.HotLivecastGroup;
import com.elrinix.app.podcast.ui.customized.RecommendedPodcastsGroup;
import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2;

public final class RecommendedItemProvider extends BaseItemProvider {
    public final RecommendedContentAdapterV2 adapter;
    /**
     * Fixed for the life of the provider; 2 and every value above 3 fall to the banner branches.
     */
    public final int type;

    public RecommendedItemProvider(RecommendedContentAdapterV2 recommendedContentAdapterV2, int i) {
        super();
        this.type = i;
        this.adapter = recommendedContentAdapterV2;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj, int i) {
        switch (this.type) {
            case 0:
                RecommendedModel recommendedModel = (RecommendedModel) obj;
                HotLivecastGroup hotLivecastGroup = baseViewHolder != null ? (HotLivecastGroup) baseViewHolder.getView(R.id.hots_group) : null;
                if (hotLivecastGroup != null) {
                    // The adapter's view model is passed before bind, and a null model binds a
                    // null live list.
                    hotLivecastGroup.setVm(this.adapter.viewModel);
                    hotLivecastGroup.bind(recommendedModel != null ? recommendedModel.getLiveRecommend() : null);
                    return;
                }
                return;
            case 1:
                RecommendedModel categoryModel = (RecommendedModel) obj;
                RecommendedPodcastsGroup recommendedPodcastsGroup = baseViewHolder != null ? (RecommendedPodcastsGroup) baseViewHolder.getView(R.id.category_group) : null;
                if (recommendedPodcastsGroup != null) {
                    // The listener captures the model, the adapter and the adapter position i that
                    // was current when the row was bound.
                    recommendedPodcastsGroup.setRemoveListener(new CategoryRemoveListener(categoryModel, this.adapter, i));
                    recommendedPodcastsGroup.bindModel(categoryModel);
                    return;
                }
                return;
            case 3: // a row of episodes (ForYouFragment's type 3): the hot episodes group
                HotEpisodesGroup hotEpisodesGroup = baseViewHolder != null ? (HotEpisodesGroup) baseViewHolder.getView(R.id.hot_episodes_group) : null;
                if (hotEpisodesGroup != null) {
                    hotEpisodesGroup.bind(((RecommendedModel) obj).getCategory());
                }
                return;
            default:
                RecommendedModel bannerModel = (RecommendedModel) obj;
                TextView textView = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvTitle) : null;
                if (textView != null) {
                    // So the title is plain serif.
                    textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
                }
                View view = baseViewHolder != null ? baseViewHolder.getView(R.id.ivBannerLogo) : null;
                if (view != null) {
                    // The logo click listener gets the position, the adapter and a fixed 3.
                    view.setOnClickListener(new MultiClickListener2(i, this.adapter, 3));
                    return;
                }
                return;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int layout() {
        // Type 0 uses hot_live_layout, 1 category_group_layout, 3 hot_episodes_layout, and any
        // other type relaxation_banner.
        switch (this.type) {
            case 0:
                return R.layout.hot_live_layout;
            case 1:
                return R.layout.category_group_layout;
            case 3:
                return R.layout.hot_episodes_layout;
            default:
                return R.layout.relaxation_banner;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int viewType() {
        // The view type matches the type field only for 3: type 0 gives 4, 1 gives 2, and the
        // banner gives 6.
        switch (this.type) {
            case 0:
                return 4;
            case 1:
                return 2;
            case 3:
                return 3;
            default:
                return 6;
        }
    }
}
