/*
 * Handles both outcomes of an episode-info request for EpisodeDetailDialog. eventType 0 treats the
 * value as the loaded Episode and rebinds the dialog; any other value treats it as a Throwable and
 * logs it. Both paths hide the loading bar.
 */
package unnamed;

import android.view.View;
import rx.functions.Action1;
import com.elrinix.app.podcast.model.Episode;

public final class EpisodeInfoCallback implements Action1 {
    public final int eventType;
    public final EpisodeDetailDialog owner;

    public EpisodeInfoCallback(EpisodeDetailDialog episodeDetailDialog, int i) {
        this.eventType = i;
        this.owner = episodeDetailDialog;
    }

    @Override
    public final void call(Object obj) {
        switch (this.eventType) {
            case 0:
                Episode episode = (Episode) obj;
                Object[] objArr = new Object[1];
                // This logs the dialog's episode before it is replaced, not the one just received.
                objArr[0] = this.owner.episode;
                Logger3.debug("request episode info success: %s", objArr);
                // A null result keeps the episode that is already shown.
                if (episode != null) {
                    this.owner.episode = episode;
                    this.owner.bindEpisode(episode);
                }
                this.owner.loadingBar.setVisibility(View.GONE);
                return;
            default:
                Object[] errorArgs = new Object[]{(Throwable) obj};
                this.owner.loadingBar.setVisibility(View.GONE);
                Logger3.error("error: %s", errorArgs);
                return;
        }
    }
}
