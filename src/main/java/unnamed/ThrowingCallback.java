/*
 * Groups static helpers, each of which builds a message and throws, with a callback object whose
 * kind code selects its behaviour. The instance methods serve several callback interfaces. The
 * failure handlers log according to kind and some set FirebaseAuthHelper's login flags. The
 * completion handler clears loginInProgress, the permission-result handler logs each entry, and
 * apply turns a database cursor into a list of transport contexts. Only call and onFailure read
 * kind.
 */
package unnamed;

import rx.functions.Action1;
import android.database.Cursor;
import android.util.Base64;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.components.DependencyException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ThrowingCallback implements ActivityResultCallback, Deferred.DeferredHandler, OnFailureListener, Action1, OnCompleteListener, CallbackHandler {
    public final int kind;

    public ThrowingCallback(int i) {
        this.kind = i;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The message is str followed by the number, e.g. "size " and 3 give "size 3".
     */
    public static void throwIllegalStateIndexed(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }

    /**
     * The message is the object's string form followed by " must be set".
     */
    public static void throwMustBeSet(Object obj) {
        throw new IllegalStateException(obj + " must be set");
    }

    /**
     * The leading empty string forces string concatenation of the three objects, which are joined
     * with no separators; th is kept as the cause.
     */
    public static void throwIllegalStateCause(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException(obj + "" + obj2 + obj3, th);
    }

    /**
     * The prefix comes first: str, then the object.
     */
    public static void throwIllegalStateSuffixed(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    /**
     * str, obj and obj2 are joined with no separators.
     */
    public static void throwIllegalArgumentMessage(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateMessage(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * GeneralSecurityException is checked, so it is thrown inside try and rethrown through
     * sneakyThrow, which lets this method omit a throws clause. Callers still receive the
     * GeneralSecurityException itself.
     */
    public static void throwGeneralSecurity(String str, Throwable th) {
        try {
            throw new GeneralSecurityException(str, th);
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    /**
     * The caller's builder is changed: both objects stay appended to it after the throw.
     */
    public static void throwIllegalArgumentBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * With a non-null cause, the message becomes the cause's toString.
     */
    public static void throwIllegalArgumentCause(Throwable th) {
        throw new IllegalArgumentException(th);
    }

    public static void throwIllegalStateIntSuffixed(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }

    /**
     * obj.toString() is called directly, so a null obj raises NullPointerException instead.
     */
    public static void throwIllegalStateValue(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    public static void throwIllegalStateSuffixedObject(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalStateConcat(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateFirst(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * Unlike throwGeneralSecurity, this declares the checked exception, so callers must handle it.
     */
    public static void throwGeneralSecurityMessage(String str, Object obj, Object obj2) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateThreeParts(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalArgumentConcat(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * DependencyException comes from Firebase components; the message is str, obj and obj2 joined.
     */
    public static void throwDependencyException(String str, Object obj, Object obj2) {
        throw new DependencyException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * Maps each cursor row to a TransportContext: column 1 is the backend name, column 2 the
     * priority code and column 3 optional Base64 extras. Reading begins with moveToNext, so the
     * cursor must sit before its first row.
     */
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            String string = cursor.getString(1);
            // bytes is reset on every row, so a row without extras never reuses the previous row's
            // bytes.
            byte[] bytes = null;
            // A null backend name ends the whole read: the error is reported and null is returned,
            // dropping rows already collected.
            if (string == null) {
                ErrorReporter.report("Null backendName");
                return null;
            }
            Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
            String string2 = cursor.getString(3);
            if (string2 != null) {
                // Flag 0 is Base64.DEFAULT.
                bytes = Base64.decode(string2, 0);
            }
            arrayList.add(TransportContext.builder().setBackendName(string).setExtras(bytes).setPriority(priority).build());
        }
        return arrayList;
    }

    @Override // unnamed.CallbackHandler
    public final void call(Object obj) {
        // Kind 12 logs a follow error under a service tag. Any other kind logs the error, sets
        // loginInProgress to false and sets premiumChecked to true.
        int i = this.kind;
        Throwable th = (Throwable) obj;
        switch (i) {
            case 12:
                Logger2 logger = Logger4.instance;
                logger.tag("PodcastForYouService");
                logger.error(null, "podcast for you vm follow mul podcast error = %s", th);
                return;
            default:
                Logger4.error(SharedUtils.concatWithThrowable("error ", th));
                FirebaseAuthHelper.loginInProgress = false;
                FirebaseAuthHelper.premiumChecked = true;
                return;
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // map.getClass() throws on a null result before any logging. An empty map logs nothing,
        // and every entry logs one debug line with its key and value.
        Map map = (Map) obj;
        int i = NewHomeActivity.DEFAULT_TAB_INDEX;
        map.getClass();
        Set<Map.Entry> entrySet = map.entrySet();
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            Logger4.debug("permission: key = " + key + ", value = " + value);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        task.getClass();
        Exception exception = task.getException();
        Logger4.debug(StringFormatter2.concatNullable("firebase auth login complete: ", exception != null ? exception.getLocalizedMessage() : null));
        FirebaseAuthHelper.loginInProgress = false;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        // Kinds 9 and 11 log the same error line, kind 10 logs a fixed history-deletion failure
        // line, and any other kind treats the failure as a Firebase auth login failure.
        int i = this.kind;
        switch (i) {
            case 9:
                exception.getClass();
                Logger4.error("error: ".concat(String.valueOf(exception)));
                return;
            case 10:
                exception.getClass();
                Logger4.debug("delete overflow history: failure");
                return;
            case 11:
                exception.getClass();
                Logger4.error("error: ".concat(String.valueOf(exception)));
                return;
            default:
                exception.getClass();
                // An unavailable Firebase API gets an extra error line before the general failure
                // line.
                if (exception instanceof FirebaseApiNotAvailableException) {
                    Logger4.error("firebase auth api is not available on this devices!");
                }
                Logger4.debug(StringFormatter2.concatObject(exception, "firebase auth login failed: "));
                // Unlike the default branch of call, this sets only premiumChecked and leaves
                // loginInProgress unchanged.
                FirebaseAuthHelper.premiumChecked = true;
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so nothing is checked at run time and thrown leaves as it
        // is. The RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
