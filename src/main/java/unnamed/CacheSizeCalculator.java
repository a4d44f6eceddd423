/*
 * Coroutine body that measures storage for the clear-cache screen, in one of two modes picked by
 * variant. Mode 0 queries the download database for episodes whose state is SUCCESS, stores that
 * list on the activity, and adds each file's length to the shared LongValue. The other mode sums
 * three cache folders and overwrites the same LongValue with the total. create() copies the mode,
 * activity and counter into a fresh instance, and invoke() runs it at once without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.settings.ClearCacheActivity;

import java.io.File;
import java.util.List;

public final class CacheSizeCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: size of the downloaded episodes, otherwise: size of the app caches
    public final int variant;
    /**
     * Source of the download manager, the cache directories and the downloadedEpisodes field that
     * mode 0 fills in.
     */
    public final ClearCacheActivity activity;
    /**
     * Accumulator shared with the caller. Mode 0 adds to its current value, while the other mode
     * replaces it.
     */
    public final LongValue expectedSize;

    public CacheSizeCalculator(ClearCacheActivity activity, LongValue longValue, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.activity = activity;
        this.expectedSize = longValue;
    }

    /**
     * Any variant other than 0 is normalised to 1, which takes the same default branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                return new CacheSizeCalculator(this.activity, this.expectedSize, continuation, 0);
            default:
                return new CacheSizeCalculator(this.activity, this.expectedSize, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj1;
        switch (variant) {
            case 0:
                // Mode 0 passes on invokeSuspend's result, which can be null, while the other mode
                // always yields Unit.
                return ((CacheSizeCalculator) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                ((CacheSizeCalculator) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        File file = null;
        switch (variant) {
            case 0:
                // Rethrows if the resumed value carries a failure, before any work starts.
                ResultKt.throwOnFailure(obj);
                try {
                    DownloadFileManager apiCallback = this.activity.downloadFileManager;
                    List list;
                    try {
                        // A database error is logged here and turned into a null list, so it is
                        // handled below instead of reaching the outer catch.
                        list = apiCallback.getDbUtils().findAll(Selector.from(Episode.class).where("state", "=", HttpHandler.State.SUCCESS));
                    } catch (DbException e) {
                        Logger4.error("error: %s", e);
                        list = null;
                    }
                    // Stored even when null, so the activity always sees the outcome of the latest
                    // query.
                    this.activity.downloadedEpisodes = list;
                    if (list != null) {
                        LongValue longValue = this.expectedSize;
                        for (Episode episode : (List<Episode>) list) {
                            // A missing file has length 0 and adds nothing. For example, files of
                            // 10 and 20 bytes raise the value by 30.
                            longValue.value += new File(episode.getFileSavePath()).length();
                        }
                    } else {
                        // A null list makes this mode return null instead of Unit.
                        unit = null;
                    }
                } catch (Exception e2) {
                    // Any other exception is logged. Sizes already added stay in the counter.
                    Logger4.error("cache error: %s", e2);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                try {
                    // First term: the size of the pbacache_8406 folder under the activity's cache
                    // directory.
                    long cacheSize = ClearCacheActivity.getFolderSize(new File(this.activity.getCacheDir(), "pbacache_8406"));
                    Context applicationContext = this.activity.getApplicationContext();
                    File cacheDir = applicationContext.getCacheDir();
                    if (cacheDir != null) {
                        file = new File(cacheDir, "image_manager_disk_cache");
                    }
                    // Falls back to the external cache directory when the internal folder is
                    // absent or there is no internal cache dir. The external directory is used
                    // only if it exists and is writable.
                    if (file == null || !file.exists()) {
                        File externalCacheDir = applicationContext.getExternalCacheDir();
                        if (externalCacheDir != null && externalCacheDir.canWrite()) {
                            file = new File(externalCacheDir, "image_manager_disk_cache");
                        }
                    }
                    // Stays 0 when neither location yields a folder.
                    long j = 0;
                    if (file != null) {
                        j = ClearCacheActivity.getFolderSize(file);
                    }
                    long diskCacheSize = ClearCacheActivity.getFolderSize(SuspendHelper.getSimpleDiskCacheDir(this.activity));
                    // The fourth logged figure is the constant 0 and is not part of the total.
                    Logger4.d("cache size = %d, glide size = %d, simple disk cache size = %d, playerCacheSize = %d", new Object[]{Long.valueOf(cacheSize), Long.valueOf(j), Long.valueOf(diskCacheSize), Integer.valueOf(0)});
                    // For example, 100 + 50 + 25 stores 175. If any step above throws, the value
                    // is left unchanged.
                    this.expectedSize.value = cacheSize + j + diskCacheSize;
                } catch (Exception e3) {
                    Logger4.error(StringFormatter2.concat("calculate cache size error: ", e3));
                }
                return unit;
        }
    }
}
