/*
 * A Runnable that, when run, does one of three UI actions on its stored Context, chosen by kind:
 * kind 0 calls AppCompatDelegate.b, kind 1 shows the invalid-file-URL toast, and any other value
 * shows the buy-premium notice.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.elrinix.app.podcast.R;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Context context;

    public DeferredAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                AppCompatDelegate.b(context);
                break;
            case 1:
                AppUtils2.toastResId(R.string.invalid_file_url, context);
                break;
            default:
                AppUtils2.showToast(context, 1, context.getString(R.string.buy_premium_before_download));
                break;
        }
    }
}
