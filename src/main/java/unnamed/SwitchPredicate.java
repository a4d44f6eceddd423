/*
 * Adapts several tests to androidx Predicate, with switchingField choosing how delegate judges the
 * argument. The options are a java.util.function.Predicate over a ClipData.Item, equality with a
 * ComponentName, two static Predicate helpers, or a UriMatcher check.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class SwitchPredicate implements Predicate {
    public final int switchingField;
    public final Object delegate;

    public SwitchPredicate(Object obj, int i) {
        this.switchingField = i;
        this.delegate = obj;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.switchingField;
        Object obj2 = this.delegate;
        switch (i) {
            case 0:
                return ((java.util.function.Predicate) obj2).test((ClipData.Item) obj);
            case 1:
                return ((ComponentName) obj2).equals((ComponentName) obj);
            case 2:
                return Predicate.c(obj2, obj);
            case 3:
                return Predicate.a((Predicate) obj2, obj);
            // Any value other than 0 to 3 treats delegate as a UriMatcher and the argument as a
            // Uri.
            default:
                return UriMatcherCompat.a((UriMatcher) obj2, (Uri) obj);
        }
    }
}
