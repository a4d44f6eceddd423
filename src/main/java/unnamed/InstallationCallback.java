/*
 * Receives either a failure or a persisted installation entry; each handler returns a boolean
 * result.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface InstallationCallback
{
    boolean handleException( Exception exc ) ;

    boolean handleEntry( PersistedInstallationEntry entry ) ;
}
