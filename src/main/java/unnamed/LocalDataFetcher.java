/*
 * Serves local data of the kind set by sourceType. Type 0 queries a ContentResolver for the file
 * path behind a Uri, and type 1 wraps a byte array. Any other type decodes a data URL string into
 * a stream. loadData reports results or failures to the callback, and getDataClass must agree with
 * what it delivers. cleanup closes only the decoded stream.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Fetches local data: the file behind a content Uri, a byte array, or a decoded data URL. */
public final class LocalDataFetcher implements DataFetcher {
    /**
     * Only the file path column is requested from the provider.
     */
    public static final String[] projection = {"_data"};

    /**
     * Holds the Uri for type 0 and a DataTypeHolder for type 1; for data URLs loadData stores the
     * decoded stream here for cleanup.
     */
    public Object data;
    /**
     * A Context for type 0, the byte array for type 1, otherwise the data URL string.
     */
    public final Object source;
    public final int sourceType;

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        // Types 0 and 1 open nothing that needs closing, and close failures are ignored.
        switch (sourceType) {
            case 0:
            case 1:
                break;
            default:
                try {
                    ((ByteArrayInputStream) data).close();
                    break;
                } catch (IOException e) {
                    break;
                }
        }
    }

    @Override
    public final Class getDataClass() {
        switch (sourceType) {
            case 0:
                return File.class;
            case 1:
                int i = ((DataTypeHolder) data).type;
                // Type 19 selects ByteBuffer, matching the choice made in loadData.
                return i != 19 ? InputStream.class : ByteBuffer.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcherCallback callback) {
        int type = sourceType;
        switch (type) {
            case 0:
                {   ContentResolver c = ((Context) source).getContentResolver();
                    Uri uri = (Uri) data;
                    // A null cursor or an empty result leaves filePath null, which is reported as
                    // FileNotFoundException.
                    Cursor cursor = c.query(uri, projection, null, null, null);
                    String filePath = null;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int index = cursor.getColumnIndexOrThrow("_data");
                                filePath = cursor.getString(index);
                            }
                        } finally {
                            // The cursor is closed even when getColumnIndexOrThrow throws for a
                            // missing column; that exception leaves loadData instead of reaching
                            // onLoadFailed.
                            cursor.close();
                        }
                    }
                    // isEmpty treats a null path and an empty path as failure alike.
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        callback.onDataReady(file);
                    } else {
                        String message = "Failed to find file path for: ";
                        callback.onLoadFailed(new FileNotFoundException(message + uri));
                    }
                    return;
                }
            case 1:
                {   DataTypeHolder holder = (DataTypeHolder) data;
                    int dataType = holder.type;
                    byte[] fixed = (byte[]) source;
                    // Both wrappers share the array without copying, so later changes to it show
                    // in the delivered data.
                    var result = dataType == 19 ? ByteBuffer.wrap(fixed) : new ByteArrayInputStream(fixed);
                    callback.onDataReady(result);
                    return;
                }
            default:
                try {
                    // IllegalArgumentException from decoding goes to onLoadFailed, and other
                    // exceptions propagate.
                    var data = AdConsent.dataUrlToStream((String) source);
                    this.data = data;
                    callback.onDataReady(data);
                } catch (IllegalArgumentException e) {
                    callback.onLoadFailed(e);
                }
        }
    }

    @Override
    public final DataSourceType getDataSource() {
        return DataSourceType.LOCAL;
    }

    /**
     * Only the url is kept; sourceType 2 selects data URL decoding.
     */
    public LocalDataFetcher(String url, AdConsent ignoredConsent) {
        sourceType = 2;
        source = url;
    }

    /**
     * type picks the branch in every switch, so source and data must have the types that branch
     * casts them to.
     */
    public LocalDataFetcher(int type, Object source, Object data) {
        sourceType = type;
        this.source = source;
        this.data = data;
    }
}
