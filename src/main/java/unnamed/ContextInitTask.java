/*
 * Runs one Context-based startup call on whatever thread executes it, chosen by kind. Kind 0 goes
 * to AppCompatDelegate, and kind 1 and every other kind go to two different
 * ProfileInstallerInitializer entry points.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ContextInitTask implements Runnable {
    public final int kind;
    public final Context context;

    public ContextInitTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppCompatDelegate.a(context);
                break;
            case 1:
                ProfileInstallerInitializer.b(context);
                break;
            // Any kind other than 0 or 1, negatives included, lands here.
            default:
                ProfileInstallerInitializer.a(context);
                break;
        }
    }
}
