package unnamed;

import com.elrinix.app.podcast.ui.downloads.DownloadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs on the main thread after the downloading screen's batch delete: 1 reloads the list. */
public final class DownloadingCallback implements Function0<Object> {
    private final DownloadingFragment fragment;
    private final int kind;

    public DownloadingCallback(DownloadingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The fragment may have left the screen while the delete ran; then there is nothing to show.
        if (kind == 1 && fragment.isAdded()) {
            fragment.load();
        }
        return Unit.INSTANCE;
    }
}
