/*
 * Coroutine body that DeletePlayedDownloadsWorker runs to remove played downloads once they reach
 * a configured age. It reads the auto-delete setting from MMKV, loads every PlayedEpisodeToDel
 * row, and turns the setting into a minimum age in milliseconds. For each row at least that old,
 * it removes the download file through the worker's repository and then deletes the row. Read and
 * delete errors are only logged, so the worker can still return success after a failed step.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;

import androidx.work.ListenableWorker;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.bgservice.DeletePlayedDownloadsWorker;
import com.elrinix.app.podcast.model.PlayedEpisodeToDel;

import java.util.Iterator;
import java.util.List;

public final class DeletePlayedWorkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the application context and the lazily held repository that removes download files.
     */
    public final DeletePlayedDownloadsWorker worker;

    public DeletePlayedWorkCoroutine(DeletePlayedDownloadsWorker deletePlayedDownloadsWorker, Continuation continuation) {
        super(2, continuation);
        this.worker = deletePlayedDownloadsWorker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance that shares the same worker but uses the new continuation.
        return new DeletePlayedWorkCoroutine(this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not used; the fresh instance runs its whole body at once, because
        // the body never suspends.
        return ((DeletePlayedWorkCoroutine) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        ResultKt.throwOnFailure(obj);
        Logger4.logger.tag("DELETE_PLAYED");
        Logger4.logger.info("delete played episode worker has launched");
        Context applicationContext = this.worker.getApplicationContext();
        // Setting 2 is used when the key is missing or the MMKV read throws.
        int i = 2;
        try {
            i = AppUtils5.getMmkv(applicationContext).getInt("auto_delete_played_downloads", 2);
        } catch (Exception e) {
            Logger4.error(StringFormatter2.concat("error: ", e));
        }
        Logger4.logger.tag("DELETE_PLAYED");
        Logger4.logger.info("delete-downloads0: " + i);
        // 0 turns auto delete off; 1, 2 and 3 choose the minimum age of a played download
        if (i != 0) {
            try {
                // A failed query leaves list null instead of throwing, so the run goes on and ends
                // in success.
                list = DatabaseManager.getDbUtils().findAll(Selector.from(PlayedEpisodeToDel.class));
            } catch (DbException e2) {
                Logger4.error("get played episode to del: error = " + e2);
                list = null;
            }
            Logger4.debug("all played downloads to delete: %s", list);
            Logger4.logger.tag("DELETE_PLAYED");
            Logger4.logger.info("delete-downloads1");
            if (!AppUtils.isNullOrEmpty(list)) {
                Logger4.logger.tag("DELETE_PLAYED");
                Logger4.logger.info("delete-downloads2");
                // Minimum age in milliseconds. It stays 0 for setting 1 and for any value other
                // than 1, 2 or 3, so every listed row qualifies then.
                long ts = 0;
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            Logger4.logger.tag("DELETE_PLAYED");
                            Logger4.logger.info("delete-downloads5");
                            // 2505600000 ms is 29 days. The value needs the long suffix because it
                            // is larger than the int maximum of 2147483647.
                            ts = 2505600000L;
                        }
                    } else {
                        Logger4.logger.tag("DELETE_PLAYED");
                        Logger4.logger.info("delete-downloads4");
                        // 518400000 ms is 6 days (6 × 86400000).
                        ts = 518400000L;
                    }
                } else {
                    Logger4.logger.tag("DELETE_PLAYED");
                    Logger4.logger.info("delete-downloads3");
                }
                // All rows are compared against this one clock reading. With setting 2, a row
                // whose ts lies 7 days back gives 604800000 ≥ 518400000, so it is deleted. A row
                // from 5 days back (432000000) stays.
                long currentTimeMillis = System.currentTimeMillis();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    PlayedEpisodeToDel playedEpisodeToDel = (PlayedEpisodeToDel) it.next();
                    if (currentTimeMillis - playedEpisodeToDel.getTs() >= ts) {
                        Logger4.logger.tag("DELETE_PLAYED");
                        Logger4.logger.info("delete-downloads6: " + playedEpisodeToDel);
                        ((DownloadFileManager) this.worker.deletePlayedRepository.getValue()).removeDownloadById(playedEpisodeToDel.getId());
                        try {
                            DatabaseManager.getDbUtils().deleteById(PlayedEpisodeToDel.class, playedEpisodeToDel.getId());
                        } catch (DbException e3) {
                            Logger4.error("delete played episode to del: error = " + e3);
                        }
                    }
                }
            }
        }
        // Success is returned whether or not any row was deleted, and also when the setting is 0.
        return ListenableWorker.Result.success();
    }
}
