/*
 * Receives binder transactions for a cast device-controller listener and turns each one into a
 * call on an abstract method that subclasses implement. The descriptor string passed to the
 * superclass names the listener interface. For codes 1 to 15, zza reads that code's arguments from
 * the parcel in the order they were written, then calls zzc.zzb on the parcel, and only then
 * invokes the callback. Some fields are read only to move past them.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzac;
import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzc;

public abstract class CastDeviceControllerListenerStub extends zzb
{
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }
    
    @Override
    public final boolean zza(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        // Each case must read values with the same types and in the same order the sender wrote
        // them, because parcel reads are positional; skipping or swapping one read would shift
        // every later value.
        switch (n) {
            default: {
                // Codes outside 1 to 15 return false, and every handled code leaves the switch and
                // returns true.
                return false;
            }
            case 15: {
                final int int1 = parcel.readInt();
                zzc.zzb(parcel);
                this.onStandbyChanged(int1);
                break;
            }
            case 14: {
                final int int2 = parcel.readInt();
                zzc.zzb(parcel);
                this.zzi(int2);
                break;
            }
            case 13: {
                // Parcelable arguments are read through zzc.zza with the class's CREATOR.
                final zzac zzac = (zzac) zzc.zza(parcel, com.google.android.gms.cast.internal.zzac.CREATOR);
                zzc.zzb(parcel);
                this.onMediaStatusChanged(zzac);
                break;
            }
            case 12: {
                final zza zza = (zza) zzc.zza(parcel, com.google.android.gms.cast.internal.zza.CREATOR);
                zzc.zzb(parcel);
                this.onDeviceStatusChanged(zza);
                break;
            }
            case 11: {
                // The string is read only to advance the parcel, so onStreamPosition gets just the
                // long.
                final String string = parcel.readString();
                final long long1 = parcel.readLong();
                zzc.zzb(parcel);
                this.onStreamPosition(long1);
                break;
            }
            case 10: {
                // Code 10 follows the same pattern as code 11: the leading string is consumed, and
                // the long and int that follow go to onPlaybackProgress.
                final String string2 = parcel.readString();
                final long long2 = parcel.readLong();
                final int int3 = parcel.readInt();
                zzc.zzb(parcel);
                this.onPlaybackProgress(long2, int3);
                break;
            }
            case 9: {
                final int int4 = parcel.readInt();
                zzc.zzb(parcel);
                this.zzd(int4);
                break;
            }
            case 8: {
                final int int5 = parcel.readInt();
                zzc.zzb(parcel);
                this.zzg(int5);
                break;
            }
            case 7: {
                final int int6 = parcel.readInt();
                zzc.zzb(parcel);
                this.zze(int6);
                break;
            }
            case 6: {
                final String string3 = parcel.readString();
                // Code 6 passes on a string and a byte array created fresh from the parcel.
                final byte[] byteArray = parcel.createByteArray();
                zzc.zzb(parcel);
                this.onMessageReceived(string3, byteArray);
                break;
            }
            case 5: {
                final String string4 = parcel.readString();
                final String string5 = parcel.readString();
                zzc.zzb(parcel);
                this.onStringMessageReceived(string4, string5);
                break;
            }
            case 4: {
                // A string, a double and a boolean are all read, but onVolumeChanged receives none
                // of them.
                final String string6 = parcel.readString();
                final double double1 = parcel.readDouble();
                final boolean zzf = zzc.zzf(parcel);
                zzc.zzb(parcel);
                this.onVolumeChanged();
                break;
            }
            case 3: {
                final int int7 = parcel.readInt();
                zzc.zzb(parcel);
                this.onApplicationDisconnected(int7);
                break;
            }
            case 2: {
                // The read order is metadata, two strings, then a boolean through zzc.zzf, and all
                // four are passed on in that order.
                final ApplicationMetadata applicationMetadata = (ApplicationMetadata) zzc.zza(parcel, ApplicationMetadata.CREATOR);
                final String string7 = parcel.readString();
                final String string8 = parcel.readString();
                final boolean zzf2 = zzc.zzf(parcel);
                zzc.zzb(parcel);
                this.onApplicationConnected(applicationMetadata, string7, string8, zzf2);
                break;
            }
            case 1: {
                final int int8 = parcel.readInt();
                zzc.zzb(parcel);
                this.onRemoteDisconnected(int8);
                break;
            }
        }
        return true;
    }
    
    /**
     * Invoked for code 14 with the one int read.
     */
    public abstract void zzi(final int p0);
    
    public abstract void onApplicationConnected(final ApplicationMetadata p0, final String p1, final String p2, final boolean p3);
    
    public abstract void onApplicationDisconnected(final int p0);
    
    /**
     * Invoked for code 7 with the one int read.
     */
    public abstract void zze(final int p0);
    
    public abstract void onDeviceStatusChanged(final zza p0);
    
    /**
     * Invoked for code 9 with the one int read.
     */
    public abstract void zzd(final int p0);
    
    public abstract void onMediaStatusChanged(final zzac p0);
    
    public abstract void onMessageReceived(final String p0, final byte[] p1);
    
    public abstract void onPlaybackProgress(final long p0, final int p1);
    
    public abstract void onRemoteDisconnected(final int p0);
    
    public abstract void onStandbyChanged(final int p0);
    
    /**
     * Invoked for code 8 with the one int read.
     */
    public abstract void zzg(final int p0);
    
    public abstract void onStreamPosition(final long p0);
    
    public abstract void onStringMessageReceived(final String p0, final String p1);
    
    public abstract void onVolumeChanged();
}
