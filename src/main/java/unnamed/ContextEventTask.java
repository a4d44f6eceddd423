/*
 * Runs one of two database jobs for an EventBatch against the repository's target, which must be a
 * ClosableTarget. Kind 0 reports whether any stored event row carries the batch's context id. Any
 * other kind passes the batch to the target's transact wrapped in a ConsentActivityRef and returns
 * the result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class ContextEventTask implements Task3 {
    public final int kind;
    public final EventRepository repository;
    public final EventBatch eventContext;

    public ContextEventTask(EventRepository repository, EventBatch eventContext, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.eventContext = eventContext;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        EventBatch eventBatch = this.eventContext;
        EventRepository repository = this.repository;
        switch (kind) {
            case 0:

                ClosableTarget closableTarget = (ClosableTarget) repository.target;
                SQLiteDatabase sQLiteDatabase = closableTarget.getDatabase();
                // The id lookup and the events probe share one transaction. endTransaction in the
                // finally commits only if setTransactionSuccessful was reached, and otherwise
                // rolls back.
                sQLiteDatabase.beginTransaction();
                try {
                    Long idFromEventContext = ClosableTarget.findContextId(sQLiteDatabase, eventBatch);
                    // No context id found: FALSE is returned and the events table is not queried.
                    if (idFromEventContext == null) {
                        sQLiteDatabase.setTransactionSuccessful();
                        return Boolean.FALSE;
                    }
                    // LIMIT 1 stops at the first match, so moveToNext is true exactly when at
                    // least one row exists. The cursor is closed even if that call throws.
                    Cursor rawQuery = closableTarget.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{idFromEventContext.toString()});
                    Boolean moveToNext;
                    try {
                        moveToNext = rawQuery.moveToNext();
                    } finally {
                        rawQuery.close();
                    }
                    sQLiteDatabase.setTransactionSuccessful();
                    return moveToNext;
                } finally {
                    sQLiteDatabase.endTransaction();
                }
            default:

                ClosableTarget closableTarget4 = (ClosableTarget) repository.target;
                return (Iterable) closableTarget4.transact(new ConsentActivityRef(12, closableTarget4, eventBatch));
        }
    }
}
