/*
 * Lazily supplies the premium-purchase activity's view model store for kind 0, or its default view
 * model creation extras for any other kind, through Kotlin's Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity;

public final class ActivityViewModelProvider2 implements Function0 {
    public final int kind;
    public final BuyPremiumPodcastActivity activity;

    public ActivityViewModelProvider2(BuyPremiumPodcastActivity buyPremiumPodcastActivity, int i) {
        this.kind = i;
        this.activity = buyPremiumPodcastActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
