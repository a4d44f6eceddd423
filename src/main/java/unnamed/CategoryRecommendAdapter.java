/*
 * Shows a list of category recommendations, each item holding a category name, a more button and a
 * container filled with up to two rows of three podcast tiles. The constructor derives one square
 * tile size from the screen width, and onBindViewHolder reads it through the holder's adapter
 * reference when it sizes each logo. onCreateViewHolder inflates the item layout and wraps its
 * child views in a ScreenBinding. onBindViewHolder then clears and rebuilds the tile rows from the
 * CategoryRecommend at that position. The item count is the size of itemType1Wrappers, whose
 * elements are cast to CategoryRecommend on bind.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.Podcast;

import java.util.ArrayList;
import java.util.List;

public final class CategoryRecommendAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Holds the CategoryRecommend objects shown, one per adapter position; getItemCount and
     * onBindViewHolder both read it.
     */
    public final ArrayList itemType1Wrappers;
    /**
     * Pixel width of one tile: a third of the screen width left after both screen margins and both
     * audio book margins are taken off.
     */
    public final int itemWidth;
    /**
     * Equal to itemWidth, so each logo is laid out square.
     */
    public final int itemSize;

    public CategoryRecommendAdapter(Context context) {
        this.context = context;
        this.itemType1Wrappers = new ArrayList();
        Resources resources = this.context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;
        Resources resources2 = this.context.getResources();
        int screenMargin = resources2.getDimensionPixelSize(R.dimen.global_screen_margin);
        Resources resources3 = this.context.getResources();
        // Example: a 1080 px screen with a 32 px screen margin and a 12 px audio book margin gives
        // 1080 - 64 = 1016, then 1016 - 24 = 992, and 992 / 3 = 330 after integer division,
        // dropping the remaining 2 px.
        int updatedWidth = screenWidth - (screenMargin * 2);
        updatedWidth = updatedWidth - (resources3.getDimensionPixelSize(R.dimen.audio_books_margin) * 2);
        this.itemWidth = updatedWidth / 3;
        this.itemSize = this.itemWidth;
    }

    @Override
    public int getItemCount()
    {
        return this.itemType1Wrappers.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i)
    {
        // onCreateViewHolder returns ItemViewHolder3 holders, which this cast relies on.
        ItemViewHolder3 holder = (ItemViewHolder3) viewHolder;
        CategoryRecommend recommend = (CategoryRecommend) this.itemType1Wrappers.get(i);
        ScreenBinding binding = holder.itemBinding;
        ((TextView) binding.fourthView).setText(recommend.getName());
        // At most two rows of three podcasts each
        int rowCount = Math.min(2, recommend.getPodcasts().size() / 3);
        ViewGroup container = (LinearLayout) binding.secondView;
        // Holders are recycled, so rows added for an earlier category must be removed before new
        // ones are added.
        container.removeAllViews();
        View moreButton = (ImageView) binding.firstView;
        CategoryRecommendAdapter adapter = holder.adapterRef;
        Context adapterContext = adapter.context;
        // A listener built from this category is set on every bind, replacing the one from any
        // previous binding.
        moreButton.setOnClickListener(new CategoryRecommendClickListener(adapter, recommend));
        int row = 0;
        while (row < rowCount) {
            int width = adapter.itemWidth;
            // Inflated with no parent, so the row root's own layout attributes are not applied;
            // addView on the container gives it that container's default parameters.
            View rowView = LayoutInflater.from(adapterContext).inflate(R.layout.category_recommended_row, null, false);
            // missingId follows the lookups, so the report below names the first of the three tile
            // views that is absent.
            int missingId = R.id.category_1;
            View firstView = ViewBindings.findChildViewById(rowView, R.id.category_1);
            if (firstView != null) {
                CategoryItemBinding first = CategoryItemBinding.bind(firstView);
                View secondView = ViewBindings.findChildViewById(rowView, R.id.category_2);
                if (secondView != null) {
                    CategoryItemBinding second = CategoryItemBinding.bind(secondView);
                    View thirdView = ViewBindings.findChildViewById(rowView, R.id.category_3);
                    if (thirdView != null) {
                        CategoryItemBinding third = CategoryItemBinding.bind(thirdView);
                        LinearLayout rowLayout = (LinearLayout) rowView;
                        ArrayList<CategoryItemBinding> items = new ArrayList<>();
                        items.add(0, first);
                        items.add(1, second);
                        items.add(2, third);
                        for (int column = 0; column < 3; column++) {
                            CategoryItemBinding item = items.get(column);
                            if (recommend.getPodcasts() != null && recommend.getPodcasts().size() > column * row) {
                                item.root.setOnClickListener(new CategoryRecommendClickListener(recommend, adapter));
                                item.root.setVisibility(View.VISIBLE);
                                ImageView logo = item.logoImage;
                                ImageView premiumBadge = item.premiumBadge;
                                List<Podcast> podcasts = recommend.getPodcasts();
                                // Tiles are numbered row by row: row 1, column 2 takes podcast 5.
                                // Since rowCount counts only full groups of three, index stays
                                // below the list size.
                                int index = row * 3 + column;
                                Podcast podcast = podcasts.get(index);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logo.getLayoutParams();
                                // Width comes from the local copy of itemWidth and height from
                                // itemSize, so the logo is square.
                                params.width = width;
                                params.height = adapter.itemSize;
                                if (podcast.getPremiumV2() != null) {
                                    // With a 330 px tile the badge is 82 px, a quarter of the tile
                                    // width rounded down.
                                    int badgeSize = width / 4;
                                    // A badge not yet laid out reports 0 for both sides, so it
                                    // gets resized; resizing is skipped when either side already
                                    // equals the badge size.
                                    if (premiumBadge.getHeight() != badgeSize && premiumBadge.getWidth() != badgeSize) {
                                        premiumBadge.getLayoutParams().width = badgeSize;
                                        premiumBadge.getLayoutParams().height = badgeSize;
                                    }
                                    premiumBadge.setVisibility(View.VISIBLE);
                                } else {
                                    premiumBadge.setVisibility(View.GONE);
                                }
                                // The tile's podcast index is stored as its tag, as an Integer.
                                item.root.setTag(Integer.valueOf(index));
                                ImageLoader2.loadImage(adapterContext, podcast.getLogo(), logo);
                                item.authorText.setText(podcast.getAuthor());
                                item.hitsText.setText(AppUtils2.formatCountK(podcast.getHitsCount()));
                                item.titleText.setText(podcast.getTitle());
                            } else {
                                // INVISIBLE rather than GONE keeps the empty tile's space, so the
                                // remaining tiles keep their column widths.
                                item.root.setVisibility(View.INVISIBLE);
                                Logger4.debug("hide i = %d", column);
                            }
                        }
                        container.addView(rowLayout);
                        row++;
                        // continue skips the missing-view report; reaching the report means one of
                        // the three tiles was not found.
                        continue;
                    }
                    missingId = R.id.category_3;
                } else {
                    missingId = R.id.category_2;
                }
            }
            // Reports the missing view by its resource name, then the loop stops, so no further
            // rows are added for this item.
            ErrorReporter.fail("Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId)));
            break;
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Inflated against the parent for its layout parameters but not attached, since
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_recommend_layout, viewGroup, false);
        // id is advanced before each lookup, so the failure report names the first required child
        // that is missing; null is returned after that report.
        int id = R.id.iv_rcmd_cate_more;
        ImageView more;
        if ((more = ViewBindings.findChildViewById(v, R.id.iv_rcmd_cate_more)) != null) {
            id = R.id.iv_top_title_indicator;
            View iv_top_title_indicator;
            if ((iv_top_title_indicator = ViewBindings.findChildViewById(v, R.id.iv_top_title_indicator)) != null) {
                id = R.id.ll_group_container;
                LinearLayout ll_group_container;
                if ((ll_group_container = ViewBindings.findChildViewById(v, R.id.ll_group_container)) != null) {
                    id = R.id.rcmd_cate_name;
                    TextView name;
                    if ((name = ViewBindings.findChildViewById(v, R.id.rcmd_cate_name)) != null) {
                        ScreenBinding binding = new ScreenBinding((LinearLayout) v, more, iv_top_title_indicator, ll_group_container, name);
                        return new ItemViewHolder3(this, binding);
                    }
                }
            }
        }

        ErrorReporter.fail("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        return null;
    }

}
