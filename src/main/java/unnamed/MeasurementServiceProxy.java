/*
 * Acts as a client-side binder proxy: each method becomes one transaction on the remote service
 * named by the descriptor given to the superclass. Each method starts from the Parcel returned by
 * zza, writes its arguments in a fixed order and sends them under a numeric transaction code.
 * Methods with a result call zzP and read the reply Parcel before recycling it. Methods without
 * one call zzc and read nothing back. Parcelable and Bundle arguments are written with zzbn.zzc
 * and callback objects with zzbn.zzd.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzon;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbl implements IAppMeasurementService
{
    public MeasurementServiceProxy(final IBinder binder) {
        // The descriptor string must equal the one the remote side checks for this interface, or
        // its transactions are not accepted.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }
    
    @Override
    public final zzao getSessionConfig(final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        // The transaction code and the order of writes must stay in step with what the remote
        // handler reads for that code.
        final Parcel reply = this.zzP(21, data);
        final zzao config = (zzao)zzbn.zzb(reply, zzao.CREATOR);
        // The result is read out before recycle, since the Parcel goes back to the pool and must
        // not be used afterwards.
        reply.recycle();
        return config;
    }
    
    @Override
    public final List queryConditionalProperties(final String s, final String s2, final String s3) throws RemoteException {
        final Parcel data = this.zza();
        data.writeString(null);
        data.writeString(s2);
        data.writeString(s3);
        final Parcel reply = this.zzP(17, data);
        // createTypedArrayList builds a new list from the reply with zzah's CREATOR, and returns
        // null if the reply encodes a null list.
        final ArrayList typedArrayList = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return typedArrayList;
    }
    
    @Override
    public final byte[] getEventBytes(final zzbg event, final String s) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, event);
        data.writeString(s);
        final Parcel reply = this.zzP(9, data);
        // createByteArray returns null when the reply encodes a null array.
        final byte[] byteArray = reply.createByteArray();
        reply.recycle();
        return byteArray;
    }
    
    @Override
    public final String getAppInstanceId(final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        final Parcel reply = this.zzP(11, data);
        // readString likewise returns null when the reply encodes a null string.
        final String string = reply.readString();
        reply.recycle();
        return string;
    }
    
    @Override
    public final void recordTimedEvent(final long n, final String s, final String s2, final String s3) throws RemoteException {
        final Parcel data = this.zza();
        // The long goes first, then the three strings, which the remote side must read in that
        // same order.
        data.writeLong(n);
        data.writeString(s);
        data.writeString(s2);
        data.writeString(s3);
        this.zzc(10, data);
    }
    
    @Override
    public final void setAudienceSettings(final zzr appInfo, final zzaf settings) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        zzbn.zzc(data, settings);
        this.zzc(30, data);
    }
    
    @Override
    public final List getUserProperties(final String s, final String s2, final boolean b, final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        data.writeString(s);
        data.writeString(s2);
        final int ignored = zzbn.zza;
        // A boolean travels as an int, 1 for true and 0 for false; the value read from zzbn.zza is
        // not used.
        data.writeInt(b ? 1 : 0);
        zzbn.zzc(data, appInfo);
        final Parcel reply = this.zzP(14, data);
        // User-property calls read their reply as zzpk entries, while conditional-property calls
        // read zzah entries.
        final ArrayList typedArrayList = reply.createTypedArrayList(zzpk.CREATOR);
        reply.recycle();
        return typedArrayList;
    }
    
    @Override
    public final List getConditionalUserProperties(final String s, final String s2, final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        data.writeString(s);
        data.writeString(s2);
        zzbn.zzc(data, appInfo);
        final Parcel reply = this.zzP(16, data);
        final ArrayList typedArrayList = reply.createTypedArrayList(zzah.CREATOR);
        reply.recycle();
        return typedArrayList;
    }
    
    @Override
    public final List queryUserProperties(final String s, final String s2, final String s3, final boolean b) throws RemoteException {
        final Parcel data = this.zza();
        data.writeString(null);
        data.writeString(s2);
        data.writeString(s3);
        final int ignored = zzbn.zza;
        data.writeInt(b ? 1 : 0);
        final Parcel reply = this.zzP(15, data);
        final ArrayList typedArrayList = reply.createTypedArrayList(zzpk.CREATOR);
        reply.recycle();
        return typedArrayList;
    }
    
    @Override
    public final void recordAppInstall(final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        this.zzc(25, data);
    }
    
    @Override
    public final void registerEventCallback(final zzr appInfo, final zzon request, final MeasurementCallback measurementCallback) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        zzbn.zzc(data, request);
        // The callback is written with zzd, unlike the Parcelable arguments before it, which go
        // through zzc.
        zzbn.zzd(data, measurementCallback);
        this.zzc(29, data);
    }
    
    @Override
    public final void startCollection(final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        this.zzc(18, data);
    }
    
    @Override
    public final void setConditionalUserProperty(final zzah conditionalProperty, final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, conditionalProperty);
        zzbn.zzc(data, appInfo);
        this.zzc(12, data);
    }
    
    @Override
    public final void logEvent(final zzbg event, final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        // The event is written before appInfo here, the reverse of setConditionalUserProperty and
        // setUserProperty, where the property value comes first as well.
        zzbn.zzc(data, event);
        zzbn.zzc(data, appInfo);
        this.zzc(1, data);
    }
    
    @Override
    public final void setUserProperty(final zzpk userProperty, final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, userProperty);
        zzbn.zzc(data, appInfo);
        this.zzc(2, data);
    }
    
    @Override
    public final void updateAppData(final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        this.zzc(26, data);
    }
    
    @Override
    public final void resetAnalyticsData(final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        this.zzc(6, data);
    }
    
    @Override
    public final void beginSession(final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        this.zzc(27, data);
    }
    
    @Override
    public final void clearStorage(final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        this.zzc(4, data);
    }
    
    @Override
    public final void endSession(final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        this.zzc(20, data);
    }
    
    @Override
    public final void runEventCallback(final zzr appInfo, final Bundle bundle, final ConsentCallback consentCallback) throws RemoteException {
        final Parcel data = this.zza();
        zzbn.zzc(data, appInfo);
        zzbn.zzc(data, bundle);
        zzbn.zzd(data, consentCallback);
        this.zzc(31, data);
    }
    
    @Override
    public final void setDefaultEventParams(final Bundle bundle, final zzr appInfo) throws RemoteException {
        final Parcel data = this.zza();
        // The bundle is written before appInfo here, the reverse of runEventCallback's order, so
        // each method's write order must be kept as it is.
        zzbn.zzc(data, bundle);
        zzbn.zzc(data, appInfo);
        this.zzc(19, data);
    }
}
