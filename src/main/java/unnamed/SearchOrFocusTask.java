package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.elrinix.app.podcast.model.json.EpisodeList;

public final class SearchOrFocusTask implements Runnable {

    public final int mode;
    public final SpeechFragment fragment;

    public SearchOrFocusTask(SpeechFragment speechFragment, int i) {
        this.mode = i;
        this.fragment = speechFragment;
    }

    // Mode 0 runs the episode search; any other mode focuses the search input and shows the keyboard
    @Override
    public final void run() {
        int i = this.mode;
        SpeechFragment speechFragment = this.fragment;
        switch (i) {
            case 0:
                final EpisodeSearchViewModel viewModel = speechFragment.getViewModel();
                AudioEditBinding binding = speechFragment.binding;
                // A missing binding throws here, so the task must run only while the binding is
                // set.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String keyword = ((EditText) binding.searchInput).getText().toString();
                // This may be null when the fragment is detached, and it is passed on unchanged.
                final FragmentActivity activity = speechFragment.getActivity();

                String podcastId = viewModel.podcastId;
                // Both the keyword and the podcast id must be non-empty. Otherwise only a log line
                // is written and no request is sent.
                if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(podcastId)) {
                    // Any earlier search is unsubscribed first, so only the newest request
                    // delivers results.
                    TaskUtils.unsubscribeQuietly(viewModel.searchSubscription);
                    viewModel.setLoading(true);
                    EpisodeRepository repository = (EpisodeRepository) viewModel.searchState.getValue();
                    DispatchingApiCallback callback = new DispatchingApiCallback(activity, viewModel, 11);
                    repository.getClass();
                    ObservableTask<EpisodeList> request = ApiClient.getService().searchEpisode(keyword, podcastId);
                    request.getClass();
                    // The request runs on the worker scheduler and delivers its results on the
                    // main thread.
                    ObservableTask scheduled = request.subscribeOn(SchedulerProvider.getInstance().workerScheduler)
                            .observeOn(AndroidSchedulers.mainThread());
                    // The subscription is kept so the next search can unsubscribe it.
                    viewModel.searchSubscription = ObservableTask.subscribe(new ResponseSubscriber(callback, activity), scheduled);
                    return;
                } else {
                    Logger2 logger = AppLog.logger;
                    logger.tag("PODCAST-SEARCH");
                    logger.log(null, "do search keyword or podcast id is empty, keyword = " + keyword + ", podcastId = " + podcastId);
                    return;
                }
            default:
                // Nothing happens when the fragment has no activity.
                if (speechFragment.getActivity() != null) {
                    AudioEditBinding binding2 = speechFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding2.searchInput).requestFocus();
                    AudioEditBinding binding3 = speechFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding3.searchInput).setFocusable(true);
                    // getActivity is read again here. A null result leaves manager null, and that
                    // null is passed to showSoftInput.
                    Context activity2 = speechFragment.getActivity();
                    InputMethodManager manager = (InputMethodManager) (activity2 != null
                            ? activity2.getSystemService("input_method") : null);
                    AudioEditBinding binding4 = speechFragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    InputMethodHelper.showSoftInput(manager, (EditText) binding4.searchInput);
                    return;
                }
                return;
        }
    }
}
