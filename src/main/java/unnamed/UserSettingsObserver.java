/*
 * RxJava Subscriber whose behavior is chosen by constructor. The one-argument form (kind 1)
 * forwards a CommonBean result to the ApiCallback, and on error logs first and then forwards the
 * error message. The two-argument form (kind 0) persists received UserSettings and then reports
 * settings back. Completion does nothing in either kind.
 */
package unnamed;

import android.content.Context;

import kotlin.Lazy;
import rx.Subscriber;

import com.elrinix.app.podcast.model.UserSettings;
import com.elrinix.app.podcast.model.json.CommonBean;

public final class UserSettingsObserver
        extends Subscriber {
    public final int kind;
    public final ApiCallback callback;

    public UserSettingsObserver(ApiCallback apiCallback) {
        this.kind = 1;
        this.callback = apiCallback;
    }

    @Override
    public void onCompleted() {
        switch (this.kind) {
            default: {
                return;
            }
            case 0:
        }
    }

    public UserSettingsObserver(UserSettingsRepository userSettingsRepository, ApiCallback apiCallback) {
        this.kind = 0;
        this.callback = apiCallback;
    }

    @Override
    public void onError(Throwable e) {
        switch (this.kind) {
            default: {
                Logger4.error("update usersettings error:%s", e.toString());
                this.callback.onFailure(e.getMessage());
                return;
            }
            case 0:
        }
        this.callback.onFailure(e.getMessage());
    }

    @Override
    public void onNext(Object object) {
        switch (this.kind) {
            default: {
                this.callback.onSuccess((CommonBean)object);
                return;
            }
            case 0:
        }
        // The settings are saved as JSON under user_settings in the callback's context. A failure
        // to save is logged and does not stop the flow.
        UserSettings userSettings = (UserSettings)object;
        Context context = this.callback.context;
        try {
            Lazy lazy = LazyHolder.lazyInstance;
            TokenStorage.putString(context, "user_settings", AppUtils5.toJson(userSettings));
        }
        catch (Exception exception) {
            Logger4.error("error: %s", exception);
        }
        Logger4.info("get user settings=%s", new Object[]{userSettings});
        // The callback gets settings read back through UserSettingsRepository, not the received
        // object, so the result depends on what loadUserSettings reads after the save attempt.
        this.callback.onSuccess(UserSettingsRepository.loadUserSettings(context));
    }

    private void releaseResources() {
    }

    private void cancel() {
    }
}
