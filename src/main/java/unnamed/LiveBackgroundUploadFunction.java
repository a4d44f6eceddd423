/*
 * Uploads a live background image in three blocking steps and returns the LiveBackgroundBean the
 * last step yields. It fetches upload form data for the user, uploads with that data and mimeType,
 * then parses a key and bucket from the upload result and registers them for liveId. Each failed
 * step calls callback.onFailure(null), and the result is whatever resultHolder then holds. The
 * Retrofit execute() calls block, so this must run off the Android main thread.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;
import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.LiveBackgroundBean;
import com.elrinix.app.podcast.model.json.EditPdcBean;

public final class LiveBackgroundUploadFunction implements Function1 {
    public final LiveThemeViewModel holder;
    public final String accessToken;
    public final long userId;
    public final String mimeType;
    public final Ref.ObjectRef resultHolder;
    public final String liveId;
    public final DispatchingApiCallback callback;

    public LiveBackgroundUploadFunction(LiveThemeViewModel holder, String accessToken, long userId, String mimeType, Ref.ObjectRef resultHolder, String liveId, DispatchingApiCallback callback) {
        this.holder = holder;
        this.accessToken = accessToken;
        this.userId = userId;
        this.mimeType = mimeType;
        this.resultHolder = resultHolder;
        this.liveId = liveId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Integer position = (Integer) obj;
            EditPdcBean data = ApiClient.getApi().requestMePhotoFormData(accessToken, userId).execute().body();
            Logger4.d("request live bg image upload first = %s", data);
            Ref.ObjectRef resp = resultHolder;
            DispatchingApiCallback callback = this.callback;
            // A null body or a non-null error field both count as a failed form-data request.
            if (data != null && data.getError() == null) {
                String result = AppHelpers.uploadPhoto(data.getForm_data(), mimeType);
                Logger4.d("upload live theme upload 2 aws result = " + result);
                if (result != null) {
                    String key = AppHelpers.extractKey(result);
                    String bucket = AppHelpers.extractBucket(result);
                    Logger4.d(StringFormatter2.concat("upload live theme upload 2 key = ", key, ", bucket = ", bucket));
                    // Both key and bucket must be parsed from the upload result; if either is
                    // missing, the whole upload fails.
                    if (key != null && bucket != null) {
                        // This request passes a null token, unlike the first one. Its body goes
                        // into the shared resultHolder, so the caller can read it there as well; a
                        // null body is returned without calling onFailure.
                        LiveBackgroundBean body2 = ApiClient.getApi().reqLiveBgImage(null, liveId, bucket, key).execute().body();
                        Logger4.d("request live bg image upload last result: %s", body2);
                        resp.element = body2;
                    } else {
                        callback.onFailure(null);
                        Logger4.error("upload live theme upload 2 failed:key = null, bucket = null!");
                    }
                } else {
                    callback.onFailure(null);
                    Logger4.error("upload live theme upload 2 failed:result = null!");
                }
            } else {
                callback.onFailure(null);
            }
            // On every failure path resultHolder is left untouched, so this returns its earlier
            // element, possibly null.
            return (LiveBackgroundBean) resp.element;
        } catch (Throwable e) {
            // Any throwable, checked or not, is rethrown unchanged without being declared.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
