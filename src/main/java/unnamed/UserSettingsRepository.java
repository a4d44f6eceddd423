/*
 * Loads, caches and updates the user's settings. A local copy is kept as JSON under the
 * "user_settings" key, and reading it back falls back to a default settings object built with
 * "yes". Network requests run on the IO scheduler and deliver results on the Android main thread
 * to a UserSettingsObserver wrapping the caller's subscriber. Resending the verification email is
 * a blocking call.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import android.content.Context;

import com.elrinix.app.podcast.model.UserSettings;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.lang.reflect.Type;

public final class UserSettingsRepository extends ApiCallback {

    public UserSettingsRepository() {}

    /** Asks the server to mail the address-verification link again (me/verifyEmail); null when unreachable. */
    public final CommonBean resendVerifyEmail() {
        try {
            // execute() runs the Retrofit call synchronously and blocks the calling thread; a
            // non-success response yields a null body.
            return ApiClient.getService().requestResendEmail().execute().body();
        } catch (java.io.IOException e) {
            Logger4.e("error: %s", e);
            return null;
        }
    }

    public static UserSettings loadUserSettings(Context context) {
        // The default is returned when nothing is stored or when the stored JSON fails to parse.
        UserSettings settings = new UserSettings(new UserSettings.Settings("yes"));
        String jsonString = TokenStorage.getString(context, "user_settings", null);
        Logger4.d("read from sp jsonString = %s", new Object[]{jsonString});
        if (jsonString != null) {
            Type type = new TypeToken<UserSettings>() {}.getType();
            try {
                settings = (UserSettings) AppUtils5.fromJson(jsonString, type);
                Logger4.e("isAllow_notification:" + settings.getSettings().getAllow_notification());
            } catch (Exception e2) {
                Logger4.e("error: %s", new Object[]{e2});
            }
        }
        return settings;
    }

    public static void saveUserSettings(UserSettings userSettings, Context context) {
        try {
            TokenStorage.putString(context, "user_settings", AppUtils5.toJson(userSettings));
        } catch (Exception e) {
            Logger4.e("error: %s", e);
        }
    }

    public final Subscription requestUserSettings2(ApiCallback subscriber) {
        Observable<UserSettings> observableGet = ApiClient.getService().requestUserSettings();
        observableGet.getClass();
        // subscribeOn moves the request onto the IO scheduler, and observeOn delivers results on
        // the main thread.
        Observable observable2 = observableGet.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
        // Unlike the update call below, this observer is also given this repository.
        return observable2.subscribe(new UserSettingsObserver(this, subscriber));
    }

    public static Subscription updateUserSettings2(String uid, String allowNotification, ApiCallback subscriber) {
        Observable<CommonBean> requestUserSettings = ApiClient.getService().updateUserSettings(uid, allowNotification);
        requestUserSettings.getClass();
        Observable observser2 = requestUserSettings.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
        return observser2.subscribe(new UserSettingsObserver(subscriber));
    }

    public UserSettingsRepository(int i) {}
}
