/*
 * Static helpers for starting and running coroutine bodies, disposing subscriptions, mapping
 * scalar publishers, checking arguments, hashing strings to hex and accumulating values, alongside
 * an abstract launcher base that exposes groups, a label, a value and start/stop hooks.
 * runSuspending merges the caller's context with a given one and picks one of three start paths,
 * depending on whether the merged context is unchanged, differs in its JobKey.MODE_TWO element, or
 * differs in some other way. The two launch methods build a context from a CoroutineHost and start
 * a job with a StartMode, and launchCoroutineDefault fills in omitted arguments from a bit mask.
 * The static helpers share no state.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import sun.misc.Unsafe;

/**
 * Subclasses supply the group list, state and lifecycle hooks; getSingleGroup is the only concrete
 * instance method and builds on getGroups.
 */
public abstract class CoroutineLauncher implements LauncherSupport {

    /**
     * Runs function2 under the continuation's context combined with coroutineContext, and returns
     * either the body's result or CoroutineMarkers.COROUTINE_SUSPENDED. Any throwable, checked or
     * not, leaves through sneakyThrow unchanged.
     */
    public static final Object runSuspending(ExecutionContext coroutineContext, Function2 function2, Resumable continuation) {
        try {
            ExecutionContext context = continuation.getContext();
            ExecutionContext mergeContextsImpl;
            // When the fold over coroutineContext with a ContextFolder(1) yields false, the two
            // contexts are joined with plus; otherwise GeneralUtils.mergeContextsImpl merges them
            // with a false flag.
            if (!(Boolean) coroutineContext.fold(Boolean.FALSE, new ContextFolder(1))) {
                mergeContextsImpl = context.plus(coroutineContext);
            } else {
                mergeContextsImpl = GeneralUtils.mergeContextsImpl(context, coroutineContext, false);
            }
            // This check runs before any of the three start paths, so it applies to each of them.
            AppUtils2.ensureJobActive(mergeContextsImpl);
            // This is an identity check: the same object means nothing new was added, so the body
            // starts at once on this thread through a ScopedCoroutine.
            if (mergeContextsImpl == context) {
                ScopedCoroutine suspendLambda = new ScopedCoroutine(mergeContextsImpl, continuation);
                return CacheManager.startUndispatched(suspendLambda, true, suspendLambda, function2);
            }
            // A different JobKey.MODE_TWO element sends the body through an intercepted,
            // cancellable resume instead of running it directly.
            if (!ObjectUtils.equalsNullSafe(mergeContextsImpl.get(JobKey.MODE_TWO), context.get(JobKey.MODE_TWO))) {
                SuspendContinuation suspendContinuation = new SuspendContinuation(mergeContextsImpl, continuation);
                try {
                    DispatchUtils.resumeCancellable(CacheStrategy.intercept(CacheStrategy.createUnintercepted(suspendContinuation, suspendContinuation, function2)), VoidValue.INSTANCE);
                } catch (Throwable th) {
                    // Unwrapping here means both the failed continuation and the caller get the
                    // inner cause rather than the wrapper.
                    if (th instanceof WrapperException) {
                        th = ((WrapperException) th).wrapped;
                    }
                    suspendContinuation.resumeWith(new FailureResult(th));
                    throw th;
                }
                // Suspends unless the continuation already holds its result (state 2).
                Unsafe unsafe;
                long stateOffset;
                // In state 0 there is no result yet, so a successful compare-and-swap to 1 marks
                // the continuation suspended and returns the marker, while a lost race reads the
                // state again. In state 2 the body has already finished, so its value is returned
                // or its CompletedWithError is rethrown. Any other state is reported as Already
                // suspended.
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    stateOffset = SuspendContinuation.stateOffset;
                    int state = unsafe.getIntVolatile(suspendContinuation, stateOffset);
                    if (state != 0) {
                        if (state == 2) {
                            Object result = AppUtils3.unwrapValue(suspendContinuation.getStateValue());
                            if (result instanceof CompletedWithError) {
                                throw ((CompletedWithError) result).error;
                            }
                            return result;
                        }
                        ErrorReporter.failState("Already suspended");
                        return null;
                    }
                } while (!unsafe.compareAndSwapInt(suspendContinuation, stateOffset, 0, 1));
                return CoroutineMarkers.COROUTINE_SUSPENDED;
            }
            // This is the remaining case: the context changed but its JobKey.MODE_TWO element did
            // not, so the body runs undispatched on this thread with the new thread context
            // entered.
            ThreadLocalCoroutine threadLocalCoroutine = new ThreadLocalCoroutine(mergeContextsImpl, continuation);
            ExecutionContext coroutineContext2 = threadLocalCoroutine.context;
            Object previousState = CacheManager.enterThreadContext(coroutineContext2, null);
            try {
                return CacheManager.startUndispatched(threadLocalCoroutine, true, threadLocalCoroutine, function2);
            } finally {
                CacheManager.exitThreadContext(coroutineContext2, previousState);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Bit 1 of i chooses EmptyContext.INSTANCE over mainCoroutineDispatcher; for example, i = 1
     * ignores the dispatcher and i = 0 uses it. The returned DeferredJob has already been started
     * with StartMode.DEFAULT.
     */
    public static DeferredJob startCoroutine(CoroutineHost coroutineScope, TaskDispatcher mainCoroutineDispatcher, Function2 function2, int i) {
        ExecutionContext newCoroutineContext = GeneralUtils.newCoroutineContext(coroutineScope, (i & 1) != 0 ? EmptyContext.INSTANCE : mainCoroutineDispatcher);
        DeferredJob deferredJob = new DeferredJob(newCoroutineContext);
        deferredJob.startWith(StartMode.DEFAULT, deferredJob, function2);
        return deferredJob;
    }

    /**
     * The unlocked flag test is only a fast exit. Inside the lock the set is detached and the
     * field is set to null, and unsubscribing happens outside the lock. A concurrent second caller
     * therefore finds subscriptions null and returns without unsubscribing anything twice.
     */
    public static void disposeAll(SubscriptionSet compositeSubscription) {
        if (compositeSubscription != null && !compositeSubscription.unsubscribed) {
            HashSet hashSet;
            synchronized (compositeSubscription) {
                if (compositeSubscription.unsubscribed || compositeSubscription.subscriptions == null) {
                    return;
                }
                hashSet = compositeSubscription.subscriptions;
                compositeSubscription.subscriptions = null;
            }
            SubscriptionSet.unsubscribeAll(hashSet);
        }
    }

    /**
     * Null or already unsubscribed subscriptions are left alone.
     */
    public static void unsubscribeQuietly(Unsubscribable subscription2) {
        if (subscription2 != null && !subscription2.isUnsubscribed()) {
            subscription2.unsubscribe();
        }
    }

    /**
     * A supplier is wrapped at most once: either wrapper type comes back as is, a Serializable
     * supplier gets a MemoizedSupplier, and any other supplier gets a NonSerializableSupplier.
     */
    public static ObjectSupplier asSerializable(ObjectSupplier objectSupplier) {
        if (objectSupplier instanceof NonSerializableSupplier) {
            return objectSupplier;
        }
        if (objectSupplier instanceof MemoizedSupplier) {
            return objectSupplier;
        }
        if (objectSupplier instanceof Serializable) {
            return new MemoizedSupplier(objectSupplier);
        }
        return new NonSerializableSupplier(objectSupplier);
    }

    /**
     * Returns false only when sourcePublisher is not a Callable; in that case nothing has been
     * signalled and the caller must subscribe the usual way. Every other outcome has already been
     * delivered to subscriber2 and returns true.
     */
    public static boolean tryScalarMap(SourcePublisher sourcePublisher, Subscriber2 subscriber2, Mapper function3) {
        if (!(sourcePublisher instanceof Callable)) {
            return false;
        }
        Object call;
        try {
            call = ((Callable) sourcePublisher).call();
        } catch (Throwable th) {
            // Throwables go to rethrowFatal first, and the ones that come back from it reach the
            // subscriber as an error signal; the same pattern repeats below.
            PreferenceHelper.rethrowFatal(th);
            EmptySignals.error(th, subscriber2);
            return true;
        }
        // A null value is treated as an empty source, so the subscriber completes and the mapper
        // is never called.
        if (call == null) {
            EmptySignals.complete(subscriber2);
            return true;
        }
        SourcePublisher sourcePublisher2;
        try {
            Object apply = function3.apply(call);
            // A null publisher from the mapper is rejected with this message before the cast.
            AppUtils5.requireNotNull(apply, "The mapper returned a null Publisher");
            sourcePublisher2 = (SourcePublisher) apply;
        } catch (Throwable th3) {
            PreferenceHelper.rethrowFatal(th3);
            EmptySignals.error(th3, subscriber2);
            return true;
        }
        // A Callable inner publisher is read directly, and its value is emitted through a
        // SingleValueSubscription instead of a real subscribe; a null value completes the
        // subscriber instead.
        if (sourcePublisher2 instanceof Callable) {
            Object call2;
            try {
                call2 = ((Callable) sourcePublisher2).call();
            } catch (Throwable th2) {
                PreferenceHelper.rethrowFatal(th2);
                EmptySignals.error(th2, subscriber2);
                return true;
            }
            if (call2 == null) {
                EmptySignals.complete(subscriber2);
                return true;
            }
            subscriber2.onSubscribe(new SingleValueSubscription(subscriber2, call2));
            return true;
        }
        sourcePublisher2.subscribe(subscriber2);
        return true;
    }

    /**
     * A null key is reported through ErrorReporter.failNull with the value in the message. A
     * non-null key with a null value throws a NullPointerException; for example, key a gives null
     * value in entry: a=null.
     */
    public static void requireNonNullEntry(Object obj, Object obj2) {
        if (obj != null) {
            if (obj2 == null) {
                throw new NullPointerException("null value in entry: " + obj + "=null");
            }
            return;
        }
        ErrorReporter.failNull(StringFormatter2.withPrefix(obj2, "null key in entry: null="));
    }

    /**
     * For example, i = -3 with str count throws count cannot be negative but was: -3; zero passes.
     */
    public static void checkNonNegative(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(new StringBuilder(str).append(" cannot be negative but was: ").append(i).toString());
        }
    }

    public static void requireNonNullReturn(Object obj) {
        if (obj == null) {
            ErrorReporter.failNull("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static final StandaloneJob launchCoroutine(CoroutineHost coroutineScope, ExecutionContext coroutineContext, StartMode startMode, Function2 function2) {
        StandaloneJob exceptionLogger;
        ExecutionContext newCoroutineContext = GeneralUtils.newCoroutineContext(coroutineScope, coroutineContext);
        // getClass on startMode makes a null mode fail before anything is built.
        startMode.getClass();
        // LAZY gets a LazyCoroutine that keeps function2, and every other mode gets a
        // StandaloneJob built with true; both are started by startWith with the same mode.
        if (startMode == StartMode.LAZY) {
            exceptionLogger = new LazyCoroutine(newCoroutineContext, function2);
        } else {
            exceptionLogger = new StandaloneJob(newCoroutineContext, true);
        }
        exceptionLogger.startWith(startMode, exceptionLogger, function2);
        return exceptionLogger;
    }

    /**
     * BigInteger with signum 1 treats the digest as positive, and toString(16) drops leading
     * zeros, so the loop pads the result to 32 hex digits; a 30-digit string, for example, gets
     * two zeros. Bytes come from the platform default charset. If the algorithm is unavailable,
     * the error is logged and null is returned.
     */
    public static String md5Hex(String s) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("md5").digest(s.getBytes());
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.logError(e.getMessage());
            return null;
        }
        String bigInteger = new BigInteger(1, digest).toString(16);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32 - bigInteger.length(); i++) {
            sb.append("0");
        }
        sb.append(bigInteger);
        return sb.toString();
    }

