/*
 * Wraps AsyncQueryHandler over a given ContentResolver, adding no callbacks or behaviour.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public final class ContentQueryHandler extends AsyncQueryHandler {
    public ContentQueryHandler(ContentResolver contentResolver) {
        super(contentResolver);
    }
}
