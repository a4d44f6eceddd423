/*
 * Firebase component factory that picks its creation path by kind. Kind 0 passes the name, the
 * payload cast to Component and the container to ComponentMonitor.a. Any other kind casts the
 * payload to a VersionExtractor for LibraryVersionComponent.a.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class DelegatingComponentFactory implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object payload;

    public DelegatingComponentFactory(String str, Object obj, int kind) {
        this.kind = kind;
        this.name = str;
        this.payload = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return ComponentMonitor.a(this.name, (Component) this.payload, componentContainer);
            default:
                // The cast runs only when create is called, so a payload that doesn't match its
                // kind throws ClassCastException then, not at construction.
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.payload, componentContainer);
        }
    }
}
