/*
 * Coroutine bodies run for FollowingViewModel, one per variant. Each performs a single startup
 * task and returns Unit. Variant 0 publishes four dynamic launcher shortcuts unless all of them
 * already exist. Variant 1 opens a billing connection when Analytics has no cached premium flag.
 * Variant 2 posts to hasNewLiveComment whether a stored comment key is set. The default branch
 * fetches purchased podcasts through PurchaseRequester or loads them with PurchasedPodcastsLoader.
 * create() rebuilds an instance with the same variant, and invoke() runs it straight through.
 */
package unnamed;

import com.elrinix.app.podcast.app.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.app.Application;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.lifecycle.AndroidViewModel;
import com.android.billingclient.api.BillingClient;

import com.elrinix.app.podcast.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class StartupTasks extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: app shortcuts, 1: remove-ads state, 2: new live comment flag, otherwise: purchased podcasts
    public final int variant;
    /**
     * Supplies the Application and the hasNewLiveComment value that the branches use.
     */
    public final FollowingViewModel viewModel;

    public StartupTasks(int variant, Continuation continuation, FollowingViewModel followingViewModel) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = followingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                return new StartupTasks(0, continuation, this.viewModel);
            case 1:
                return new StartupTasks(1, continuation, this.viewModel);
            case 2:
                return new StartupTasks(2, continuation, this.viewModel);
            default:
                // Any variant above 2 is normalised to 3, which takes the default branch.
                return new StartupTasks(3, continuation, this.viewModel);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj1;
        switch (variant) {
            case 0:
                {
                    ((StartupTasks) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((StartupTasks) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ((StartupTasks) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((StartupTasks) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                {
                    ResultKt.throwOnFailure(obj);
                    Application application = this.viewModel.getApplication();
                    // "shortcut" is the value of Context.SHORTCUT_SERVICE.
                    ShortcutManager manager = (ShortcutManager) application.getSystemService("shortcut");
                    // The id check runs only when at least one dynamic shortcut exists. With none,
                    // the four shortcuts are added right away.
                    if (manager.getDynamicShortcuts().size() > 0) {
                        Set<String> set = new LinkedHashSet<>();
                        for (ShortcutInfo info : manager.getDynamicShortcuts()) {
                            set.add(info.getId());
                        }
                        // All four ids must be present. If only three exist, for example, all four
                        // are built and added again.
                        if (set.containsAll((Collection) ArraysKt.toList(new String[]{"play-history", "downloaded-episodes",
                                "new-episodes", "open-search"}))) {
                            Log.i("SHORTCUT", "shortcuts has been created.");
                            return Unit.INSTANCE;
                        }
                    }
                    // The four entries are the play history, downloads, search and new episodes
                    // screens. Each gets an id, short and long labels, and an icon.
                    ArrayList<ShortcutInfoCompat> list = new ArrayList<>();
                    list.add(ShortcutFactory.create(application, "play-history", R.string.play_history, R.string.open_play_history_long,
                            R.mipmap.ic_shortcut_play_history));
                    list.add(ShortcutFactory.create(application, "downloaded-episodes", R.string.episodes_downloads,
                            R.string.open_downloads_long, R.mipmap.ic_shortcut_downloads));
                    list.add(ShortcutFactory.create(application, "open-search", R.string.search, R.string.open_search_long_label,
                            R.mipmap.ic_shortcut_search));
                    list.add(ShortcutFactory.create(application, "new-episodes", R.string.notification_new_episode,
                            R.string.open_new_episodes_long, R.mipmap.ic_shortcut_new_episodes));
                    ShortcutManagerCompat.addDynamicShortcuts(application, list);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(obj);
                    // A null value means no cached premium state, so the state is queried from
                    // billing. Otherwise nothing is done.
                    if (Analytics.getInstance().get("is_premium_member") == null) {
                        Logger4.d("cache of remove ads state is timeout, query from google");
                        BillingHelper billingHelper = new BillingHelper();
                        Application application = this.viewModel.getApplication();
                        BillingClient.Builder builder = BillingClient.newBuilder(application);
                        builder.setListener(billingHelper);
                        // The client is built, kept in billingHelper.client, and connected right
                        // away with a BillingConnectionListener that holds the helper and the
                        // application.
                        builder.enablePendingPurchases();
                        (billingHelper.client = builder.build()).startConnection(new BillingConnectionListener(3, billingHelper, false, application));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ResultKt.throwOnFailure(obj);
                    String s = Analytics.getInstance().getString("new_live_post_comment_received_key");
                    Logger4.d(StringFormatter2.append("has new live post comment: ", s));
                    // True only when the stored string is non-null and non-empty. A null value or
                    // "" posts false.
                    this.viewModel.hasNewLiveComment.postValue(!TextUtils.isEmpty(s));
                    return Unit.INSTANCE;
                }
            default:
                {
                    AndroidViewModel androidViewModel = this.viewModel;
                    ResultKt.throwOnFailure(obj);
                    try {
                        // With no stored id list, the purchase list is requested through
                        // PurchaseRequester.
                        if (Analytics.getInstance().getString("purchased_podcast_idlist") == null) {
                            Context applicationContext = androidViewModel.getApplication().getApplicationContext();
                            PurchaseRequester.requestPurchased(applicationContext);
                        } else {
                            Context applicationContext = androidViewModel.getApplication().getApplicationContext();
                            // The loader is launched only when purchasedCache is still null and a
                            // context exists, so an existing cache is not reloaded.
                            if (InputMethodHelper.purchasedCache == null && applicationContext != null) {
                                TaskUtils.launchCoroutineDefault(App.from(applicationContext).getApplicationScope(), null, null, new PurchasedPodcastsLoader(2, null), 3);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure is logged and dropped, and the branch still returns Unit.
                        Logger4.error("request purchased failed: %s", e);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
