/*
 * Lazy supplier that returns the launcher activity's default ViewModel factory, read only when
 * invoke is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.login.LauncherActivity;

public final class LauncherViewModelFactoryProvider implements Function0 {
    public final LauncherActivity activity;

    public LauncherViewModelFactoryProvider(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
