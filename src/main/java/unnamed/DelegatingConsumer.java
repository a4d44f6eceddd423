/*
 * Routes each accepted value by the type fixed at construction: 0 casts it to Result3 and passes
 * it to a ResultHandler3 with a new MultiTypeHolder2 built from 26 and two empty lists; any other
 * type hands it to a PurchaseQueryListener.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class DelegatingConsumer implements Consumer {
    public final int type;
    public final Object target;

    public DelegatingConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Result3 result3 = (Result3) obj;
                ((ResultHandler3) this.target).onResult(result3, new MultiTypeHolder2(26, new ArrayList(), new ArrayList()));
                return;
            default:
                ((PurchaseQueryListener) this.target).onQueryResult((Result3) obj);
                return;
        }
    }
}
