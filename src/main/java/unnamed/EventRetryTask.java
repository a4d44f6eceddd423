/*
 * Serves two unrelated callbacks, chosen by which constructor ran. Through handle, it forwards
 * stored session values and a provider to a Crashlytics native-component proxy. Through execute,
 * it counts a delivery attempt for a group of events, drops every event that reached 16 attempts
 * while recording the drops per transport, and then schedules the batch again. The four fields
 * hold different types depending on the constructor, so each callback casts them back to exactly
 * what its own constructor stored.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class EventRetryTask implements Deferred.DeferredHandler, GuardedTask {
    public final Object repository;
    public final Object queue;
    /**
     * In execute, this is the delay added to the repository clock's time for the rescheduled
     * batch. In handle, it is passed unchanged to the proxy.
     */
    public final long activeDeleteTimestamp;
    public final Object transportName;

    public EventRetryTask(EventRepository eventRepository, Iterable iterable, EventBatch eventBatch, long j) {
        this.repository = eventRepository;
        this.queue = iterable;
        this.transportName = eventBatch;
        this.activeDeleteTimestamp = j;
    }

    public EventRetryTask(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.repository = str;
        this.queue = str2;
        this.activeDeleteTimestamp = j;
        this.transportName = staticSessionData;
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((String) this.repository, (String) this.queue, this.activeDeleteTimestamp, (StaticSessionData) this.transportName, provider);
    }

    @Override
    public Object execute() {
        EventRepository eventRepository = (EventRepository) this.repository;
        Iterable iterable = (Iterable) this.queue;
        EventBatch eventBatch = (EventBatch) this.transportName;
        ClosableTarget closableTarget = (ClosableTarget) eventRepository.target;
        // An empty id list skips all database work and never builds an empty IN clause. The batch
        // is still rescheduled below.
        if (iterable.iterator().hasNext()) {
            String concat = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(ClosableTarget.toInClause(iterable));
            SQLiteDatabase database = closableTarget.getDatabase();
            // The increment, the per-transport count and the delete run in one transaction, so the
            // rows counted are the rows deleted. Leaving without setTransactionSuccessful makes
            // endTransaction roll all three back.
            database.beginTransaction();
            try {
                database.compileStatement(concat).execute();
                // Example: an event at 15 attempts reaches 16 after the update above, is counted
                // here under its transport name, and is then deleted below.
                Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawQuery.moveToNext()) {
                        closableTarget.recordDroppedEvents(rawQuery.getInt(0), DeliveryFailure.MAX_RETRIES_REACHED, rawQuery.getString(1));
                    }
                } finally {
                    rawQuery.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Example: a clock time of 1000 and a stored value of 500 schedule the batch at 1500.
        long time = eventRepository.clock.getTime() + this.activeDeleteTimestamp;
        closableTarget.schedule(new ScheduleEvent(time, eventBatch));
        return null;
    }
}
