/*
 * Wraps one of four static calls in a Callable, picked by the kind code and given the stored
 * target and argument. Kind 0 passes a config cache client and a config container; kinds 1 and 2
 * pass a bitmap loader with a byte array or a Uri; any other kind passes a remote config instance
 * and its settings.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSourceBitmapLoader;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public DispatchCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        // The casts throw ClassCastException if the target and argument do not match the kind.
        switch (i) {
            case 0:
                return ConfigCacheClient.b((ConfigCacheClient) obj2, (ConfigContainer) obj);
            case 1:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) obj2, (byte[]) obj);
            case 2:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) obj2, (Uri) obj);
            default:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) obj2, (FirebaseRemoteConfigSettings) obj);
        }
    }
}