    public static String sha1Hex(String str) {
        byte[] bytes = str.getBytes();
        try {
            // The input and the result are both logged at debug level.
            Logger4.d("str to sha1: %s", str);
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(bytes);
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 turns a signed byte into 0 to 255, and values below 16 get a
                // leading zero; for example, byte 0x0A gives a and then 0a. The 20-byte digest
                // therefore always yields 40 hex digits.
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    sb.append("0");
                }
                sb.append(hexString);
            }
            String sb2 = sb.toString();
            Logger4.d("enc utils get sha1 = %s", sb2);
            return sb2;
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
    }

    /**
     * Holds one or many values in a single Object: null becomes obj2 itself, a second value turns
     * the pair into a new ArrayList, and later values are appended to that list in place.
     */
    public static final Object addToList(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return arrayList;
    }

    public static boolean hasMainLooper() {
        try {
            // Looking up android.os.Looper by reflection lets this run off Android as well: a
            // missing class or any of the listed reflective failures gives false, and so does a
            // null main looper.
            return Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", null).invoke(null, null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
            return false;
        }
    }

    /**
     * Bit 1 of i replaces coroutineContext with EmptyContext.INSTANCE, and bit 2 replaces
     * startMode with StartMode.DEFAULT. With i = 3, for example, both passed values are ignored,
     * so they may be null.
     */
    public static StandaloneJob launchCoroutineDefault(CoroutineHost coroutineScope, ExecutionContext coroutineContext, StartMode startMode, Function2 function2, int i) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            startMode = StartMode.DEFAULT;
        }
        return launchCoroutine(coroutineScope, coroutineContext, startMode, function2);
    }

    public Group getSingleGroup() {
        List<Group> groups = getGroups();
        boolean z = false;
        // Only a non-null list with exactly one entry passes the check before that entry is read.
        if (groups != null && groups.size() == 1) {
            z = true;
        }
        AppUtils.checkStateFormatted("%s does not have exactly one group", z, groups);
        return groups.get(0);
    }

    public abstract IdentityMapWrapper getDispatcherState();

    public abstract List getGroups();

    public abstract GeneralUtils getCoroutineContext();

    public abstract Object getValue();

    public abstract String getLabel();

    public abstract void clearState();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void setListener(Listener listener);

    public abstract void setCallback(AppUtils callback);

    public abstract void setGroups(List list);

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

    /**
     * Each marker is created once when the class loads, so every name maps to a single shared
     * JobState object.
     */
    public static final JobState REMOVED_TASK = new JobState("REMOVED_TASK", 8);
    public static final JobState CLOSED_EMPTY = new JobState("CLOSED_EMPTY", 8);

    public static final JobState NULL_MARKER = new JobState("NULL", 8);
    public static final JobState UNINITIALIZED = new JobState("UNINITIALIZED", 8);
}
