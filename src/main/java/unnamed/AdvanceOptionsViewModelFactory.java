/*
 * Wraps an advance-options activity as a no-argument Kotlin function that, on each call, returns
 * that activity's default ViewModel provider factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.publish.editepisode.AdvanceOptionsActivity;

public final class AdvanceOptionsViewModelFactory implements Function0 {
    public final AdvanceOptionsActivity activity;

    public AdvanceOptionsViewModelFactory(AdvanceOptionsActivity advanceOptionsActivity) {
        this.activity = advanceOptionsActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
