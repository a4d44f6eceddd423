/*
 * Creates the premium subscription view model from the stored app and promo flag.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elrinix.app.podcast.app.App;

public final class PremiumViewModelFactory implements ViewModelProvider.Factory {
    public final App app;
    public final boolean showPromo;

    public PremiumViewModelFactory(App app, boolean showPromo) {
        this.app = app;
        this.showPromo = showPromo;
    }

    @Override
    public final ViewModel create(Class aClass) {
        // The requested class is only checked for null. Whatever class is asked for, a
        // SubscriptionViewModel is returned.
        aClass.getClass();
        return new SubscriptionViewModel(this.app, this.showPromo);
    }
}
