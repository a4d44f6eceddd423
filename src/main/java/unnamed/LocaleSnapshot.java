/*
 * Captures, once, the device's current UTC offset in minutes and a lowercase language-country tag;
 * both getters check initialization before returning them.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleSnapshot extends InitializableComponent {
    public long timezoneOffset;
    public String localeCode;

    @Override // unnamed.InitializableComponent
    public final boolean doInitialize() {
        Calendar calendar = Calendar.getInstance();
        int timeZoneOffsetMs = calendar.get(Calendar.ZONE_OFFSET);
        // Standard plus daylight offset, turned from milliseconds into whole minutes by truncating
        // division: 3600000 + 3600000 gives 120, and -12600000 gives -210.
        this.timezoneOffset = ((calendar.get(Calendar.DST_OFFSET) + timeZoneOffsetMs) / 1000) / 60;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String lowerCase = language.toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry();
        String lowerCase2 = country.toLowerCase(Locale.ENGLISH);
        // A presized builder joins language and country with "-": en_US gives "en-us", and a
        // locale without a country gives "en-".
        this.localeCode = StringBuilders.appendAll(new StringBuilder(String.valueOf(lowerCase).length() + 1 + String.valueOf(lowerCase2).length()), lowerCase, "-", lowerCase2);
        return false;
    }

    public final long getZoneOffsetMinutes() {
        checkInitialized();
        return this.timezoneOffset;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeCode;
    }

    public LocaleSnapshot(AppMeasurementHost measurement) {
        super(measurement, 0);
    }
}
