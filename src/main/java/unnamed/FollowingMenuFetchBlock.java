package unnamed;

import com.elrinix.app.podcast.model.FollowingMenuListResult;
import com.elrinix.app.podcast.model.json.CommonBean;

import retrofit2.Response;

public final class FollowingMenuFetchBlock extends ys4 implements ps1 {
    public final boolean forceUpdate;

    public FollowingMenuFetchBlock(boolean z, wk0 continuation) {
        super(2, continuation);
        this.forceUpdate = z;
    }

    @Override
    public final wk0 create(Object obj, wk0 continuation) {
        return new FollowingMenuFetchBlock(this.forceUpdate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowingMenuFetchBlock) create((rl0) obj, (wk0) obj2)).invokeSuspend(q35.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dv2.R(obj);
        boolean forceUpdate = this.forceUpdate;
        Logger3.d("request following menu list: forceUpdate = ".concat(String.valueOf(forceUpdate)));
        CommonBean result;
        try {
            result = JobKey.loadFollowingMenuCache();
            // The cached list is used unless it is missing or an update is forced.
            if (result == null || forceUpdate) {
                Response execute = ApiClient.getService().reqFollowingMenuList().execute();
                if (execute.isSuccessful()) {
                    result = (FollowingMenuListResult) execute.body();
                    if (CommonBean.isOk(result)) {
                        Analytics j = Analytics.getInstance();
                        GsonHolder gsonHolder = JsonHolder.lazyInstance;
                        j.put(604800, "my_following_menu_list", AppUtils5.toJson(result));
                    }
                } else {
                    FollowingMenuListResult errorResult = new FollowingMenuListResult(null, 1, null);
                    errorResult.setError("Error, code = " + execute.code());
                    result = errorResult;
                }
            }
        } catch (Exception e) {
            FollowingMenuListResult followingMenuListResult = new FollowingMenuListResult(null, 1, null);
            followingMenuListResult.setError(e.getLocalizedMessage());
            result = followingMenuListResult;
        }
        Logger3.d("req following menu: %s", result);
        return result;
    }
}
