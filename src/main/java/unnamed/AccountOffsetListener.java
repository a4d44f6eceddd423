/*
 * Fades the account header's background in as the app bar collapses. The alpha is the fraction of
 * the total scroll range already scrolled.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The account tab's collapsing header: the header background fades in as the bar collapses.
 */
public final class AccountOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AccountFragment fragment;
    public final int kind;

    public AccountOffsetListener(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AccountBinding binding = fragment.getBinding();
        int range = appBarLayout.getTotalScrollRange();
        // A zero range would divide by zero, and a missing binding means the view is gone.
        if (binding == null || range == 0) {
            return;
        }
        // verticalOffset is zero or negative. For example, -150 with a range of 300 gives alpha
        // 0.5, and full collapse gives 1.
        binding.viewBg.setAlpha(Math.min(1f, Math.abs(verticalOffset) / (float) range));
    }
}
