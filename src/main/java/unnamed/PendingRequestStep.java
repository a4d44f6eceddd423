package unnamed;

import com.elrinix.app.podcast.model.json.ProductListResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The two steps loading the bean products of the room once: kind 0 requests them off the main
 * thread (an error result when the request fails), kind 1 keeps them in the manager.
 */
public final class PendingRequestStep implements Function1 {
    public final Ref.ObjectRef holder;
    public final LiveRoomManager manager;
    public final int kind;

    public PendingRequestStep(Ref.ObjectRef holder, LiveRoomManager manager, int kind) {
        this.holder = holder;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            ProductListResult result;
            try {
                result = LiveRoomPropertyHelper.fetchProductList();
            } catch (Exception e) {
                result = new ProductListResult();
                result.setError(e.getLocalizedMessage());
            }
            holder.element = result;
            return result;
        }
        ProductListResult result = (ProductListResult) holder.element;
        if (result != null && result.getError() == null) {
            manager.pendingRequests.setValue(result);
        }
        return Unit.INSTANCE;
    }
}
