/*
 * Pairs two untyped fields whose meaning depends on the constructor that built the holder, and
 * each group of methods casts them to what that constructor stores. The IBinder constructor keeps
 * a Messenger or a zze wrapper. The String/List constructor supplies the application ID and
 * namespaces that buildCastUrl formats. The no-argument constructor creates two synchronized weak
 * maps of pending results and task sources, which failPendingResults fails with one status. The
 * Context constructor pairs a billing state proto in first with a BillingEventLogger in second,
 * and the logging methods update or copy that state before sending.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzhv;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zziq;
import com.google.android.gms.internal.play_billing.zzis;
import com.google.android.gms.internal.play_billing.zzja;
import com.google.android.gms.internal.play_billing.zzjg;
import com.google.android.gms.internal.play_billing.zzji;
import com.google.android.gms.internal.play_billing.zzjo;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

public final class DualFieldHolder implements HolderContract {

    public Object first;

    public final Object second;

    /**
     * Exactly one field is set, chosen by the binder's interface descriptor; the identity check
     * before equals is only a fast path. Any other descriptor, null included, is logged and passed
     * to ErrorReporter.fail, and the throw null after it ends construction with a
     * NullPointerException if fail returns.
     */
    public DualFieldHolder(IBinder binder) {
        String interfaceDescriptor;
        try {
            interfaceDescriptor = binder.getInterfaceDescriptor();
            if ("android.os.IMessenger" == interfaceDescriptor || (interfaceDescriptor != null && interfaceDescriptor.equals("android.os.IMessenger"))) {
                this.first = new Messenger(binder);
                this.second = null;
            } else if ("com.google.android.gms.iid.IMessengerCompat" == interfaceDescriptor || (interfaceDescriptor != null && interfaceDescriptor.equals("com.google.android.gms.iid.IMessengerCompat"))) {
                this.second = new zze(binder);
                this.first = null;
            } else {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                ErrorReporter.fail();
                throw null;
            }

        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, so a RemoteException from
            // getInterfaceDescriptor reaches callers even though the constructor declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads first as an application ID and second as a namespace collection and builds a cast
     * category string that ends in //ALLOW_IPV6. It returns null after ErrorReporter.report when
     * the ID is rejected or the collection is empty.
     */
    public static String buildCastUrl(DualFieldHolder holder) {
        StringBuilder sb = new StringBuilder("com.google.android.gms.cast.CATEGORY_CAST");
        String str = (String) holder.first;
        if (str != null) {
            String upperCase = str.toUpperCase(Locale.ROOT);
            if (!upperCase.matches("")) {
                ErrorReporter.report("Invalid application ID: ".concat(str));
                return null;
            }

            sb.append("/");
            sb.append(upperCase);
        }

        Collection collection = (Collection) holder.second;
        boolean flag;
        int i;
        if (collection != null) {
            if (collection.isEmpty()) {
                ErrorReporter.report("Must specify at least one namespace");
                return null;
            }

            // With no ID, an extra slash leaves an empty ID segment so the namespaces stay in the
            // third segment: a null ID and [a, b] give
            // com.google.android.gms.cast.CATEGORY_CAST//a,b//ALLOW_IPV6.
            flag = str == null;
            if (str == null) {
                sb.append("/");
            }
            sb.append("/");
            Iterator it = collection.iterator();
            boolean isFirst = true;

            while (it.hasNext()) {
                String str2 = (String) it.next();
                CastNamespaceUtils.checkNamespace(str2);
                if (!isFirst) {
                    sb.append(",");
                }

                // A namespace that does not match namespacePattern is rebuilt one character at a
                // time. ASCII letters, digits and _ - . : are kept, and every other character is
                // replaced by String.format output for its char code.
                Matcher matcher = CastNamespaceUtils.namespacePattern.matcher(str2);
                int i2;
                if (!matcher.matches()) {
                    StringBuilder sb2 = new StringBuilder(str2.length());

                    for (i2 = 0; i2 < str2.length(); ++i2) {
                        char charat = str2.charAt(i2);
                        boolean allowed = true;

                        if (charat < 'A' || charat > 'Z') {
                            if (charat < 'a' || charat > 'z') {
                                if (charat < '0' || charat > '9') {
                                    if (charat != '_' && charat != '-' && charat != '.' && charat != ':') {
                                        allowed = false;
                                    }
                                }
                            }
                        }

                        if (allowed) {
                            sb2.append(charat);
                        } else {
                            sb2.append(String.format("", Integer.valueOf(charat)));
                        }
                    }
                    str2 = sb2.toString();
                }

                sb.append(str2);
                isFirst = false;
            }
            i = 1 == ((flag ? 1 : 0) ^ 1) ? 1 : 0;
        } else {
            flag = str != null;
            i = flag ? 1 : 0;
        }

        // With no namespace collection, two slashes are added when there is no ID and one when
        // there is; both fields null give com.google.android.gms.cast.CATEGORY_CAST////ALLOW_IPV6.
        if (i == 0 && collection == null) {
            sb.append("/");
        }

        if (collection == null) {
            sb.append("/");
        }

        sb.append("//ALLOW_IPV6");
        return sb.toString();
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, be thrown without a throws
     * clause. The method never returns, and callers write throw sneakyThrow(...) only to satisfy
     * flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Fails the entries flagged true, or every entry when includeAll is set. Results get
     * forceFailureUnlessReady, and task sources get trySetException with a StatusFailureException,
     * which leaves tasks that are already complete unchanged.
     */
    public final void failPendingResults(Status status, boolean includeAll) {
        HashMap hashMap;
        // Copying a synchronized map iterates it, so the copy is made while holding the map's own
        // lock. The later loops work on the copies, so callbacks run by failing an entry happen
        // outside the lock and cannot change the maps during iteration.
        synchronized (first) {
            hashMap = new HashMap((Map) first);
        }

        HashMap hashMap2;
        synchronized (second) {
            hashMap2 = new HashMap((Map) second);
        }

        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }

        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (includeAll || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new StatusFailureException(status));
            }
        }
    }

    /**
     * Sends the event with the saved state unchanged; any failure is logged under BillingLogger
     * and not thrown.
     */
    public void logEvent(zzhx event) {
        try {
            sendLogEvent(event, (zzis) this.first);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The code is written into the saved state, so later events carry it too, while a non-zero
     * duration goes only on the copy sent now: code 3 and duration 120 leave first with code 3 and
     * send a state with both.
     */
    public void logWithCode(zzhx event, int code, long duration) {
        try {
            zziq builder = (zziq) ((zzis) this.first).zzm();
            builder.zzm(code);
            zzis state = (zzis) builder.zze();
            this.first = state;
            if (duration != 0L) {
                zziq builder2 = (zziq) state.zzm();
                builder2.zzo(duration);
                state = (zzis) builder2.zze();
            }
            sendLogEvent(event, state);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Rebuilds the event with the flag set on its zzB detail message, and sends nothing if that
     * fails. The saved state is not modified, and a non-zero duration is added only to the copy
     * that is sent.
     */
    public void logWithDurationFlag(zzhx event, long duration, boolean flag) {
        zzhx updatedEvent;
        try {
            zzhv eventBuilder = (zzhv) event.zzm();
            zzja detailBuilder = (zzja) event.zzB().zzm();
            detailBuilder.zza(flag);
            eventBuilder.zzn(detailBuilder);
            updatedEvent = (zzhx) eventBuilder.zze();
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        zzis state = (zzis) this.first;
        try {
            if (duration != 0) {
                zziq builder = (zziq) state.zzm();
                builder.zzo(duration);
                state = (zzis) builder.zze();
            }

            sendLogEvent(updatedEvent, state);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
    }

    public void logWithCodeDurationFlag(zzhx event, int code, long duration, boolean flag) {
        zzhx updatedEvent;
        try {
            zziq builder = (zziq) ((zzis) this.first).zzm();
            builder.zzm(code);
            // The code is saved before the event is rebuilt, so if the rebuild fails, the saved
            // state keeps the new code even though nothing is sent.
            this.first = (zzis) builder.zze();
            zzhv eventBuilder = (zzhv) event.zzm();
            zzja detailBuilder = (zzja) event.zzB().zzm();
            detailBuilder.zza(flag);
            eventBuilder.zzn(detailBuilder);
            updatedEvent = (zzhx) eventBuilder.zze();
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        zzis state = (zzis) this.first;
        try {
            if (duration != 0) {
                zziq builder = (zziq) state.zzm();
                builder.zzo(duration);
                state = (zzis) builder.zze();
            }

            sendLogEvent(updatedEvent, state);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Sends a record that holds the saved state and the given zzjo value in place of an event.
     */
    public void logEventType(zzjo type) {
        try {
            BillingEventLogger logger = (BillingEventLogger) this.second;
            zzjg logBuilder = zzji.zzc();
            logBuilder.zzn((zzis) this.first);
            logBuilder.zzo(type);
            logger.logBillingEvent((zzji) logBuilder.zze());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Combines the event and the given state into one zzji record for the BillingEventLogger in
     * second. A null event sends nothing, and failures are only logged.
     */
    public void sendLogEvent(zzhx event, zzis eventProto) {
        if (event == null) {
            return;
        }
        try {
            zzjg logBuilder = zzji.zzc();
            logBuilder.zzn(eventProto);
            logBuilder.zza(event);
            ((BillingEventLogger) this.second).logBillingEvent((zzji) logBuilder.zze());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Works like sendLogEvent but tags the record with a zzib value; a null value sends nothing.
     */
    public void sendLogEventWithType(zzib type, zzis eventProto) {
        if (type == null) {
            return;
        }
        try {
            zzjg logBuilder = zzji.zzc();
            logBuilder.zzn(eventProto);
            logBuilder.zzl(type);
            ((BillingEventLogger) this.second).logBillingEvent((zzji) logBuilder.zze());
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
        }
    }

    public DualFieldHolder() {
        // Weak keys let entries disappear once nothing else references the result or task source.
        // The synchronizedMap wrappers are also the locks failPendingResults takes while copying.
        this.first = Collections.synchronizedMap(new WeakHashMap());
        this.second = Collections.synchronizedMap(new WeakHashMap());
    }

    public DualFieldHolder(Context context, zzis state) {
        BillingEventLogger logger = new BillingEventLogger();
        try {
            EventTransportRuntime.initialize(context);
            // If transport setup throws, releasing is set instead of a target, so construction
            // still completes and the logger is kept either way.
            logger.target = EventTransportRuntime.getInstance().newFactory(LogDestination.instance).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new MultiPurposeHelper(9));
        } catch (Throwable unused) {
            logger.releasing = true;
        }
        this.second = logger;
        this.first = state;
    }

    /**
     * Holds the application ID and namespace list that buildCastUrl reads; either may be null.
     */
    public DualFieldHolder(String str, List list) {
        this.first = str;
        this.second = list;
    }
}
