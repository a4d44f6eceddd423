/*
 * Tracks whether the app process is in the foreground and runs app-wide setup as the process
 * lifecycle moves. onStart clears inBackground, and on the first start only it applies the saved
 * theme mode to AppCompatDelegate, moving any old boolean night-mode setting into the integer key
 * first. onResume connects the media browser if needed and runs the update parameters. onPause
 * logs an "app_minimize" analytics event. onStop sets inBackground again.
 */
package unnamed;

import com.elrinix.app.podcast.app.App;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public final Context context;
    public boolean inBackground;
    public volatile boolean started;

    public AppLifecycleObserver(Context context) {
        this.context = context;
        // Starts as true, so the process counts as in the background until the first onStart.
        this.inBackground = true;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Logger4.d("application observer ON_CREATE");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        Logger4.d("application observer ON_DESTROY");
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        Logger4.d("application observer ON_PAUSE");
        FirebaseAnalytics analytics = GeneralUtils.analytics;
        // The event is skipped while the shared analytics instance is still null.
        if (analytics != null) {
            analytics.logEvent("app_minimize", null);
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Logger4.d("application observer ON_RESUME");
        // Connects only when no browser exists, so resuming again does not open a second
        // connection.
        if (MediaPlaybackManager.browser == null) {
            MediaPlaybackManager.connect(this.context);
        }
        Context context = this.context;
        UpdateParams updateParam;
        // The value read here is discarded; the update parameters are then fetched and applied
        // with the same context.
        App.from(context).lazyFlag.getValue();
        updateParam = App.from(context).updateParams.getValue();
        updateParam.update(context);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.inBackground = false;
        Logger4.d(StringFormatter2.concat("application observer ON_START: ", this.started));
        // The started flag limits the theme setup below to the first onStart handled by this
        // instance.
        if (!this.started) {
            this.started = true;
            Object[] objArr = new Object[1];
            Context context = this.context;
            boolean hasKey = TokenStorage.hasKey(context, "night_mode_settings");
            objArr[0] = Boolean.valueOf(hasKey);
            Logger4.d("night mode helper have set = %b", objArr);
            // The boolean key is converted once into "elrinix_theme_mode" and then removed, so
            // later starts take the else branch.
            if (hasKey) {
                objArr = new Object[1];
                hasKey = TokenStorage.getBoolean2(context, "night_mode_settings", false);
                objArr[0] = Boolean.valueOf(hasKey);
                Logger4.d("night mode helper is night mode = %b", objArr);
                // A stored true becomes mode 2 (MODE_NIGHT_YES) and false becomes mode 1
                // (MODE_NIGHT_NO), and the mode is applied at once.
                if (hasKey) {
                    TokenStorage.putInt2(context, 2, "elrinix_theme_mode");
                    AppCompatDelegate.setDefaultNightMode(2);
                } else {
                    TokenStorage.putInt2(context, 1, "elrinix_theme_mode");
                    AppCompatDelegate.setDefaultNightMode(1);
                }
                TokenStorage.removeKey(context, "night_mode_settings");
            } else {
                Object[] objArr2 = new Object[1];
                // If the key was never written, the default of -1 is MODE_NIGHT_FOLLOW_SYSTEM, so
                // the theme follows the system setting.
                int dontUseSystemDefault = TokenStorage.getInt2(context, -1, "elrinix_theme_mode");
                objArr2[0] = Integer.valueOf(dontUseSystemDefault);
                Logger4.d("night mode helper get pb theme mode = %d", objArr2);
                AppCompatDelegate.setDefaultNightMode(dontUseSystemDefault);
            }
            App.from(this.context);
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.inBackground = true;
        Logger4.d("application observer ON_STOP");
    }
}
