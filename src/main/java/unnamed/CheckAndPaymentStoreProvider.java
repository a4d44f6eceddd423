/*
 * A zero-argument Kotlin function whose index, fixed at construction, picks what invoke returns.
 * Index 0 returns the payment activity's ViewModelStore, and every other index returns its default
 * ViewModel creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;

public final class CheckAndPaymentStoreProvider implements Function0 {
    
    /**
     * Set once in the constructor; only the value 0 is distinguished, and all other values behave
     * alike.
     */
    public final int index;
    
    public final CheckAndPaymentActivity activity;

    public CheckAndPaymentStoreProvider(CheckAndPaymentActivity checkAndPaymentActivity, int i) {
        this.index = i;
        this.activity = checkAndPaymentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
