/*
 * Click handler for DownloadPodcastSettingsFragment whose mode picks the argument to applyToAll:
 * mode 0 passes false and any other mode passes true. Neither branch does anything while the
 * fragment's progress bar is visible, so clicks made during that time are dropped.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.elrinix.app.podcast.ui.personalcenter.downloadssettings.DownloadPodcastSettingsFragment;

public final class DownloadSettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadPodcastSettingsFragment fragment;

    public DownloadSettingsClickListener(DownloadPodcastSettingsFragment downloadPodcastSettingsFragment, int i) {
        this.mode = i;
        this.fragment = downloadPodcastSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        DownloadPodcastSettingsFragment downloadPodcastSettingsFragment;
        switch (this.mode) {
            case 0:
                downloadPodcastSettingsFragment = this.fragment;
                // clicks are ignored while the progress bar is shown
                if (!((ProgressBar) downloadPodcastSettingsFragment.binding.progressView).isShown()) {
                    AppLog.debug("all click on");
                    downloadPodcastSettingsFragment.applyToAll(false);
                }
                return;
            default:
                // Same guard as mode 0; the only difference is the true passed to applyToAll, so
                // keep the two branches in step when changing the check.
                downloadPodcastSettingsFragment = this.fragment;
                if (!((ProgressBar) downloadPodcastSettingsFragment.binding.progressView).isShown()) {
                    AppLog.debug("all click on");
                    downloadPodcastSettingsFragment.applyToAll(true);
                }
                return;
        }
    }
}
