/*
 * One class serves several small callback interfaces, and the type fixed at construction picks the
 * behavior in the methods that have more than one. zza() returns a flag or number from a
 * measurement source for each type from 11 to 27, and every other type, including 6, 28 and 29,
 * falls to the default source. accept makes one of two remote Cast service calls and then
 * completes the task. The static launchOverlay and launchIntent build and start an intent for an
 * ad overlay and report the outcome to optional listeners. The remaining methods ignore type and
 * return fixed values or start a thread.
 */
package unnamed;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzpe;
import com.google.android.gms.internal.measurement.zzpk;
import com.google.android.gms.internal.measurement.zzpt;
import com.google.android.gms.internal.measurement.zzpw;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.internal.measurement.zzrd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaException;
import com.google.firebase.auth.internal.zzbs;

import java.util.List;

public final class MultiTypeHandler implements StringPairFunction, RecaptchaClientFactory, RewardAmountSource, TaskBiConsumer, AsyncStringAction, ValueSupplier, zzbs, AppIdLookup {
    /**
     * Shared instances, one per type value; type 24 has none, and TYPE_6 is declared last but
     * built first.
     */
    public static final MultiTypeHandler TYPE_11;
    public static final MultiTypeHandler TYPE_12;
    public static final MultiTypeHandler TYPE_13;
    public static final MultiTypeHandler TYPE_14;
    public static final MultiTypeHandler TYPE_15;
    public static final MultiTypeHandler TYPE_16;
    public static final MultiTypeHandler TYPE_17;
    public static final MultiTypeHandler TYPE_18;
    public static final MultiTypeHandler TYPE_19;
    public static final MultiTypeHandler TYPE_20;
    public static final MultiTypeHandler TYPE_21;
    public static final MultiTypeHandler TYPE_22;
    public static final MultiTypeHandler TYPE_23;
    public static final MultiTypeHandler TYPE_25;
    public static final MultiTypeHandler TYPE_26;
    public static final MultiTypeHandler TYPE_27;
    public static final MultiTypeHandler TYPE_28;
    public static final MultiTypeHandler TYPE_6;
    /**
     * Selects the branch in accept and zza(); no other method reads it.
     */
    public final int type;

    static {
        TYPE_6 = new MultiTypeHandler(6);
        TYPE_11 = new MultiTypeHandler(11);
        TYPE_12 = new MultiTypeHandler(12);
        TYPE_13 = new MultiTypeHandler(13);
        TYPE_14 = new MultiTypeHandler(14);
        TYPE_15 = new MultiTypeHandler(15);
        TYPE_16 = new MultiTypeHandler(16);
        TYPE_17 = new MultiTypeHandler(17);
        TYPE_18 = new MultiTypeHandler(18);
        TYPE_19 = new MultiTypeHandler(19);
        TYPE_20 = new MultiTypeHandler(20);
        TYPE_21 = new MultiTypeHandler(21);
        TYPE_22 = new MultiTypeHandler(22);
        TYPE_23 = new MultiTypeHandler(23);
        TYPE_25 = new MultiTypeHandler(25);
        TYPE_26 = new MultiTypeHandler(26);
        TYPE_27 = new MultiTypeHandler(27);
        TYPE_28 = new MultiTypeHandler(28);
    }

    /**
     * Every instance built from a ConfigVariant gets type 29 and ignores the argument, so zza()
     * takes its default branch.
     */
    public MultiTypeHandler(ConfigVariant variant) {
        this.type = 29;
    }

    public MultiTypeHandler(int i) {
        this.type = i;
    }

