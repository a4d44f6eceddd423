/*
 * Deferred UI action bound to a SearchEpisodeFragment, with behaviour picked by a mode fixed at
 * construction. The search path cancels any earlier search subscription, sets the view model to
 * loading, and subscribes to the repository's episode search on the shared worker scheduler,
 * delivering results on the Android main thread through a ResponseSubscriber wrapping a
 * DispatchingApiCallback. When the keyword or podcast id is missing it only logs. The focus path
 * does nothing if the fragment has no activity.
 */
package unnamed;

import rx.Observable;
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
    public final SearchEpisodeFragment fragment;

    public SearchOrFocusTask(SearchEpisodeFragment speechFragment, int i) {
        this.mode = i;
        this.fragment = speechFragment;
    }

    // Mode 0 runs the episode search; any other mode focuses the search input and shows the keyboard
    @Override
    public final void run() {
        int i = this.mode;
        SearchEpisodeFragment speechFragment = this.fragment;
        switch (i) {
            case 0:
                final EpisodeSearchViewModel viewModel = speechFragment.getViewModel();
                ActivityMyDraftsBinding binding = speechFragment.binding;
                // If binding is still null the Kotlin intrinsic throws
                // UninitializedPropertyAccessException, so the following throw null is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String keyword = ((EditText) binding.placeholderView).getText().toString();
                // activity may be null when the fragment is detached; it is passed on unchecked to
                // the callback and subscriber.
                final FragmentActivity activity = speechFragment.getActivity();

                String podcastId = viewModel.podcastId;
                // TextUtils.isEmpty treats null and zero-length alike, so a null podcast id also
                // takes the logging branch.
                if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(podcastId)) {
                    // Dropping the previous subscription first keeps an older response from being
                    // delivered after a newer query starts.
                    TaskUtils.unsubscribeQuietly(viewModel.searchSubscription);
                    viewModel.setLoading(true);
                    // The repository comes from the searchState value; if that value is null, the
                    // getClass call below throws NullPointerException.
                    EpisodeRepository repository = (EpisodeRepository) viewModel.searchState.getValue();
                    DispatchingApiCallback callback = new DispatchingApiCallback(activity, viewModel, 11);
                    repository.getClass();
                    Observable<EpisodeList> request = repository.searchEpisode(keyword, podcastId);
                    request.getClass();
                    // The request runs on the worker scheduler while results are observed on the
                    // main thread, where the callback and activity are used.
                    Observable<EpisodeList> scheduled = request.subscribeOn(SchedulerProvider.getInstance().workerScheduler)
                            .observeOn(AndroidSchedulers.mainThread());
                    // Stored so the next search can cancel this one.
                    viewModel.searchSubscription = scheduled.subscribe(new ResponseSubscriber(callback, activity));
                    return;
                } else {
                    // No request is made and the loading state is left unchanged.
                    Logger2 logger = AppLog.logger;
                    logger.tag("PODCAST-SEARCH");
                    logger.log(null, "do search keyword or podcast id is empty, keyword = " + keyword + ", podcastId = " + podcastId);
                    return;
                }
            default:
                if (speechFragment.getActivity() != null) {
                    ActivityMyDraftsBinding binding2 = speechFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding2.placeholderView).requestFocus();
                    ActivityMyDraftsBinding binding3 = speechFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding3.placeholderView).setFocusable(true);
                    Context activity2 = speechFragment.getActivity();
                    // getActivity is read again here, so manager can be null if the fragment
                    // detached after the earlier check; it is passed to KeyboardUtils as is.
                    InputMethodManager manager = (InputMethodManager) (activity2 != null
                            ? activity2.getSystemService("input_method") : null);
                    ActivityMyDraftsBinding binding4 = speechFragment.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    KeyboardUtils.showKeyboard(manager, (EditText) binding4.placeholderView);
                    return;
                }
                return;
        }
    }
}
