/*
 * Runs one of two roles, chosen by mode, against the same LiveShowsViewModel2. Mode 0 ignores its
 * Integer argument and yields a LiveCategoryResult, reading cached JSON first and asking the
 * server only when nothing is cached, then marking cached followings in errorStates. Any other
 * mode consumes such a result: it clears the loading flag, then reports an error or refills the
 * shows list in place.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.elrinix.app.podcast.model.FollowingUser;
import com.elrinix.app.podcast.model.LiveCategory;
import com.elrinix.app.podcast.model.LiveCategoryResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class LiveCategoriesLoader implements Function1 {
    public final int mode;
    public final LiveShowsViewModel2 viewModel;

    public LiveCategoriesLoader(LiveShowsViewModel2 vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        Object value = null;
        LiveShowsViewModel2 vmModel = this.viewModel;
        switch (mode) {
            case 0: {
                Integer it = (Integer) o;
                vmModel.showRepository.getClass();
                // A cache hit is parsed from JSON and skips the network; it is not checked for an
                // error or emptiness here.
                String cached = Analytics.getInstance().get("all_live_categories");
                if (cached != null) {
                    Lazy parserHolder = LazyHolder.lazyInstance;
                    Type type2 = new LiveCategoryTypeToken().getType();
                    value = (LiveCategoryResult) AppUtils5.getJsonParser().fromJson(cached, type2);
                }
                Object resultCacheNew = value;

                // Nothing cached: load from the server and cache a non-empty result
                if (resultCacheNew == null) {
                    LiveCategoryResult resultCache = null;
                    try {
                        // The body is kept as the result even when it carries an error, so the
                        // consuming mode can report that error.
                        resultCache = ApiClient.getApi().reqLiveCategories().execute().body();

                        if (resultCache != null) {
                            if (resultCache.getError() == null) {

                                List<LiveCategory> lst = resultCache.getCategories();
                                // Only error-free results with at least one category are cached,
                                // so empty or failed responses are fetched again next time.
                                if ((lst != null ? lst.size() : 0) > 0) {
                                    Lazy parserHolder = LazyHolder.lazyInstance;
                                    String fromBean = AppUtils5.toJson(resultCache);
                                    Analytics.getInstance().put(3600, "all_live_categories", fromBean);
                                }
                            }
                        }

                        Logger4.debug("live categories list = " + resultCache);
                        resultCacheNew = resultCache;
                    } catch (Exception e) {
                        // If execute() throws, resultCache is still null and null is returned; if
                        // caching fails after a fetch, the fetched body is still returned.
                        resultCacheNew = resultCache;
                        Logger4.error("error: %s", e);
                    }
                }

                vmModel.eventBus.getClass();
                // Runs on both the cached and fetched paths, setting each cached following's id to
                // true in errorStates.
                ArrayList lst = FollowHelper.getCachedFollowings();
                for (Object item : lst) {
                    vmModel.errorStates.put(((FollowingUser) item).getId(), true);
                }
                return resultCacheNew;
            }
            default: {
                LiveCategoryResult result = (LiveCategoryResult) o;
                vmModel.loading.setValue(false);
                String error = null;
                if (result != null) {
                    error = result.getError();
                }
                // An error string takes priority over any categories; a null result only clears
                // the loading flag.
                if (error != null) {
                    vmModel.onError(new Exception(result.getError()));
                } else if (result != null) {
                    List lst = result.getCategories();
                    // A missing or empty category list leaves the current shows untouched.
                    if (lst != null && !lst.isEmpty()) {
                        // The list is cleared and refilled in place; if the shows value is null,
                        // nothing is cleared or added.
                        final List list = (List) vmModel.shows.getValue();
                        if (list != null)
                            list.clear();
                        List list2 = (List) vmModel.shows.getValue();
                        if (list2 != null) {
                            lst = result.getCategories();
                            list2.addAll(lst);
                        }

                        // The same list instance is set again so observers learn of the in-place
                        // change.
                        vmModel.shows.setValue((List) vmModel.shows.getValue());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
