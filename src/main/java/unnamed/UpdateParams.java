package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.bgservice.FeedsWorker;
import com.elrinix.app.podcast.bgservice.PlayStatsService;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScope;

/**
 * The checks the app repeats while it runs, in the application's scope: whether followed podcasts
 * were closed on the server (StartupTask kind 1, at most one run at a time; its 6-hour flag keeps
 * it from asking the server more often).
 */
public final class UpdateParams {
    public final Context context;
    public final CoroutineScope scope;
    /** True while a closed-podcast check runs; the check clears it when it ends. */
    public volatile boolean pdcChecking;

    public UpdateParams(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }

    /** At the end of the start-up work; the followed podcasts' sync (FeedsWorker) every quarter hour while online. */
    public void start(Context ctx) {
        PeriodicWorkRequest feeds = new PeriodicWorkRequest.Builder(FeedsWorker.class, PbConf.quarterHourSeconds, TimeUnit.SECONDS)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
        WorkManager.getInstance(ctx).enqueueUniquePeriodicWork("feeds_worker", ExistingPeriodicWorkPolicy.KEEP, feeds);
        update(ctx);
    }

    /** Each time the app comes to the foreground; the play stats upload while its 23-hour mark is absent. */
    public void update(Context ctx) {
        if (Analytics.getInstance().getString("has_uploaded_stats_in_24hour") == null) {
            ctx.startService(new Intent(ctx, PlayStatsService.class));
        }
        if (pdcChecking) {
            return;
        }
        pdcChecking = true;
        TaskUtils.launch(scope, null, null, (s, c) -> new SessionTaskContinuation(4, ctx, this).run((kotlin.coroutines.Continuation) c), 3);
    }
}
