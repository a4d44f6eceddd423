/*
 * Adapts a Firebase component registrar to the ComponentFactory interface. The integer given at
 * construction picks which registrar class's static factory method create calls; create passes
 * that method the stored registrar and the container it receives.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

public final class ComponentFactoryAdapter implements ComponentFactory{

    public final ComponentRegistrar registrar;
    /**
     * 0 routes to Crashlytics and 1 to in-app messaging display. Any other value routes to in-app
     * messaging. The registrar passed in must be of the matching class, or the cast in create
     * throws ClassCastException.
     */
    public final int switching_field;
    public ComponentFactoryAdapter(final ComponentRegistrar registrar, final int i) {
        this.switching_field = i;
        this.registrar = registrar;
    }

    @Override
    public final Object create(final ComponentContainer componentContainer) {
        switch (this.switching_field) {
            case 0:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.registrar, componentContainer);
            case 1:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) this.registrar, componentContainer);
            default:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.registrar, componentContainer);
        }
    }
}
