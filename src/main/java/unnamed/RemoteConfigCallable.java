/*
 * Callable that runs one of two FirebaseRemoteConfig operations chosen by $kind: 0 returns
 * FirebaseRemoteConfig.i(config), and every other value returns config.getInfo().
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable
{
    public final int $kind;
    
    public final FirebaseRemoteConfig config;
    
    public RemoteConfigCallable(final FirebaseRemoteConfig config, final int $kind) {
        this.$kind = $kind;
        this.config = config;
    }
    
    @Override
    public final Object call() {
        final int $kind = this.$kind;
        final FirebaseRemoteConfig config = this.config;
        switch ($kind) {
            // This branch handles any $kind other than 0, negative values included.
            default: {
                return config.getInfo();
            }
            case 0: {
                return FirebaseRemoteConfig.i(config);
            }
        }
    }
}
