/*
 * A Function1 whose behaviour depends on kind, with receiver and argument holding the values it
 * captured. Kind 0 passes a value to an Observer only if the SingleEventLiveData flag is still
 * set, clearing it so later calls skip delivery. Kind 1 marks each podcast as followed, stamps its
 * sort order with the current time and saves it, then sends a synchronous follow request for the
 * id string and returns the response body. Any throwable, checked ones included, is rethrown
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.lifecycle.Observer;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskFunction implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * The service argument is not stored, and this constructor always builds kind 1.
     */
    public TaskFunction(PodcastForYouService service, ArrayList podcasts, String ids) {
        this.kind = 1;
        this.receiver = podcasts;
        this.argument = ids;
    }

    public TaskFunction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    SingleEventLiveData liveData = (SingleEventLiveData) receiver;
                    Observer observer = (Observer) argument;
                    // Deliver the value only once per pending event
                    if (liveData.valueSet.compareAndSet(true, false)) {
                        observer.onChanged(obj);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ArrayList podcasts = (ArrayList) receiver;
                    String ids = (String) argument;
                    Iterator iterator = podcasts.iterator();
                    while (iterator.hasNext()) {
                        Podcast podcast = (Podcast) iterator.next();
                        // A failed save is logged and skipped, so the remaining podcasts are still
                        // saved and the request still goes out.
                        try {
                            podcast.setIsFollow(1);
                            // Each podcast reads the clock separately, so later entries get equal
                            // or larger sort values.
                            podcast.setSortedOrder(System.currentTimeMillis());
                            DatabaseManager.getDbUtils().saveOrUpdate(podcast);
                        } catch (Exception e) {
                            Logger2 tree = Logger4.tree;
                            tree.tag("PodcastForYouService");
                            tree.error(null, "podcast for you vm save follow error = %s", new Object[]{e});
                        }
                    }
                    // execute performs the network call synchronously on the calling thread, and
                    // body is null for an unsuccessful response.
                    return ApiClient.getService().requestMulFollow(ids).execute().body();
                }
                default:
                    // WorkManager's preference-query lambda: the served work runtime runs its own.
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
