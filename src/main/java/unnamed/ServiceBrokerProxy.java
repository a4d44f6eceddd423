/*
 * Client-side Binder proxy that sends a GetServiceRequest and a callback binder to a remote
 * service broker in one synchronous transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class ServiceBrokerProxy implements ServiceBroker {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final  IBinder asBinder() {
        return this.remote;
    }

    public final void getService(
             ServiceCallback serviceCallback,
             GetServiceRequest getServiceRequest
    ) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                // The interface token lets the receiving stub check the caller's descriptor before
                // reading the rest.
                parcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcel.writeStrongBinder(serviceCallback.asBinder());
                // A 1 before the request follows the AIDL convention for marking a non-null
                // parcelable.
                parcel.writeInt(1);
                ParcelCreatorDispatcher.writeGetServiceRequest(getServiceRequest, parcel, 0);
                this.remote.transact(46, parcel, parcel2, 0);
                // Rethrows any exception the remote side wrote into the reply.
                parcel2.readException();
            } finally {
                parcel2.recycle();
                parcel.recycle();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The call site infers T as RuntimeException, so checked exceptions such as
        // RemoteException pass without a throws clause.
        throw (T) thrown;
    }
}
