package unnamed;

import com.elrinix.app.podcast.ui.downloads.DownloadedFragment;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.lidroid.xutils.db.table.DbModel;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import rx.functions.Action1;

/**
 * The ungrouped downloads' batch delete (DownloadedFragmentObserver kind 3): on the io thread the episodes marked
 * is_selected lose their downloads; then the list is read again and remove mode ends.
 */
public final class BatchDeleteHandler implements Action1<Integer> {
    public final DownloadedFragment fragment;

    public BatchDeleteHandler(DownloadedFragment fragment) {
        this.fragment = fragment;
    }

    /** Removes the downloads of the episodes marked is_selected; how many. */
    public Integer deleteSelected(List episodes) {
        DownloadFileManager files = new DownloadFileManager();
        int removed = 0;
        for (Object episode : episodes) {
            if (((DbModel) episode).getBoolean("is_selected")) {
                files.removeDownloadById(((DbModel) episode).getString("id"));
                removed++;
            }
        }
        return removed;
    }

    @Override
    public void call(Integer removed) {
        CountViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(CountViewModel.class);
        EpisodeDownloadsActivity activity = (EpisodeDownloadsActivity) fragment.requireActivity();
        activity.isRemoveMode = false;
        activity.refreshRightButton(); // the bar goes, the view model's remove mode is 0
        viewModel.refreshDownloads();
    }
}
