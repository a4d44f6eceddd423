/*
 * Bundles a value, a mutable boolean flag and a type tag, and serves as one of several callbacks.
 * Each callback method casts value to the type it expects, so an instance works only for the role
 * its constructor set up. Type 0 holds a player controller, type 1 a battery level with a charging
 * flag, type 2 a podcast id shown by toString, and type 4 a StringBuilder for joining numbers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.metadata.QueueFile;

import java.io.InputStream;

public final class TypedHolder implements ResultCallback5, SuccessCallback, QueueFile.ElementReader, TaskBiConsumer {
    public final Object value;
    public boolean flag;
    public final int type;

    /**
     * Builds a type 1 holder whose value is the battery fraction or null, and whose flag tells
     * whether the battery is charging or full.
     */
    public static TypedHolder fromBatteryState(Context context) {
        boolean likelyCharging = false;
        Float batteryPct = null;

        try {
            // Registering a null receiver returns the sticky battery intent.
            Intent batteryStateIntent = context.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            if (batteryStateIntent != null) {
                int plugState = batteryStateIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A missing status extra yields -1, which counts as not charging.
                likelyCharging = plugState != -1
                        && (plugState == BatteryManager.BATTERY_STATUS_CHARGING
                        || plugState == BatteryManager.BATTERY_STATUS_FULL);

                int level = batteryStateIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStateIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level != -1 && scale != -1) {
                    // Float division gives a fraction, for example level 45 and scale 100 give
                    // 0.45.
                    batteryPct = level / (float) scale;
                }
            }
        } catch (IllegalStateException ex) {
            Logger.getLogger().e("An error occurred getting battery state.", ex);
        }

        return new TypedHolder(1, batteryPct, likelyCharging);
    }

    @Override
    public void accept(Object client, Object task) {
        try {
            CastSettings settings = (CastSettings) value;
            int flagValue = flag ? 1 : 0;
            ServiceClient serviceClient = (CastClient) client;
            TaskCompletionSource source = (TaskCompletionSource) task;
            CastLog log = CastSettings.log;
            serviceClient.getContext();
            ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
            zza service = (CastService) serviceClient.getService();
            double level = settings.level;
            int activeValue = settings.active ? 1 : 0;
            ApiMetadata metadata = ApiMetadata.k(options);
            // Sends the flag and the settings to the remote service as call 8.
            Parcel parcel = service.zza();
            int ignored = zzc.zza;
            parcel.writeInt(flagValue);
            parcel.writeDouble(level);
            parcel.writeInt(activeValue);
            zzc.zzc(parcel, metadata);
            service.zzd(8, parcel);
            source.setResult(null);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged instead of wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    public Float getLevel() {
        return (Float) value;
    }

    /**
     * Example: a charging flag with level 0.5 gives 2, with 0.995 gives 3, and with a null level
     * gives 1.
     */
    public int getBatteryState() {
        if (!flag) {
            return 1;
        }

        Float level = (Float) this.value;
        if (level != null) {
            // Below 99% counts as charging, otherwise as charged.
            if (level.floatValue() < 0.99) {
                return 2;
            } else {
                return 3;
            }
        } else {
            return 1;
        }
    }

    @Override
    public void onResult(PlayingQueue playingQueue) {
        playingQueue.getClass();
        // Play-when-ready stays true only if both the queue and the flag ask for it.
        playingQueue.isPlayWhenReady = flag && playingQueue.isPlayWhenReady;
        ((AudioPlayerController) value).launchPlay(playingQueue);
    }

    @Override
    public void onSuccess() {
        ((LiveRoomManager) value).isCallInEnabled.postValue(flag);
    }

    @Override
    public void read(InputStream in, int num) {
        StringBuilder sb = (StringBuilder) value;

        if (flag) {
            flag = false;
        } else {
            sb.append(", ");
        }

        sb.append(num);
    }

    @Override
    public String toString() {
        String podcastId;
        // Only type 2 has its own text; every other type uses Object's default toString.
        switch (type) {
            case 2:
                podcastId = (String) value;
                return "FollowEvent{podcastId='" + podcastId + "', follow=" + flag + '}';
            default:
                return super.toString();
        }
    }

    public TypedHolder(boolean flag, AudioPlayerController pc) {
        type = 0;
        this.flag = flag;
        value = pc;
    }

    public TypedHolder(int type, Object value, boolean flag) {
        this.type = type;
        this.flag = flag;
        this.value = value;
    }

    public TypedHolder(StringBuilder sb) {
        type = 4;
        value = sb;
        flag = true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, T is taken as RuntimeException at the call site, so checked
        // exceptions pass without a throws clause. The return type lets callers write throw.
        throw (T) thrown;
    }
}
