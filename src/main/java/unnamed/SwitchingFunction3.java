/*
 * Three-argument function whose kind, fixed at construction, picks one of five behaviours over the
 * stored target and extra objects. Kind 0 forwards to another ColumnComposable with the stored
 * profile and the second and third arguments. Kinds 1 and 2 release a MutexLock, kind 2 first
 * writing the waiter's owner through the lock's field updater. Kinds 0 to 2 return Unit, while
 * kind 3 and the rest return what their navigation route or span helper returns. Each branch casts
 * its arguments, so a wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import android.text.Spannable;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import com.elrinix.app.podcast.model.UserProfile;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SwitchingFunction3 implements ColumnComposable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SwitchingFunction3(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                ColumnComposable qs = (ColumnComposable) target;
                UserProfile profile = (UserProfile) extra;
                UserProfile selectedProfile = (UserProfile) first;
                IconSpec icon = (IconSpec) second;
                Boolean checked = (Boolean) third;
                // These getClass calls serve as null checks, throwing NullPointerException before
                // forwarding; the first argument is only checked, and the profile forwarded is the
                // stored extra.
                checked.getClass();
                selectedProfile.getClass();
                icon.getClass();
                qs.invoke(profile, icon, checked);
                return unit;
            case 1:
                // Releases the lock held for the given owner
                MutexLock mutex = (MutexLock) target;
                // The throwable and context are cast but not used; only extra reaches unlock as
                // the owner.
                Throwable th = (Throwable) first;
                CoroutineContextData coroutineContext = (CoroutineContextData) third;
                mutex.unlock(extra);
                return unit;
            case 2:
                // Records the waiter's owner on the lock, then releases it
                MutexLock mutex2 = (MutexLock) target;
                OwnedContinuation waiter = (OwnedContinuation) extra;
                Throwable th2 = (Throwable) first;
                Unit unit2 = (Unit) second;
                CoroutineContextData coroutineContext2 = (CoroutineContextData) third;
                // The owner is written to the lock through the shared static updater, and the same
                // value is then passed to unlock.
                AtomicReferenceFieldUpdater updater = MutexLock.ownerUpdater;
                Object obj = waiter.owner;
                updater.set(mutex2, obj);
                mutex2.unlock(obj);
                return unit;
            case 3:
                // Arguments map as target map, extra builder, then the integer, string and
                // NavType.
                return RouteSerializerKt.a((Map) target, (RouteBuilder) extra, (Integer) first, (String) second, (NavType) third);
            default:
                // Any kind outside 0 to 3 lands here, so an unexpected kind is treated as the span
                // case instead of being rejected.
                return SpannableExtensions_androidKt.a((Spannable) target, (SpanRangeAction) extra, (SpanStyle) first, (Integer) second, (Integer) third);
        }
    }
}
