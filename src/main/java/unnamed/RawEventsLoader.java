/*
 * Serves two unrelated uses, with the meaning of the fields set by the caller. As a media-load
 * builder, the no-argument constructor plus setData, setAutoplay and setLastRowId fill the queue
 * data, autoplay flag and long value that buildRequestData passes on. As a raw-event reader, data
 * must hold the app id string and holder an EventStore. readBatch then returns up to 1000 rows
 * with rowid above lastRowId, in rowid order, and moves lastRowId forward, so repeated calls page
 * through the table.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.internal.measurement.zzhr;
import com.google.android.gms.internal.measurement.zzhs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RawEventsLoader {
    public Object data;
    public Object holder;
    public long lastRowId;

    /**
     * Leaves every field at its default: data and holder are null and lastRowId is 0, not -1.
     */
    public RawEventsLoader(int i) {
    }

    public RawEventsLoader() {
        this.holder = Boolean.TRUE;
        this.lastRowId = -1L;
    }

    public List readBatch() {
        EventStore store = (EventStore) this.holder;
        AppMeasurementHost host = (AppMeasurementHost) store.host;
        ArrayList events = new ArrayList();
        List result = events;
        String appId = (String) this.data;
        // With lastRowId at -1 the first batch starts from the lowest rowid.
        String[] selectionArgs = {appId, String.valueOf(this.lastRowId)};
        Cursor query = null;
        try {
            query = store.getDatabase().query("raw_events", new String[]{"rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime"}, "app_id = ? and rowid > ?", selectionArgs, null, null, "rowid", "1000");
            if (query.moveToFirst()) {
                do {
                    long rowId = query.getLong(0);
                    long fingerprint = query.getLong(3);
                    boolean realtime = query.getLong(5) == 1L;
                    byte[] blob = query.getBlob(4);
                    // The row id is recorded before parsing, so a row whose blob fails to merge is
                    // not read again in the next batch.
                    if (rowId > this.lastRowId) {
                        this.lastRowId = rowId;
                    }
                    zzhr eventBuilder;
                    try {
                        eventBuilder = (zzhr) MeasurementProtoUtils.mergeFrom(zzhs.zzk(), blob);
                    } catch (IOException e) {
                        AppSessionRecord monitor = host.monitor;
                        AppMeasurementHost.checkInitialized(monitor);
                        monitor.error.log("Data loss. Failed to merge raw event. appId", AppSessionRecord.safeAppId(appId), e);
                        // In a do-while, continue still evaluates moveToNext, so only this row is
                        // skipped.
                        continue;
                    }
                    String string = query.getString(1);
                    if (string == null) {
                        // A null event name becomes an empty string before it is set on the
                        // builder.
                        string = "";
                    }
                    eventBuilder.zzl(string);
                    eventBuilder.zzo(query.getLong(2));
                    events.add(new SessionWindow(rowId, fingerprint, realtime, (zzhs) eventBuilder.zzbc()));
                } while (query.moveToNext());
            } else {
                // No matching rows gives an empty list.
                result = Collections.emptyList();
            }
        } catch (SQLiteException e) {
            AppSessionRecord monitor = host.monitor;
            AppMeasurementHost.checkInitialized(monitor);
            // After a query error the result is still the list of rows read before the failure,
            // which may be empty.
            monitor.error.log("Data loss. Error querying raw events batch. appId", AppSessionRecord.safeAppId(appId), e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return result;
    }

    public MediaLoadRequestData buildRequestData() {
        // Passes the stored queue data, autoplay flag and lastRowId, with a rate of 1.0; the
        // remaining arguments are null or 0.
        MediaLoadRequestData build = new MediaLoadRequestData(null, (MediaQueueData) this.data,
                (Boolean) this.holder, this.lastRowId, 1.0d, null,
                null, null, null, null,
                null, 0L);
        return build;
    }

    public void setAutoplay(Boolean bool) {
        this.holder = bool;
    }

    public void setData(MediaQueueData mediaQueueData) {
        this.data = mediaQueueData;
    }

    public void setLastRowId(long j) {
        this.lastRowId = j;
    }
}
