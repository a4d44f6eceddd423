/*
 * One class whose int variant picks its behavior under two interfaces. As a ValueSupplier,
 * variants 0 to 10 each return one measurement flag value read from a static getter. As a Task
 * Continuation, it rewrites the outcome of a Firebase Auth task. The static launchAdOverlay helper
 * does not use the variant: it either hands an ad overlay to AdLauncher or starts the ad activity
 * through an Intent carrying the parcel. The shared VARIANT_n instances stand for variants 0 to
 * 10.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzdds;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpz;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.internal.measurement.zzqx;
import com.google.android.gms.measurement.AppMeasurementReceiver;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthException;

import java.util.List;

public final class MeasurementDefaults implements ValueSupplier, Continuation {
    public static final MeasurementDefaults VARIANT_0 = new MeasurementDefaults(0);
    public static final MeasurementDefaults VARIANT_1 = new MeasurementDefaults(1);
    public static final MeasurementDefaults VARIANT_2 = new MeasurementDefaults(2);
    public static final MeasurementDefaults VARIANT_3 = new MeasurementDefaults(3);
    public static final MeasurementDefaults VARIANT_4 = new MeasurementDefaults(4);
    public static final MeasurementDefaults VARIANT_5 = new MeasurementDefaults(5);
    public static final MeasurementDefaults VARIANT_6 = new MeasurementDefaults(6);
    public static final MeasurementDefaults VARIANT_7 = new MeasurementDefaults(7);
    public static final MeasurementDefaults VARIANT_8 = new MeasurementDefaults(8);
    public static final MeasurementDefaults VARIANT_9 = new MeasurementDefaults(9);
    public static final MeasurementDefaults VARIANT_10 = new MeasurementDefaults(10);
    public final int variant;

    /**
     * The receiver argument is ignored. Variant 11 matches no case, so getValue and then both take
     * their default branches.
     */
    public MeasurementDefaults(AppMeasurementReceiver appMeasurementReceiver) {
        this.variant = 11;
    }

    /**
     * Chooses between two paths. If the parcel's o field is 4 and its c field is null, it notifies
     * the listeners and calls AdLauncher directly. Otherwise it builds an Intent for the ad
     * activity. The z flag is used only on the Intent path, where it travels as the
     * shouldCallOnOverlayOpened extra.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean z, zzdrw reporter) {
        Context targetContext = context;
        zzc launcherInfo = adOverlayInfoParcel.a;
        if (adOverlayInfoParcel.o == 4 && adOverlayInfoParcel.c == null) {
            // Both listeners are optional, and each one is notified only when present, before the
            // launch.
            AdClickListener clickListener = adOverlayInfoParcel.b;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            zzdds overlayListener = adOverlayInfoParcel.y;
            if (overlayListener != null) {
                overlayListener.zzdd();
            }
            // The d field is dereferenced without a null check on this path.
            Activity activity = adOverlayInfoParcel.d.zzi();
            // The activity replaces the caller's context only when launcher info exists, its n
            // flag is set, and an activity was returned. In every other case the original context
            // is kept.
            if (launcherInfo != null && launcherInfo.n && activity != null) {
                targetContext = activity;
            }
            int i = adOverlayInfoParcel.m;
            // With no launcher info, a null string is passed to the launcher.
            String str = launcherInfo != null ? launcherInfo.m : null;
            AdLauncher launcher = AppGlobals.components.multiTypeHandler;
            AdLauncher.launch(targetContext, launcherInfo, i, str, reporter, adOverlayInfoParcel.u);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(targetContext, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.q.d);
        intent.putExtra("shouldCallOnOverlayOpened", z);
        // The parcel goes inside a one-entry Bundle stored under the same key as the extra.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Only a non-Activity context gets the extra flag; an Activity context starts the intent
        // without it.
        if (!(targetContext instanceof Activity)) {
            intent.addFlags(268435456);
        }
        zzbcc flag = zzbcl.zzmU;
        AdComponentsHolder adComponentsHolder = AdComponentsHolder.INSTANCE;
        // The zzmU flag, read through thirdCodec, chooses the launch call. When the flag is true,
        // the launch also passes the reporter and the parcel's u field. When it is false, the
        // Intent is started plainly.
        if (((Boolean) adComponentsHolder.thirdCodec.zza(flag)).booleanValue()) {
            ActivityLauncher activityLauncher = AppGlobals.components.activityLauncher;
            ActivityLauncher.startIntentWithCallback(targetContext, intent, reporter, adOverlayInfoParcel.u);
        } else {
            ActivityLauncher activityLauncher2 = AppGlobals.components.activityLauncher;
            ActivityLauncher.startIntent(targetContext, intent);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        String str;
        switch (this.variant) {
            case 13:
                if (task.isSuccessful() || !(task.getException() instanceof FirebaseAuthException) || !((FirebaseAuthException) task.getException()).getErrorCode().equals("ERROR_INTERNAL_SUCCESS_SIGN_OUT")) {
                    return task;
                }
                return Tasks.forResult(null);
            default:
                if (task.isSuccessful()) {
                    return Tasks.forResult(null);
                }
                Exception exception = task.getException();
                // A failed task with no exception still yields an error, built from an empty
                // message.
                if (exception != null) {
                    str = exception.getMessage();
                } else {
                    str = "";
                }
                return Tasks.forException(new FirebaseAuthException("INTERNAL_ERROR", zzah.zzb(str)));
        }
    }

    @Override // unnamed.ValueSupplier
    public final Object getValue() {
        switch (this.variant) {
            case 0:
                List flags = MeasurementFlags.flagList;
                return zzql.zzf();
            case 1:
                List flags2 = MeasurementFlags.flagList;
                return zzph.zzb();
            case 2:
                List flags3 = MeasurementFlags.flagList;
                return zzph.zza();
            case 3:
                List flags4 = MeasurementFlags.flagList;
                return zzov.zza();
            case 4:
                List flags5 = MeasurementFlags.flagList;
                return zzql.zze();
            case 5:
                List flags6 = MeasurementFlags.flagList;
                return zzqo.zza();
            case 6:
                List flags7 = MeasurementFlags.flagList;
                return Integer.valueOf((int) zzoy.zzan());
            case 7:
                List flags8 = MeasurementFlags.flagList;
                return zzoy.zza();
            case 8:
                return new Boolean(zzpz.zza());
            case 9:
                return new Boolean(zzqc.zza());
            default:
                return new Boolean(zzqx.zza());
        }
    }

    public MeasurementDefaults(int i) {
        this.variant = i;
    }
}
