/*
 * Supplies the pages of the following screen's pager: position 0 gets a FollowingPdcFragment and
 * position 1 a FanClubPostsFragment, each with empty arguments. The page count is whatever
 * itemCount holds, starting at 0.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;

public final class FollowingPagerAdapter extends FragmentStateAdapter {
    public int itemCount;

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = null;
        // Any other position leaves fragment null, and the getClass call then throws
        // NullPointerException.
        if (position != 0) {
            if (position == 1) {
                Bundle args = new Bundle();
                FanClubPostsFragment postsFragment = new FanClubPostsFragment();
                postsFragment.setArguments(args);
                fragment = postsFragment;
            }
        } else {
            FollowingPdcFragment podcastsFragment = new FollowingPdcFragment();
            podcastsFragment.setArguments(new Bundle());
            fragment = podcastsFragment;
        }
        fragment.getClass();
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    public FollowingPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
