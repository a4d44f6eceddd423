/*
 * Runs one of two no-argument actions for the relaxation premium purchase screen, picked by kind
 * when invoked: building the premium view-model factory, or closing the screen. Both branches use
 * the activity captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;

import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumFromRelaxationActivity;

public final class BuyPremiumActivityAction implements Function0 {
    public final int kind;
    public final BuyPremiumFromRelaxationActivity activity;

    public BuyPremiumActivityAction(BuyPremiumFromRelaxationActivity buyPremiumFromRelaxationActivity, int i) {
        this.kind = i;
        this.activity = buyPremiumFromRelaxationActivity;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        int i = this.kind;
        final BuyPremiumFromRelaxationActivity buyPremiumFromRelaxationActivity = this.activity;
        switch (i) {
            // Kind 0 returns a PremiumViewModelFactory built from the application context. That
            // context must be the App subclass, or the cast throws ClassCastException. The true
            // flag is passed through as given.
            case 0:
                int requestCode = BuyPremiumFromRelaxationActivity.REQUEST_CODE;
                Context applicationContext = buyPremiumFromRelaxationActivity.getApplicationContext();
                return new PremiumViewModelFactory((App) applicationContext, true);
            // Any other kind finishes the activity, then overrides its exit transition, and
            // returns Unit as the Kotlin function result.
            default:
                int closeRequestCode = BuyPremiumFromRelaxationActivity.REQUEST_CODE;
                buyPremiumFromRelaxationActivity.finish();
                AppUtils2.overrideExitTransition(buyPremiumFromRelaxationActivity);
                return Unit.INSTANCE;
        }
    }
}
