package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.elrinix.app.podcast.model.json.MonthlyTopHostsResult;

/**
 * Action 0 loads the result and blocks on execute(), so it must run off the main thread. Action 1
 * publishes that result to the view model.
 */
public final class MonthlyTopHostsFetcher implements Function1 {
    public final int action;
    public final LiveShowsViewModel viewModel;

    @Override
    public final Object invoke(Object input) {
        try {
            int action = this.action;
            LiveShowsViewModel liveShowsViewModel = this.viewModel;
            switch (action) {
                case 0:
                    String str = (String) input;
                    liveShowsViewModel.subscriptions.getClass();
                    MonthlyTopHostsResult monthlyTopHostsResult = null;
                    try {
                        // The cache is tried first. Unreadable cached JSON is logged and treated
                        // as a miss.
                        String cachedJson = Analytics.getInstance().getString("monthly_top_hosts");
                        if (cachedJson != null) {
                            Lazy lazy = LazyHolder.lazyInstance;
                            monthlyTopHostsResult = (MonthlyTopHostsResult) AppUtils5.getJsonParser().fromJson(cachedJson, new MonthlyTopHostsTypeToken().getType());
                        }
                    } catch (Exception e) {
                        Logger4.error("monthly top host error: " + e);
                    }
                    if (monthlyTopHostsResult == null) {
                        monthlyTopHostsResult = ApiClient.getService().reqMonthlyTopHosts().execute().body();
                        // Only a non-null body is cached. A null body is returned uncached, so the
                        // next call goes to the network again.
                        if (monthlyTopHostsResult != null) {
                            Lazy lazy = LazyHolder.lazyInstance;
                            Analytics.getInstance().put(3600, "monthly_top_hosts", AppUtils5.toJson(monthlyTopHostsResult));
                        }
                    }
                    Logger2 printer = Logger4.printer;
                    printer.tag("LIVE-AUDIO-MODEL");
                    printer.log("request monthly top hosts = " + (monthlyTopHostsResult != null ? monthlyTopHostsResult.getError() : null));
                    return monthlyTopHostsResult;
                default:
                    MonthlyTopHostsResult monthlyTopHostsResult2 = (MonthlyTopHostsResult) input;
                    // Loading is cleared even on failure. A null result keeps the previously shown
                    // hosts.
                    liveShowsViewModel.isLoading.setValue(Boolean.FALSE);
                    if (monthlyTopHostsResult2 != null) {
                        liveShowsViewModel.liveData.setValue(monthlyTopHostsResult2);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as those from execute() propagate unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public MonthlyTopHostsFetcher(LiveShowsViewModel liveShowsViewModel, int action) {
        this.action = action;
        this.viewModel = liveShowsViewModel;
    }
}
