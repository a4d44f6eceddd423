/*
 * Supplies a value from the activity that hosts an EpisodeChaptersDialog, chosen by kind. Kind 0
 * returns the activity's ViewModelStore, and any other kind returns its default view-model
 * creation extras. requireActivity throws when the dialog is not attached, so invoke must run
 * while it is attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.elrinix.app.podcast.ui.player.EpisodeChaptersDialog;

public final class ChaptersDialogStoreProvider extends BaseLambda implements ValueProvider {
    public final int kind;
    public final EpisodeChaptersDialog dialog;

    public ChaptersDialogStoreProvider(EpisodeChaptersDialog episodeChaptersDialog, int i) {
        super(0);
        this.kind = i;
        this.dialog = episodeChaptersDialog;
    }

    @Override // unnamed.ValueProvider
    public final Object invoke() {
        Fragment fragment = this.dialog;
        switch (this.kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
