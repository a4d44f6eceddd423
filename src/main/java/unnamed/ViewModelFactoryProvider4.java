/*
 * Returns the given activity's default ViewModel provider factory on each call, as a Kotlin
 * no-argument function for callers that take one.
 */
package unnamed;

import com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity;

public final class ViewModelFactoryProvider4 implements kotlin.jvm.functions.Function0 {
    public final SelectIntroOutroActivity activity;

    public ViewModelFactoryProvider4(SelectIntroOutroActivity selectIntroOutroActivity) {
        this.activity = selectIntroOutroActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
