package unnamed;

import com.elrinix.app.podcast.ui.login.WelcomeActivity;

public final class WelcomeViewModelFactoryGetter implements zr1 {
    public final WelcomeActivity welcomeActivity;

    public WelcomeViewModelFactoryGetter(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public final Object invoke() {
        return welcomeActivity.getDefaultViewModelProviderFactory();
    }
}
