/*
 * Runs as an RxJava completion action for the download settings screen. Index 0 marks the end of
 * loading the switch data, and any other index marks the end of saving it. Either way it logs
 * which step finished, tells the activity's RecyclerView adapter to rebind every row, and hides
 * the loading view held by the activity's binding.
 */
package unnamed;

import rx.functions.Action0;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.personalcenter.DownloadPodcastSettingsActivity;

public final class DownloadSettingsCallback implements Action0 {
    public final DownloadPodcastSettingsActivity activity;
    /**
     * Selects the branch in call: 0 means load, and every other value, negatives included, means
     * save.
     */
    public final int index;

    public DownloadSettingsCallback(DownloadPodcastSettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void call() {
        int type = this.index;
        DownloadPodcastSettingsActivity activity;

        switch (type) {
            case 0:
                Logger4.debug("load switch data completed");
                activity = this.activity;
                RecyclerView.Adapter adapter = activity.adapter;
                // Fails if the activity's adapter or binding has not been assigned yet.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    // Never reached, because the Kotlin helper above always throws; the throw only
                    // tells the compiler that this path ends here.
                    throw null;
                }

                // Rebinds the whole list rather than a range, so every switch row shows the state
                // left by the finished load or save.
                adapter.notifyDataSetChanged();
                ActivityDownloadPodcastSettingsBinding fragmentBinding = activity.getBinding();
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                fragmentBinding.loadingView.setVisibility(View.GONE);
                break;
            // The save branch repeats the load steps exactly; only the log message differs.
            default:
                Logger4.debug("save switch data completed");
                activity = this.activity;

                RecyclerView.Adapter savedAdapter = activity.adapter;
                if (savedAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                savedAdapter.notifyDataSetChanged();
                ActivityDownloadPodcastSettingsBinding savedBinding = activity.getBinding();
                if (savedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                savedBinding.loadingView.setVisibility(View.GONE);
        }
    }
}
