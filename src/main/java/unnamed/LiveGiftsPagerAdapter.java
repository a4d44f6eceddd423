/*
 * Pages gift menus in a ViewPager2: one page normally and two when the second page is enabled,
 * each page a GiftMenuHolder built lazily.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class LiveGiftsPagerAdapter extends FragmentStateAdapter {

    public final LazyValue firstFragment;
    public final LazyValue secondFragment;

    public final Boolean showSecondPage;
    public LiveGiftsPagerAdapter(FragmentActivity fragmentActivity, Boolean showSecondPage) {
        super(fragmentActivity);
        this.showSecondPage = showSecondPage;
        // Each lazy value builds its fragment on first use and returns that same instance
        // afterwards.
        firstFragment = new LazyValue(new LazyInitializer(23));
        secondFragment = new LazyValue(new LazyInitializer(24));
    }

    @Override
    public final Fragment createFragment(int position) {
        Logger4.debug(StringFormatter2.join(position, "live gifts fragment adapter position = "));
        switch (position) {
            case 0:
                return (GiftMenuHolder) firstFragment.getValue();
            case 1:
                return (GiftMenuHolder) secondFragment.getValue();
        }
        // Any position other than 0 or 1 falls back to the first page's fragment.
        return (GiftMenuHolder) firstFragment.getValue();
    }

    @Override
    public final int getItemCount() {
        // areEqual is null-safe, so null and false both give a single page.
        if (Intrinsics.areEqual(showSecondPage, Boolean.TRUE)) {
            return 2;
        }
        return 1;
    }

}
