/*
 * Supplies pages to a ViewPager2 in one of two modes fixed by the constructor. Mode 0 shows one
 * LiveShowListFragment per LiveCategory in items, followed by a trailing TopHostsFragment. Mode 1
 * shows one NoiseTabFragment per string tag. Each page receives its data as Bundle arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elrinix.app.podcast.model.LiveCategory;
import com.elrinix.app.podcast.ui.liveroom.TopHostsFragment;

import java.util.List;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public final int mode;
    public List items;

    /**
     * items stays null with this constructor, so the public field must be assigned before the
     * pager asks for the count or for a page.
     */
    public PagerFragmentAdapter(Fragment fragment) {
        super(fragment);
        this.mode = 0;
    }

    public PagerFragmentAdapter(List items, Fragment fragment) {
        super(fragment);
        this.mode = 1;
        this.items = items;
    }

    @Override
    public final Fragment createFragment(int position) {
        List items;
        switch (mode) {
            case 0: {
                items = this.items;
                // This is the extra last page: with 3 categories the count is 4, positions 0 to 2
                // map to categories, and position 3 lands here.
                if (position == getItemCount() - 1) {
                    Fragment topHosts = new TopHostsFragment();
                    topHosts.setArguments(new Bundle());
                    return topHosts;
                }
                String categoryId = ((LiveCategory) items.get(position)).getId();
                String categoryName = ((LiveCategory) items.get(position)).getName();
                // These calls throw NullPointerException when the category id or name is null,
                // before any fragment is built.
                categoryId.getClass();
                categoryName.getClass();

                Fragment fragment = new com.elrinix.app.podcast.ui.liveroom.LiveShowListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category_id", categoryId);
                bundle.putString("category_name", categoryName);
                fragment.setArguments(bundle);
                return fragment;
            }
            default: {
                items = this.items;
                String tag = (String) items.get(position);
                // A null tag throws NullPointerException here instead of creating a page with no
                // tag.
                tag.getClass();
                Fragment fragment = new NoiseTabFragment();
                Bundle bundle = new Bundle();
                bundle.putString("noise_tag", tag);
                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0 -> {
                // The extra 1 is the trailing top-hosts page.
                return this.items.size() + 1;
            }
            default -> {
                return this.items.size();
            }
        }
    }

}
