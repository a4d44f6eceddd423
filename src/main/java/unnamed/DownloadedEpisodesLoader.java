/*
 * Reads finished downloads from the download manager's database inside a coroutine and hands the
 * rows back through a caller-owned Ref.ObjectRef instead of a return value. Kind 0 loads episode
 * rows ordered by a sort type kept in MMKV under "downloaded_sort_type", and kind 1 loads the
 * podcasts that have downloads, each with an "epi_count" column. The constructor used fixes the
 * kind, create rebuilds a copy with the same kind for a new continuation, and invoke runs that
 * copy's invokeSuspend at once and returns Unit, so the caller reads the rows from the ref after
 * the call.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.collection.ArrayMap;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DownloadedEpisodesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the Application for the MMKV lookup and the DownloadFileManager whose db is
     * queried.
     */
    public final CountViewModel holder;
    public final Ref.ObjectRef sink;
    /**
     * Set only by the constructors: 0 for sorted episode rows, 1 for podcasts with per-podcast
     * counts.
     */
    public final int kind;

    /**
     * Takes the view model first, which selects kind 0.
     */
    public DownloadedEpisodesLoader(CountViewModel countViewModel, Ref.ObjectRef resultHolder, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.holder = countViewModel;
        this.sink = resultHolder;
    }

    /**
     * Same arguments in reverse order, which selects kind 1, so the argument order alone decides
     * the task.
     */
    public DownloadedEpisodesLoader(Ref.ObjectRef holder, CountViewModel countViewModel, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.sink = holder;
        this.holder = countViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch must call the constructor with the matching argument order, or the copy
        // would run the other task.
        switch (this.kind) {
            case 0:
                return new DownloadedEpisodesLoader(this.holder, this.sink, continuation);
            default:
                return new DownloadedEpisodesLoader(this.sink, this.holder, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Both branches build a fresh copy per call and drop invokeSuspend's value; the result is
        // only visible through the sink.
        switch (this.kind) {
            case 0:
                ((DownloadedEpisodesLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((DownloadedEpisodesLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        // Kind 1 never changes this, so its podcast-id query always passes true as orderBy's flag.
        boolean isAscending = true;
        List list = null;
        CountViewModel countViewModel = this.holder;
        Ref.ObjectRef ResultHolder = this.sink;
        switch (this.kind) {
            case 0:
                // Rethrows if the resumed result carries a failure before any database work
                // starts.
                ResultKt.throwOnFailure(result);
                int sortType = AppUtils5.getMmkv(countViewModel.getApplication()).getInt("downloaded_sort_type", 0);
                DownloadFileManager downloadFileManager = countViewModel.getDownloadFileManager();
                downloadFileManager.getClass();
                Logger4.debug("get all downloaded: 0, %b, %d", Boolean.FALSE, sortType);
                // Maps the stored sort type to orderBy's flag: types 0 and 2 pass true; 1, 3 and
                // any other value pass false.
                if (sortType == 0 || sortType == 2) {
                    isAscending = true;
                } else {
                    isAscending = false;
                }
                String orderColumn;
                // Types 2 and 3 order by downloadAt and every other value orders by publish_time,
                // so type 3 gives downloadAt with flag false and an unknown type such as 7 gives
                // publish_time with flag false.
                if (sortType == 3 || sortType == 2) {
                    orderColumn = "downloadAt";
                } else {
                    orderColumn = "publish_time";
                }
                // Only rows whose state equals HttpHandler.State.SUCCESS are read, and only the
                // listed columns are present in the returned DbModels.
                DbModelSelector selector = DbModelSelector.from(Episode.class).select("id", "id_tag", "title", "podcast_id", "podcast_id_tag", "publish_time", "duration", "logo", "play_position", "premium", "fileSavePath", "explicit").where("state", "=", HttpHandler.State.SUCCESS).orderBy(orderColumn, isAscending);
                try {
                    // On DbException list stays null, so kind 0 can publish null to the sink,
                    // unlike kind 1.
                    list = downloadFileManager.db.findDbModelAll(selector);
                } catch (DbException e) {
                    Logger4.error("error: %s", e);
                }
                ResultHolder.element = list;
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                DbUtils dbUtils = countViewModel.getDownloadFileManager().db;
                // Fetches one row per downloaded episode, holding only its podcast id, so a
                // podcast appears once for each of its downloads.
                DbModelSelector podcastIdSelector = DbModelSelector.from(Episode.class).select("podcast_id", "podcast_id_tag").where("state", "=", HttpHandler.State.SUCCESS).orderBy("publish_time", isAscending);
                try {
                    List findDbModelAll = dbUtils.findDbModelAll(podcastIdSelector);
                    // With no rows list stays null here and the finally block turns it into an
                    // empty list.
                    if (AppUtils.isNotEmpty(findDbModelAll)) {
                        ArrayList arrayList = new ArrayList();
                        ArrayMap arrayMap = new ArrayMap();
                        // count downloaded episodes per podcast
                        for (int i = 0; i < findDbModelAll.size(); i++) {
                            // arrayList keeps each podcast id once in first-seen order, and
                            // arrayMap holds its count as a decimal string; for ids A, B, A the
                            // map ends as A="2", B="1".
                            String string = ((DbModel) findDbModelAll.get(i)).getString("podcast_id");
                            if (!arrayList.contains(string)) {
                                arrayList.add(string);
                                arrayMap.put(string, "1");
                            } else {
                                String str = (String) arrayMap.get(string);
                                Objects.requireNonNull(str);
                                arrayMap.put(string, "" + (Integer.parseInt(str) + 1));
                            }
                        }
                        // Loads the podcast rows whose id is among the counted ids, ordered by
                        // title with flag false.
                        list = dbUtils.findDbModelAll(DbModelSelector.from(Podcast.class).select("id", "id_tag", "title", "logo", "sorted_order").where("id", "IN", arrayList).orderBy("title", false));
                        // Copies each podcast's count string onto its row as "epi_count", looked
                        // up by the row's id.
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            ((DbModel) list.get(i2)).add("epi_count", (String) arrayMap.get(((DbModel) list.get(i2)).getString("id")));
                        }
                    }
                } catch (DbException e) {
                    Logger4.error("get all downloaded podcasts error: %s", e);
                } finally {
                    // Guarantees kind 1 publishes a list even after a DbException or when nothing
                    // is downloaded.
                    if (list == null) {
                        list = new ArrayList();
                    }
                }
                ResultHolder.element = list;
                return unit;
        }
    }
}
