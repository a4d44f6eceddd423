/*
 * Holds three values, target, extra and a long, for whichever of three callback roles an instance
 * plays. As a database step it adds to the dropped-event count for one log source and reason. As a
 * listener event it passes the values to DefaultAnalyticsCollector, and as a Task continuation it
 * passes them to ConfigFetchHandler. Each role casts target and extra to its own types, so an
 * instance must be built with values that match the role it is used in.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class DroppedEventsWriter implements DbFunction, ListenerSet.Event, Continuation {
    public final Object target;
    public final Object extra;
    public final long value;

    public DroppedEventsWriter(long j, Object obj, Object obj2) {
        this.target = obj;
        this.extra = obj2;
        this.value = j;
    }

    @Override // unnamed.DbFunction
    public Object apply(Object obj) {
        boolean z;
        String[] strArr = new String[2];
        String eventName = (String) this.target;
        strArr[0] = eventName;
        DeliveryFailure failureEvent = (DeliveryFailure) this.extra;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        int index = failureEvent.reason;
        strArr[1] = Integer.toString(index);
        // Checks whether a row already exists for this source and reason; the finally block closes
        // the cursor even if getCount throws.
        Cursor cursorRawQuery = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", strArr);
        try {
            if (cursorRawQuery.getCount() <= 0) {
                z = false;
            } else {
                z = true;
            }
        } finally {
            cursorRawQuery.close();
        }
        long eventTimestamp = this.value;
        if (z) {
            // An existing row gets value added to events_dropped_count in place. value is joined
            // into the SQL text, while source and reason stay bound parameters. For example, a
            // stored count of 3 with a value of 2 becomes 5.
            db.execSQL(TextConcat.wrap(eventTimestamp, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?"), new String[]{eventName, Integer.toString(index)});
            return null;
        }
        // With no row yet, a new row is inserted whose count starts at value.
        ContentValues cv = new ContentValues();
        cv.put("log_source", eventName);
        cv.put("reason", Integer.valueOf(index));
        cv.put("events_dropped_count", Long.valueOf(eventTimestamp));
        db.insert("log_event_dropped", null, cv);
        return null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        long eventTimestamp = this.value;
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.target, this.extra, eventTimestamp, (AnalyticsListener) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Object obj = this.target;
        return ConfigFetchHandler.e((ConfigFetchHandler) obj, this.value, (HashMap) this.extra, task);
    }

    public DroppedEventsWriter(ConfigFetchHandler handler, long j, HashMap map) {
        this.target = handler;
        this.value = j;
        this.extra = map;
    }
}
