/*
 * Supplies the WelcomeActivity's default ViewModelProvider factory on demand, asking the activity
 * again on each invoke instead of caching the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;

public final class WelcomeViewModelFactoryGetter implements Function0 {
    public final WelcomeActivity welcomeActivity;

    public WelcomeViewModelFactoryGetter(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public final Object invoke() {
        return welcomeActivity.getDefaultViewModelProviderFactory();
    }
}
