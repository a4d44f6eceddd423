/*
 * Binder stub that answers Cast session provider calls by forwarding them to a
 * CastSessionProvider. zza reads the transaction code and writes each reply into the second parcel
 * after a no-exception marker. Codes 1 to 4 are handled and return true; any other code returns
 * false, leaving it unhandled here.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.internal.cast.zzc;

public final class SessionProviderStub extends zzb
{
    public final CastSessionProvider provider;
    
    public SessionProviderStub(final CastSessionProvider provider) {
        super("com.google.android.gms.cast.framework.ISessionProvider");
        this.provider = provider;
    }
    
    @Override
    public final boolean zza(final int n, final Parcel parcel, final Parcel parcel2, final int flags) {
        final CastSessionProvider provider = this.provider;
        if (n != 1) {
            replied: {
                if (n != 2) {
                    // Code 3 replies with the provider's category string.
                    if (n == 3) {
                        final String category = provider.getCategory();
                        parcel2.writeNoException();
                        parcel2.writeString(category);
                        break replied;
                    }
                    versionRequest: {
                        if (n != 4) {
                            break versionRequest;
                        }
                        parcel2.writeNoException();
                        // Code 4 replies with this fixed integer without consulting the provider.
                        parcel2.writeInt(12451000);
                        break replied;
                    }
                    return false;
                }
                // Code 2 replies with 1 when the provider reports the session as recoverable and 0
                // otherwise.
                final int sessionRecoverable = provider.isSessionRecoverable() ? 1 : 0;
                parcel2.writeNoException();
                parcel2.writeInt(sessionRecoverable);
            }
        }
        else {
            // Code 1 reads a string argument and asks the provider for a session, then replies
            // with that session's wrapper, or null when no session is created.
            final String string = parcel.readString();
            zzc.zzb(parcel);
            final ProvidedSession session = provider.createSession(string);
            ObjectWrapper wrapper;
            if (session == null) {
                wrapper = null;
            }
            else {
                wrapper = session.getWrapper();
            }
            parcel2.writeNoException();
            zzc.zze(parcel2, wrapper);
        }
        return true;
    }
}
