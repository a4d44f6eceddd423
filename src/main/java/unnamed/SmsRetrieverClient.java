/*
 * Client base wired to one shared static API descriptor named "SmsRetriever.API", built from a
 * client key and builder. Both constructors pass it with an empty config and default settings; the
 * Activity form passes the activity as the second argument, and the Context form passes null
 * there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class SmsRetrieverClient extends TaskSource {
    private static final ApiClientKey clientBuilder = new ApiClientKey();
    private static final ApiClientBuilder clientSettings = new SwitchingClientBuilder(6);
    private static final ApiDescriptor API = new ApiDescriptor("SmsRetriever.API", clientSettings, clientBuilder);

    public SmsRetrieverClient(Activity activity) {
        super(activity, activity, API, ConfigKey.EMPTY, ApiSettings.DEFAULT);
    }

    public SmsRetrieverClient(Context context) {
        super(context, null, API, ConfigKey.EMPTY, ApiSettings.DEFAULT);
    }
}
