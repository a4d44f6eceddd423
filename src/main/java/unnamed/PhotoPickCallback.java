/*
 * Receives results for PickAndCropImageActivity. As an RxJava error action, it logs the failure
 * and shows the invalid_param toast. As an activity result callback, it loads each picked image
 * URI into the activity.
 */
package unnamed;

import android.widget.Toast;
import rx.functions.Action1;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;

import java.util.Iterator;
import java.util.List;

public final class PhotoPickCallback implements ActivityResultCallback<List<Uri>>, Action1<Throwable> {
    public final PickAndCropImageActivity activity;

    public PhotoPickCallback(PickAndCropImageActivity pickAndCropImageActivity) {
        this.activity = pickAndCropImageActivity;
    }

    @Override
    public final void call(Throwable obj) {
        Object[] objArr = {obj};
        Bitmap cachedBitmap = PickAndCropImageActivity.cachedBitmap;
        Logger4.error("error: %s", objArr);
        Context context = this.activity;
        AppUtils2.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.invalid_param));
    }

    @Override
    public final void onActivityResult(List<Uri> obj) {
        PickAndCropImageActivity pickAndCropImageActivity = this.activity;
        List list = (List) obj;
        Bitmap cachedBitmap = PickAndCropImageActivity.cachedBitmap;
        // An empty list does nothing. With several URIs, each one is loaded in turn, and the
        // static cachedBitmap is recycled before every load.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            Log.d("PICKIMG", "Photo Picker URIs count: " + uri);
            Logger4.d("on activity result: " + uri);
            try {
                Bitmap bitmap = PickAndCropImageActivity.cachedBitmap;
                // The field is read afresh on every pass, so whatever cachedBitmap holds at that
                // moment is recycled before the next image loads.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                pickAndCropImageActivity.loadImage(uri);
            } catch (Throwable th) {
                // A failure on one URI is logged and the loop goes on to the next.
                Logger4.error(SharedUtils.concatWithThrowable("error: ", th));
            }
        }
    }
}
