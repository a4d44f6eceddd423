/*
 * Firebase component factory that creates its object by handing the stored value and the container
 * to one of three static Component methods, chosen by kind.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryAdapter2 implements ComponentFactory {
    public final int kind;
    public final Object value;

    public ComponentFactoryAdapter2(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 goes to c, kind 1 to e, and any other value falls through to b.
        switch (this.kind) {
            case 0:
                return Component.c(this.value, componentContainer);
            case 1:
                return Component.e(this.value, componentContainer);
            default:
                return Component.b(this.value, componentContainer);
        }
    }
}
