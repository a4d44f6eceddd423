/*
 * Receives cast session manager callbacks over Binder and forwards them to a SessionListener. zza
 * reads one incoming transaction: each code from 2 to 10 carries a wrapped session and at most one
 * extra argument, and the matching listener method runs only when the unwrapped session is a
 * DefaultCastSession and a listener was given. Code 1 hands back the listener itself wrapped as an
 * object, code 11 answers with a fixed int, and any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzc;

public final class SessionManagerListenerStub extends zzb {
    /**
     * May be null; every forwarding branch then skips the call but still replies without error.
     */
    public final SessionListener listener;
    /**
     * Always DefaultCastSession; it filters which unwrapped sessions reach the listener.
     */
    public final Class sessionClass;

    public SessionManagerListenerStub(SessionListener sessionListener) {
        // Descriptor string identifying the listener interface this stub serves.
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
        this.listener = sessionListener;
        this.sessionClass = DefaultCastSession.class;
    }

    /**
     * Returns true for codes 1 to 11 after writing a no-exception header to the reply, and false
     * for any other code without touching the reply.
     */
    @Override
    public final boolean zza(int n, Parcel parcel, Parcel parcel2, int n2) {
        SessionListener listener;
        CastSession castSession;
        Class clazz;
        IObjectWrapper iObjectWrapper;
        clazz = this.sessionClass;
        listener = this.listener;
        switch (n) {
            default: {
                return false;
            }
            // Replies with a constant int instead of forwarding anything to the listener.
            case 11: {
                parcel2.writeNoException();
                parcel2.writeInt(12451000);
                return true;
            }
            // Codes 4, 6, 9 and 10 all read a session and an int; this one reports a suspension
            // with that int.
            case 10: {
                // Arguments are read in the order the sender wrote them, the session binder first
                // and then the extra value; changing the order misreads the parcel.
                iObjectWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                // n is reused to hold the int argument, since the transaction code is no longer
                // needed once the branch is chosen.
                n = parcel.readInt();
                zzc.zzb(parcel);
                castSession = (CastSession) ObjectWrapper.unwrap(iObjectWrapper);
                // isInstance is false for null, so a session that unwraps to null is never
                // forwarded; the reply is still written.
                if (clazz.isInstance(castSession) && listener != null) {
                    listener.onSessionSuspended((CastSession) clazz.cast(castSession), n);
                }
                parcel2.writeNoException();
                return true;
            }
            case 9: {
                iObjectWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                n = parcel.readInt();
                zzc.zzb(parcel);
                castSession = (CastSession) ObjectWrapper.unwrap(iObjectWrapper);
                if (clazz.isInstance(castSession) && listener != null) {
                    listener.onSessionResumeFailed((CastSession) clazz.cast(castSession), n);
                }
                parcel2.writeNoException();
                return true;
            }
            // Only code 8 reads a boolean, through zzc.zzf, and passes it on as wasSuspended.
            case 8: {
                iObjectWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                boolean wasSuspended = zzc.zzf(parcel);
                zzc.zzb(parcel);
                castSession = (CastSession) ObjectWrapper.unwrap(iObjectWrapper);
                if (clazz.isInstance(castSession) && listener != null) {
                    listener.onSessionResumed((CastSession) clazz.cast(castSession), wasSuspended);
                }
                parcel2.writeNoException();
                return true;
            }
            // Codes 3 and 7 carry a session id string, reported as started and resuming.
            case 7: {
                iObjectWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                String sessionId = parcel.readString();
                zzc.zzb(parcel);
                castSession = (CastSession) ObjectWrapper.unwrap(iObjectWrapper);
                if (clazz.isInstance(castSession) && listener != null) {
                    listener.onSessionResuming((CastSession) clazz.cast(castSession), sessionId);
                }
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                iObjectWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                n = parcel.readInt();
                zzc.zzb(parcel);
                castSession = (CastSession) ObjectWrapper.unwrap(iObjectWrapper);
                if (clazz.isInstance(castSession) && listener != null) {
                    listener.onSessionEnded((CastSession) clazz.cast(castSession), n);
                }
                parcel2.writeNoException();
                return true;
            }
            // Codes 2 and 5 carry only the session and report starting and ending.
            case 5: {
                iObjectWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzc.zzb(parcel);
                castSession = (CastSession) ObjectWrapper.unwrap(iObjectWrapper);
                if (clazz.isInstance(castSession) && listener != null) {
                    listener.onSessionEnding((CastSession) clazz.cast(castSession));
                }
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                iObjectWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                n = parcel.readInt();
                zzc.zzb(parcel);
                castSession = (CastSession) ObjectWrapper.unwrap(iObjectWrapper);
                if (clazz.isInstance(castSession) && listener != null) {
                    listener.onSessionStartFailed((CastSession) clazz.cast(castSession), n);
                }
                parcel2.writeNoException();
                return true;
            }
            case 3: {
                iObjectWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                String sessionId = parcel.readString();
                zzc.zzb(parcel);
                castSession = (CastSession) ObjectWrapper.unwrap(iObjectWrapper);
                if (clazz.isInstance(castSession) && listener != null) {
                    listener.onSessionStarted((CastSession) clazz.cast(castSession), sessionId);
                }
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                iObjectWrapper = ObjectWrapper.asInterface(parcel.readStrongBinder());
                zzc.zzb(parcel);
                castSession = (CastSession) ObjectWrapper.unwrap(iObjectWrapper);
                if (clazz.isInstance(castSession) && listener != null) {
                    listener.onSessionStarting((CastSession) clazz.cast(castSession));
                }
                parcel2.writeNoException();
                return true;
            }
            // Code 1 falls out of the switch to the reply below.
            case 1: 
        }
        // The listener is wrapped even when it is null, and the wrapper is written into the reply
        // after the no-exception header.
        ObjectWrapper wrapper = new ObjectWrapper(listener);
        parcel2.writeNoException();
        zzc.zze(parcel2, wrapper);
        return true;
    }
}
