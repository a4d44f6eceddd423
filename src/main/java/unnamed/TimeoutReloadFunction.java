package unnamed;

import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rx.functions.Func1;

/**
 * Runs on io: syncs the followed podcasts with the server (FetchBlock's sync step, which runs only
 * when its timeout flag has expired and a network is there); the fragment then reloads its list.
 */
public final class TimeoutReloadFunction implements Func1<Object, Object> {
    public final int kind;
    public final FollowingFolderViewModel viewModel;
    public final String timeoutConfig;

    public TimeoutReloadFunction(int kind, FollowingPdcFragment fragment, String timeoutConfig) {
        this.kind = kind;
        // Taken on the main thread, where the view model provider may be used.
        this.viewModel = fragment.getViewModel();
        this.timeoutConfig = timeoutConfig;
    }

    @Override
    public Object call(Object ignored) {
        Logger.d("timeout = %s", timeoutConfig);
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchBlock(viewModel, null, 2));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }
}
