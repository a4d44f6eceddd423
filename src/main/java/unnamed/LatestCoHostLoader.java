/*
 * Runs the two steps of a latest co-host request, picked by the mode given at construction. Mode 0
 * ignores its argument, sends the view model's category id and name to the service, executes the
 * call in place and returns the response body, which may be null. Any other mode takes that
 * result, replaces the view model's item list with its hosts, publishes the result and clears the
 * loading flag. Exceptions from either step are rethrown unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.elrinix.app.podcast.model.LatestCoHostResult;
import com.elrinix.app.podcast.model.LiveCoHostInfo;

import java.util.ArrayList;
import java.util.List;

public final class LatestCoHostLoader implements Function1 {
    public final int mode;
    public final MainViewModel viewModel;

    public LatestCoHostLoader(MainViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int mode = this.mode;
            MainViewModel viewModel = this.viewModel;
            switch (mode) {
                case 0:
                    {
                        // requests the latest co-hosts from the server
                        Integer integer = (Integer) o;
                        String categoryId = viewModel.categoryId;
                        String categoryName = viewModel.categoryName;
                        return ApiClient.getService().reqLatestCoHosts(categoryId, categoryName).execute().body();
                    }
                default:
                    {
                        // publishes the result and refreshes the co-host list
                        ArrayList coHosts = viewModel.items;
                        LatestCoHostResult result = (LatestCoHostResult) o;
                        // A null result or a null host list keeps the old list, but the result,
                        // even when null, is still published and loading is cleared.
                        if (result != null) {
                            List<LiveCoHostInfo> hosts = result.getHosts();
                            if (hosts != null) {
                                Logger4.debug("req latest co hosts add all list");
                                coHosts.clear();
                                coHosts.addAll(hosts);
                            }
                        }
                        viewModel.latestCoHost.setValue(result);
                        viewModel.getLoadingData().postValue(Boolean.FALSE);
                        int size = coHosts.size();
                        Logger4.debug("req latest co hosts result = " + result + ", co host list size = " + size);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable t) {
            // Any Throwable, checked ones included, leaves as itself rather than wrapped in
            // another exception.
            throw LatestCoHostLoader.rethrowUnchecked(t);
        }
    }

    /**
     * The cast to the caller-inferred T is unchecked, so a checked exception is thrown without a
     * throws clause. The method never returns, and its RuntimeException return type only lets
     * callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }
}
