/*
 * Keeps the account header below the status bar. Each time insets are applied, the app bar's top
 * padding is set to the status bar's inset while its other three paddings are kept.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the account tab's header below the status bar: its top padding is the bar's height.
 */
public final class AccountInsetsListener implements OnApplyWindowInsetsListener {
    public final AccountBinding binding;
    public final int kind;

    public AccountInsetsListener(AccountBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // Because this runs on every inset pass, the padding follows any later change in the bar's
        // height.
        binding.appBarLayout.setPadding(binding.appBarLayout.getPaddingLeft(), top,
                binding.appBarLayout.getPaddingRight(), binding.appBarLayout.getPaddingBottom());
        return insets;
    }
}
