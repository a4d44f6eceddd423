/*
 * A Kotlin zero-argument lambda that, each time it is invoked, returns the default ViewModel
 * factory of the activity hosting the chapters dialog, not the dialog's own factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.elrinix.app.podcast.ui.player.EpisodeChaptersDialog;

public final class DialogViewModelFactoryProvider extends Lambda implements Function0 {
    
    public final EpisodeChaptersDialog dialog;

    public DialogViewModelFactoryProvider(EpisodeChaptersDialog episodeChaptersDialog) {
        super(0);
        this.dialog = episodeChaptersDialog;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the dialog is not attached, so invoke
        // only while the dialog has an activity.
        return this.dialog.requireActivity().getDefaultViewModelProviderFactory();
    }
}
