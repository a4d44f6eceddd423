/*
 * Supplies an AiStateActivity's ViewModel pieces on demand: invoke returns the ViewModelStore for
 * kind 0 and the default creation extras for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;

public final class AiStateStoreSupplier implements Function0 {

    public final int kind;
    public final AiStateActivity activity;

    public AiStateStoreSupplier(AiStateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> this.activity.getViewModelStore();
            default -> this.activity.getDefaultViewModelCreationExtras();
        };
    }
}
