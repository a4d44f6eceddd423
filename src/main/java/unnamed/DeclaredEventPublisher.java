/*
 * Wraps another Publisher and forwards only events whose type is in the declared set. Any other
 * event throws DependencyException before the delegate sees it.
 */
package unnamed;

import com.google.firebase.components.DependencyException;
import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;

import java.util.Set;

public final class DeclaredEventPublisher implements Publisher {
    public final Set<Class<?>> declaredEventTypes;
    public final Publisher delegate;

    public DeclaredEventPublisher(Set<Class<?>> declaredEventTypes, Publisher delegate) {
        this.declaredEventTypes = declaredEventTypes;
        this.delegate = delegate;
    }

    @Override
    public void publish(Event event) {
        // Matching uses the exact Class returned by event.getType(), so a subclass of a declared
        // type is rejected unless it is listed itself.
        if (!declaredEventTypes.contains(event.getType())) {
            throw new DependencyException(
                    String.format("Attempting to publish an undeclared event %s.", event));
        }

        delegate.publish(event);
    }
}
