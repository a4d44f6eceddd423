/*
 * Lazily creates one AppEnvironment per process on the first request and returns that same object
 * to every later caller, whatever context they pass.
 */
package unnamed;

import android.content.Context;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
    public AppEnvironment instance;

    public static AppEnvironment getInstance(Context context) {
        AppEnvironment appEnvironment;
        SharedInstanceHolder holder = INSTANCE;
        // Locking on the holder makes the check and the creation one step, so concurrent first
        // calls still build a single instance.
        synchronized (holder) {
            appEnvironment = holder.instance;
            if (appEnvironment == null) {
                Context applicationContext = context.getApplicationContext();
                // Prefers the application context so the shared object doesn't keep the caller's
                // own context, and falls back to the given one when none is returned.
                if (applicationContext != null) {
                    context = context.getApplicationContext();
                }
                appEnvironment = new AppEnvironment(context);
                holder.instance = appEnvironment;
            }
        }
        return appEnvironment;
    }
}
