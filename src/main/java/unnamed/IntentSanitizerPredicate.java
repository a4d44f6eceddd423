/*
 * One Predicate class that covers eleven checks. The type given at construction picks which static
 * IntentSanitizer.Builder method tests the value, and the value is cast to the ComponentName,
 * String, Uri or ClipData that check expects. Types 0 to 10 map to those checks, and any other
 * type falls through to Predicate.e.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate<Object> {
    public final int type;

    public IntentSanitizerPredicate(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object value) {
        // A value of the wrong runtime type for the chosen case fails with ClassCastException at
        // the cast.
        switch(this.type) {
        case 0:
            return IntentSanitizer.Builder.j((ComponentName) value);
        case 1:
            return IntentSanitizer.Builder.i(value);
        case 2:
            return IntentSanitizer.Builder.p((String) value);
        case 3:
            return IntentSanitizer.Builder.l((Uri) value);
        case 4:
            return IntentSanitizer.Builder.b((String) value);
        case 5:
            return IntentSanitizer.Builder.k((String) value);
        case 6:
            return IntentSanitizer.Builder.f((String) value);
        case 7:
            return IntentSanitizer.Builder.a((ComponentName) value);
        case 8:
            return IntentSanitizer.Builder.m((Uri) value);
        case 9:
            return IntentSanitizer.Builder.q((ClipData) value);
        case 10:
            return IntentSanitizer.Builder.o(value);
        default:
            return Predicate.e(value);
        }
    }
}
