package unnamed;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers for background work, the same helpers CoroutineLauncher holds: starting a coroutine
 * in a scope, running a block in another context, releasing Rx subscriptions, and the md5/sha1 hex
 * digests. The coroutine ones run on kotlinx.coroutines.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    /**
     * Starts block in scope. Bit 0 of defaults replaces context with the empty context and bit 1 the
     * start mode with DEFAULT, so with 3 both may be null.
     */
    public static Job launchCoroutineDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return launchCoroutine(scope, context, start, block);
    }

    public static Job launchCoroutineDefault$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int defaults) {
        return launchCoroutineDefault(scope, context, start, block, defaults);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int defaults) {
        return launchCoroutineDefault(scope, context, start, block, defaults);
    }

    public static Job launchTask(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int defaults) {
        return launchCoroutineDefault(scope, context, start, block, defaults);
    }

    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int defaults) {
        return launchCoroutineDefault(scope, context, start, block, defaults);
    }

    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    /** Runs block in context and returns its result to the suspended caller (withContext). */
    public static <T> Object runSuspending(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Cancels the job; null does nothing. */
    public static void cancel(Job job) {
        if (job != null) {
            job.cancel(null);
        }
    }

    public static void cancelAll(Job job) {
        cancel(job);
    }

    /** Does nothing for null or an already unsubscribed subscription. */
    public static void unsubscribeQuietly(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Unsubscribes everything the set holds and empties it; the set stays usable. Null or an
     * unsubscribed set does nothing.
     */
    public static void disposeAll(CompositeSubscription subscriptions) {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /** Lower-case md5 hex of the string, 32 digits; null when md5 is unavailable. */
    public static String md5Hex(String s) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("md5").digest(s.getBytes());
        } catch (NoSuchAlgorithmException e) {
            Logger4.e("error: %s", e);
            return null;
        }
        String hex = new BigInteger(1, digest).toString(16);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32 - hex.length(); i++) {
            sb.append("0");
        }
        return sb.append(hex).toString();
    }

    /** Lower-case SHA-1 hex of the string, 40 digits; null when SHA-1 is unavailable. */
    public static String sha1Hex(String str) {
        try {
            Logger4.d("str to sha1: %s", str);
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String h = Integer.toHexString(b & 255);
                if (h.length() == 1) {
                    sb.append("0");
                }
                sb.append(h);
            }
            Logger4.d("enc utils get sha1 = %s", sb);
            return sb.toString();
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
    }
}
