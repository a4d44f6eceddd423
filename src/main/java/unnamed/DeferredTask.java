/*
 * Runs one of two deferred jobs as a Callable, chosen by which constructor was used: writing a
 * fatal Crashlytics event, or applying a user merge to a Firebase Database SyncTree. The six
 * fields are shared between the two jobs with different meanings, and call casts them back
 * according to variant. The crash job returns a Task that completes immediately or after settings
 * load; the merge job returns whatever the sync tree produces for the merge.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.operation.Merge;
import com.google.firebase.database.core.operation.OperationSource;

import java.util.concurrent.Callable;

public final class DeferredTask implements Callable {
    // 0: writes a fatal crash event, 1: applies a user merge to the sync tree.
    public final int variant;
    /**
     * The crashlytics b instance for variant 0, the SyncTree for variant 1.
     */
    public final Object owner;
    /**
     * Milliseconds in variant 0; the write id for the merge in variant 1.
     */
    public final long timestamp;
    /**
     * The Throwable in variant 0, the merge Path in variant 1.
     */
    public final Object subject;
    /**
     * The crashing Thread in variant 0, the merge that gets persisted in variant 1.
     */
    public final Object secondary;
    /**
     * The SettingsProvider in variant 0, the merge applied to the tree in variant 1.
     */
    public final Object payload;
    public final boolean flag;

    public DeferredTask(com.google.firebase.crashlytics.internal.common.b bVar, long j, Throwable th, Thread thread, SettingsProvider settingsProvider, boolean z) {
        this.variant = 0;
        this.owner = bVar;
        this.timestamp = j;
        this.subject = th;
        this.secondary = thread;
        this.payload = settingsProvider;
        this.flag = z;
    }

    public DeferredTask(SyncTree syncTree, boolean z, Path path, CompoundWrite compoundWrite, long j, CompoundWrite compoundWrite2) {
        this.variant = 1;
        this.owner = syncTree;
        this.flag = z;
        this.subject = path;
        this.secondary = compoundWrite;
        this.timestamp = j;
        this.payload = compoundWrite2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        boolean z = this.flag;
        Object obj = this.secondary;
        Object obj2 = this.owner;
        long j2 = this.timestamp;
        Object obj3 = this.subject;
        Object obj4 = this.payload;
        switch (this.variant) {
            case 0:
                SettingsProvider settingsProvider = (SettingsProvider) obj4;
                // persistFatalEvent takes whole seconds, e.g. 5,250 ms becomes 5, while c receives
                // the full millisecond value.
                long j3 = j2 / 1000;
                String e = ((com.google.firebase.crashlytics.internal.common.b) obj2).e();
                Task forResult;
                // Without an open session id nothing is written and an already-completed null Task
                // is returned.
                if (e == null) {
                    Logger.getLogger().e("Tried to write a fatal exception while no session was open.");
                    forResult = Tasks.forResult(null);
                } else {
                    ((com.google.firebase.crashlytics.internal.common.b) obj2).c.a();
                    ((com.google.firebase.crashlytics.internal.common.b) obj2).m.persistFatalEvent((Throwable) obj3, (Thread) obj, e, j3);
                    ((com.google.firebase.crashlytics.internal.common.b) obj2).c(j2);
                    ((com.google.firebase.crashlytics.internal.common.b) obj2).a(false, settingsProvider, false);
                    ((com.google.firebase.crashlytics.internal.common.b) obj2).b(new UniqueIdGenerator().id, z);
                    // With automatic data collection off the job ends with a completed null Task;
                    // otherwise it continues once settings load, on the e.common executor, with a
                    // DispatchHolder carrying this task and the session id.
                    if (!((com.google.firebase.crashlytics.internal.common.b) obj2).b.isAutomaticDataCollectionEnabled()) {
                        forResult = Tasks.forResult(null);
                    } else {
                        forResult = settingsProvider.getSettingsAsync().onSuccessTask(((com.google.firebase.crashlytics.internal.common.b) obj2).e.common, new DispatchHolder(20, this, false, e));
                    }
                }
                return forResult;
            default:
                SyncTree syncTree = (SyncTree) obj2;
                Path path = (Path) obj3;
                CompoundWrite compoundWrite = (CompoundWrite) obj4;
                // Persistence happens only when flag is set; the pending write tree and sync
                // points are updated in either case.
                if (z) {
                    syncTree.persistenceManager.saveUserMerge(path, (CompoundWrite) obj, j2);
                }
                syncTree.pendingWriteTree.addMerge(path, compoundWrite, j2);
                // Applied as a USER-sourced Merge of payload at path; the result of the sync-point
                // update is the call's result.
                return syncTree.applyOperationToSyncPoints(new Merge(OperationSource.USER, path, compoundWrite));
        }
    }
}
