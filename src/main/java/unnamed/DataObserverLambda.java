package unnamed;

import com.elrinix.app.podcast.ui.downloads.DownloadedPdcFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The downloaded podcasts tab's view model observers: kind 0 shows the podcast list (or the empty
 * state), kind 1 hears the remove mode, which the grid has none of (it deletes through the
 * long-press menu), so it is only logged.
 */
public final class DataObserverLambda implements Function1<Object, Unit> {
    public final DownloadedPdcFragment fragment;
    public final int kind;

    public DataObserverLambda(DownloadedPdcFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            List list = (List) value;
            fragment.mAdapter.setNewData(list);
            fragment.updateEmptyState(list == null || list.isEmpty());
        } else {
            Logger4.d("is remove mode = %s", value);
        }
        return Unit.INSTANCE;
    }
}
