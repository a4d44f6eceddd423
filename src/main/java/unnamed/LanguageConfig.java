package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

/** The app's current language. */
public final class LanguageConfig {
    private LanguageConfig() {
    }

    /** The locale set for the app, else the first locale of the context's configuration. */
    public static Locale getLocale(Context context) {
        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
        if (!appLocales.isEmpty()) {
            return appLocales.get(0);
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
