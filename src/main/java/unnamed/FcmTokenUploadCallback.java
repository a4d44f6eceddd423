package unnamed;

import android.content.Context;

/**
 * The answer to uploading a changed FCM token (me/updateFcmToken): once the server has it, the
 * changed flag is cleared so the next start does not send it again; a failure keeps the flag.
 */
public final class FcmTokenUploadCallback implements ObserverCallback {
    public final Context context;

    public FcmTokenUploadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(Object obj) {
        Logger4.debug("fcm token uploaded");
        TokenStorage.putBoolean(context, "fcmtoken_changed_key", false);
    }

    @Override
    public void onError2(String errorMsg) {
        Logger4.error("fcm token upload failed: %s", errorMsg);
    }
}