    public static final boolean isOnMainThread() {
        // True only on the thread whose Looper is the main Looper; a thread without a Looper gets
        // null from myLooper and so returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Starts intent and returns whether it launched. When z is false it launches directly. When z
     * is true it resolves only the intent's data URI through the launcher and succeeds only if the
     * result is 5.
     */
    public static final boolean launchIntent(Context context, Intent intent, AdOverlayListener overlayListener, IntentLaunchListener launchListener, boolean z, zzdrw zzdrwVar, String str) {
        int iValue;
        boolean z2 = true;
        if (!z) {
            try {
                AdLog.debug(new StringBuilder("Launching an intent: ").append(intent.toURI()).toString());
                zzbcc adFlag = zzbcl.zzmU;
                // A Boolean ad flag read through AdComponentsHolder chooses launchForResult, which
                // also receives zzdrwVar and str, instead of a plain launch.
                if (((Boolean) AdComponentsHolder.INSTANCE.thirdCodec.zza(adFlag)).booleanValue()) {
                    AppGlobals.services.activityLauncher.launchForResult(context, intent, zzdrwVar, str);
                } else {
                    AppGlobals.services.activityLauncher.launch(context, intent);
                }
                // Both listeners are optional; the overlay listener is told only after a launch
                // that did not throw.
                if (overlayListener != null) {
                    overlayListener.zzg();
                }
                if (launchListener != null) {
                    launchListener.zza(true);
                }
                return true;
            } catch (ActivityNotFoundException e) {
                Logger3.error(e.getMessage());
                if (launchListener != null) {
                    launchListener.zza(false);
                }
                return false;
            }
        }
        // Only the data URI is handed over on this path, so the intent's action, flags and extras
        // are not passed to resolveIntent.
        Uri uriData = intent.getData();
        try {
            iValue = AppGlobals.services.activityLauncher.resolveIntent(context, uriData);
            if (overlayListener != null) {
                overlayListener.zzg();
            }
        } catch (ActivityNotFoundException e2) {
            Logger3.error(e2.getMessage());
            // A missing activity is recorded as result 6, so the launch listener still receives a
            // code.
            iValue = 6;
        }
        if (launchListener != null) {
            launchListener.zzb(iValue);
        }
        // Only result 5 counts as success; 6 and any other code return false.
        if (iValue != 5) {
            z2 = false;
        }
        return z2;
    }

    /**
     * Turns zzcVar's fields into an intent and passes it to launchIntent, with zzcVar.n as the z
     * switch. A ready-made intent in l is used as it is. Otherwise a VIEW intent is built from the
     * URL in b, the MIME type in c, the package in d, the component in e and the flags in f.
     */
    public static final boolean launchOverlay(Context context, zzc zzcVar, AdOverlayListener overlayListener, IntentLaunchListener launchListener, zzdrw zzdrwVar, String str) {
        if (zzcVar == null) {
            Logger3.error("No intent data for launcher overlay.");
            return false;
        }
        String str2 = zzcVar.d;
        String str3 = zzcVar.c;
        String str4 = zzcVar.b;
        String str5 = zzcVar.e;
        zzbcl.zza(context);
        Intent intent = zzcVar.l;
        if (intent != null) {
            return launchIntent(context, intent, overlayListener, launchListener, zzcVar.n, zzdrwVar, str);
        }
        Intent intent2 = new Intent();
        // A missing URL returns false before any listener is told.
        if (TextUtils.isEmpty(str4)) {
            Logger3.error("Open GMSG did not contain a URL.");
            return false;
        }
        // setDataAndType is used only when a MIME type is present; without one, setData alone is
        // used.
        if (TextUtils.isEmpty(str3)) {
            intent2.setData(Uri.parse(str4));
        } else {
            intent2.setDataAndType(Uri.parse(str4), str3);
        }
        intent2.setAction("android.intent.action.VIEW");
        if (!TextUtils.isEmpty(str2)) {
            intent2.setPackage(str2);
        }
        if (!TextUtils.isEmpty(str5)) {
            // The component must be package/class, split at the first slash. For example,
            // "pkg/pkg.Main" gives package pkg and class pkg.Main, and text without a slash is
            // rejected.
            String[] strArrSplit = str5.split("/", 2);
            if (strArrSplit.length < 2) {
                Logger3.error("Could not parse component name from open GMSG: ".concat(str5));
                return false;
            }
            intent2.setClassName(strArrSplit[0], strArrSplit[1]);
        }
        String str6 = zzcVar.f;
        if (!TextUtils.isEmpty(str6)) {
            int iParseInt = 0;
            try {
                iParseInt = Integer.parseInt(str6);
            } catch (NumberFormatException unused) {
                Logger3.error("Could not parse intent flags.");
            }
            intent2.addFlags(iParseInt);
        }
        zzbcc adFlag = zzbcl.zzeD;
        AdComponentsHolder adComponentsHolder = AdComponentsHolder.INSTANCE;
        // The first ad flag takes priority: when it is set, flag bits 268435456 and the custom
        // tabs user_opt_out extra are added, and the custom tab preparation under the second flag
        // is skipped.
        if (((Boolean) adComponentsHolder.thirdCodec.zza(adFlag)).booleanValue()) {
            intent2.addFlags(268435456);
            intent2.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else {
            zzbcc adFlag2 = zzbcl.zzeC;
            if (((Boolean) adComponentsHolder.thirdCodec.zza(adFlag2)).booleanValue()) {
                AppGlobals.services.activityLauncher.prepareCustomTab(context, intent2);
            }
        }
        return launchIntent(context, intent2, overlayListener, launchListener, zzcVar.n, zzdrwVar, str);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            RemoteServiceClient client = (CastRemoteClient) obj;
            // obj is cast to CastRemoteClient and obj2 to TaskCompletionSource. Type 8 sends
            // service code 1 and completes the task with null; every other type sends code 19 and
            // completes it with Boolean.TRUE.
            switch (this.type) {
                case 8: {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                    CastLogger castLogger = CastSettings.logger;
                    client.getContext();
                    // Each branch wraps ComplianceOptions(-1, -1, 0, true) in ApiMetadata, writes
                    // it into a parcel obtained from the service, and sends that parcel.
                    ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
                    zza service = (CastService) client.getService();
                    ApiMetadata metadata = ApiMetadata.k(complianceOptions);
                    Parcel parcel = service.zza();
                    com.google.android.gms.internal.cast.zzc.zzc(parcel, metadata);
                    service.zzd(1, parcel);
                    taskCompletionSource.setResult(null);
                    return;
                }
                default: {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                    CastLogger castLogger = CastSettings.logger;
                    client.getContext();
                    ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
                    zza service = (CastService) client.getService();
                    ApiMetadata metadata = ApiMetadata.k(complianceOptions);
                    Parcel parcel = service.zza();
                    com.google.android.gms.internal.cast.zzc.zzc(parcel, metadata);
                    service.zzd(19, parcel);
                    taskCompletionSource.setResult(Boolean.TRUE);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, and
            // setResult is not reached.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String resolve(String str, String str2) {
        // Resolves nothing: every input pair gives null.
        return null;
    }

    @Override
    public final Task zza(Application application, String str) throws RecaptchaException, StatusException {
        // Creates the reCAPTCHA Tasks client for the given site key.
        return Recaptcha.getTasksClient(application, str);
    }

    @Override
    public final LaunchStatus zza(String str) {
        // Reports SUCCESS as soon as the thread is started, without waiting for it to finish.
        new BackgroundTaskThread(str, 2).start();
        return LaunchStatus.SUCCESS;
    }

    @Override
    public final int getAmount() {
        // A fixed reward amount of 1; getType below pairs it with an empty type string.
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final Object zza() {
        // Types 11 to 15 box a boolean, and 16 to 22 return the source's value as it is. Types 23
        // and 25 to 27, and every other type through the default, narrow a numeric source to int.
        switch (this.type) {
            case 11: {
                boolean enabled = zzpe.zza();
                return new Boolean(enabled);
            }
            case 12: {
                boolean enabled = zzpe.zzb();
                return new Boolean(enabled);
            }
            case 13: {
                boolean enabled = zzpk.zzb();
                return new Boolean(enabled);
            }
            case 14: {
                boolean enabled = zzpt.zza();
                return new Boolean(enabled);
            }
            case 15: {
                boolean enabled = zzpw.zza();
                return new Boolean(enabled);
            }
            case 16: {
                List flags = FlagRegistry.flags;
                return zzoy.zzb();
            }
            case 17: {
                List flags = FlagRegistry.flags;
                return zzql.zzd();
            }
            case 18: {
                List flags = FlagRegistry.flags;
                return zzrd.zza();
            }
            case 19: {
                List flags = FlagRegistry.flags;
                return zzrd.zzb();
            }
            case 20: {
                List flags = FlagRegistry.flags;
                return zzqr.zza();
            }
            case 21: {
                List flags = FlagRegistry.flags;
                return zzoy.zze();
            }
            case 22: {
                List flags = FlagRegistry.flags;
                return zzoy.zzl();
            }
            case 23: {
                List flags = FlagRegistry.flags;
                return (int) zzoy.zzal();
            }
            case 25: {
                List flags = FlagRegistry.flags;
                return (int) zzoy.zzao();
            }
            case 26: {
                List flags = FlagRegistry.flags;
                return (int) zzoy.zzak();
            }
            case 27: {
                List flags = FlagRegistry.flags;
                return (int) zzoy.zzaq();
            }
            default: {
                List flags = FlagRegistry.flags;
                return (int) zzoy.zzr();
            }
        }
    }

    // Rethrows checked exceptions from the remote call without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as itself; the declared
        // RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
