// Device stand-in: the system's per-app language, as far as the app's configuration goes. Robolectric's LocaleManager only
// keeps the app's locales; on a phone, setting them (AppCompatDelegate.setApplicationLocales, Android 13 and newer) also puts
// the first one into the app's configuration, so the screens made afterwards read their strings in that language. This one
// keeps them as Robolectric does and applies the first locale (else the system's) to the configuration.
package devicehost;

import android.app.LocaleManager;
import android.os.LocaleList;
import java.util.Locale;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowLocaleManager;

@Implements(value = LocaleManager.class, minSdk = 33)
public class AppLocales extends ShadowLocaleManager {
    @Implementation
    @Override
    protected void setApplicationLocales(String packageName, LocaleList locales) {
        super.setApplicationLocales(packageName, locales);
        if (!packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) return;
        Locale locale = locales.isEmpty() ? getSystemLocales().get(0) : locales.get(0);
        RuntimeEnvironment.setQualifiers("+" + locale.getLanguage() + (locale.getCountry().isEmpty() ? "" : "-r" + locale.getCountry()));
    }

    @Resetter
    public static void reset() {
        ShadowLocaleManager.reset();
    }
}
