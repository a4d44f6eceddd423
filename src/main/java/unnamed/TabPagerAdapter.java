package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int i2) {
        Fragment fragment;
        if (i2 == 0) {
            fragment = new FirstTabFragment();
            fragment.setArguments(new Bundle());
        } else if (i2 == 1) {
            fragment = PageFactory.createSecondTabFragment();
        } else if (i2 == 2) {
            fragment = HkdfKeyDerivation.createThirdTabFragment();
        } else if (i2 == 3) {
            fragment = HkdfKeyDerivation.createFourthTabFragment();
        } else {
            fragment = null;
        }
        // The getClass call makes any position outside 0 to 3 throw instead of returning null.
        fragment.getClass();
        return fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // This must equal the number of positions createFragment handles, or the pager asks for a
        // position that throws.
        return 4;
    }

    public TabPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
