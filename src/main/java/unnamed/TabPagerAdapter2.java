package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The top-fans pages of a live: position 0 this live, 1 this month; each a LikeValueListFragment
 * for the live task and profile the dialog was opened with.
 */
public final class TabPagerAdapter2 extends FragmentStateAdapter {
    private final Fragment host;

    public TabPagerAdapter2(@NonNull Fragment host) {
        super(host);
        this.host = host;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle hostArgs = host.getArguments();
        Bundle args = new Bundle();
        args.putInt("list_type", position);
        args.putBoolean("is_host", true); // the host's dialog (LiveAudioClickListener 19): no fan bar of his own
        if (hostArgs != null) {
            args.putParcelable("live_task", hostArgs.getParcelable("live_task"));
            args.putParcelable("user_profile", hostArgs.getParcelable("my_profile"));
        }
        Fragment fragment = new LikeValueListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
