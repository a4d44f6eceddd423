/*
 * Supplies the four top-level tab pages to the pager, creating a new fragment each time a position
 * is requested. Only position 0 gets an arguments Bundle, and that Bundle is empty.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elrinix.app.podcast.ui.home.search.SearchFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int i2) {
        Fragment fragment;
        if (i2 == 0) {
            fragment = new ForYouFragment();
            fragment.setArguments(new Bundle());
        } else if (i2 == 1) {
            fragment = new FollowingFragment();
        } else if (i2 == 2) {
            fragment = new SearchFragment();
        } else if (i2 == 3) {
            fragment = new AccountFragment();
        } else {
            fragment = null;
        }
        // Any position outside 0 to 3 leaves fragment null, so getClass() throws
        // NullPointerException; getItemCount returning 4 keeps requests within range.
        fragment.getClass();
        return fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return 4;
    }

    public TabPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
