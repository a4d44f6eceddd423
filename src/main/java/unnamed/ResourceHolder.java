/*
 * Holds seven injected providers; close() resolves only closeableRef, which must yield an
 * SQLiteEventStore, and closes that store, leaving the others untouched.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.io.Closeable;

import javax.inject.Provider;

public final class ResourceHolder implements Closeable {
    public Provider primaryRef;
    public Provider scheduler;
    public Provider secondaryRef;
    public Provider settings;
    public Provider pendingRef;
    public Provider closeableRef;
    public Provider tempRef;

    @Override
    public final void close() {
        ((SQLiteEventStore) this.closeableRef.get()).close();
    }
}
