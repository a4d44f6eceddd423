/*
 * Binder interface to a remote measurement service; each call declares RemoteException because
 * IInterface calls can cross a process boundary. Most calls take a zzr app-info object and cover
 * sessions, event logging, user and conditional properties, and default event parameters. A few
 * take a plain app id string instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzon;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface IAppMeasurementService extends IInterface {
	void beginSession(zzr appInfo) throws RemoteException;

	void clearStorage(zzr appInfo) throws RemoteException;

	void endSession(zzr appInfo) throws RemoteException;

	/**
	 * Takes an event with an app id string rather than app info and returns the result as raw
	 * bytes.
	 */
	byte[] encodeEvent(zzbg event, String appId) throws RemoteException;

	/**
	 * Keyed by app info; queryConditionalProperties takes the same origin and property name with
	 * an app id string instead.
	 */
	List getConditionalUserProperties(String origin, String propertyName, zzr appInfo) throws RemoteException;

	String getAppInstanceId(zzr appInfo) throws RemoteException;

	zzao getSessionConfig(zzr appInfo) throws RemoteException;

	/**
	 * queryUserProperties takes the same origin, property name and includeInternal flag, with an
	 * app id string in place of app info.
	 */
	List getUserProperties(String origin, String propertyName, boolean includeInternal, zzr appInfo) throws RemoteException;

	void logEvent(zzbg event, zzr appInfo) throws RemoteException;

	void recordAppInstall(zzr appInfo) throws RemoteException;

	void recordTimedEvent(long timestampMillis, String appId, String name, String value) throws RemoteException;

	void registerEventCallback(zzr appInfo, zzon options, MeasurementCallback measurementCallback) throws RemoteException;

	void resetAnalyticsData(zzr appInfo) throws RemoteException;

	List queryConditionalProperties(String appId, String origin, String propertyName) throws RemoteException;

	List queryUserProperties(String appId, String origin, String propertyName, boolean includeInternal) throws RemoteException;

	void runEventCallback(zzr appInfo, Bundle bundle, ConsentCallback consentCallback) throws RemoteException;

	void setAudienceSettings(zzr appInfo, zzaf settings) throws RemoteException;

	void setConditionalUserProperty(zzah conditionalProperty, zzr appInfo) throws RemoteException;

	void setDefaultEventParams(Bundle bundle, zzr appInfo) throws RemoteException;

	void setUserProperty(zzpk userProperty, zzr appInfo) throws RemoteException;

	void startCollection(zzr appInfo) throws RemoteException;

	void updateAppData(zzr appInfo) throws RemoteException;
}
