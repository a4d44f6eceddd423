/*
 * Binder interface for driving a remote component through start, stop, pause and release, and for
 * passing it a config object; every call may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallback extends IInterface
{
    void start() throws RemoteException ;

    void stop() throws RemoteException ;

    void setConfig( zze config ) throws RemoteException ;

    void pause() throws RemoteException ;

    void release() throws RemoteException ;
}
