/*
 * Callable whose taskType picks one of several library operations on target. Type 0 runs a
 * campaign cache call, type 1 reads config storage, type 2 runs a Crashlytics core call, and type
 * 3 returns the remote config default. Every other type fetches Crashlytics settings over HTTP.
 * Wrapping each operation in a Callable lets it be submitted to an executor.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ServiceTaskCallable implements Callable {
    public final int taskType;
    public final Object target;

    public ServiceTaskCallable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.taskType) {
            case 0:
                return CampaignCacheClient.a((CampaignCacheClient) target);
            case 1:
                return ((ConfigStorageClient) target).read();
            case 2:
                return CrashlyticsCore.b((CrashlyticsCore) target);
            case 3:
                return ((RemoteConfigComponent) target).getDefault();
            default:
                // target must be a LibraryRoleHolder whose value is a SettingsController backed by
                // a SettingsHttpCall; otherwise the casts throw.
                SettingsController settingsController = (SettingsController) ((LibraryRoleHolder) target).value;
                SettingsHttpCall settingsCall = (SettingsHttpCall) settingsController.settingsSpiCall;
                String url = settingsCall.url;
                SettingsQuery settingsRequest = settingsController.settingsRequest;
                Logger logger = settingsCall.logger;
                JSONObject settingsJson = null;
                CrashlyticsWorkers.checkBlockingThread();
                try {
                    HashMap queryParams = SettingsHttpCall.buildQueryParams(settingsRequest);
                    // The GET request is built from the settings query parameters, a user agent
                    // carrying the SDK version and fixed headers, and then applyHeaders adds the
                    // per-request headers.
                    HttpGetRequest request = settingsCall.requestFactory.buildHttpGetRequest(url, queryParams).header("User-Agent", "Crashlytics Android SDK/" + CrashlyticsCore.getVersion()).header("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
                    SettingsHttpCall.applyHeaders(request, settingsRequest);
                    logger.d("Requesting settings from ".concat(url));
                    logger.v("Settings query params were: " + queryParams);
                    settingsJson = settingsCall.parseResponse(request.execute());
                } catch (IOException e) {
                    logger.e("Settings request failed.", e);
                }
                return settingsJson;
        }
    }
}
