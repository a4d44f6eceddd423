/*
 * Adapts one InAppMessageStreamManager to a function and a predicate. apply casts its argument to
 * String and test casts it to InAppMessage2, and each passes it with the manager to a static
 * method of that class.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

public final class InAppMessageFilter implements Function3, Predicate2 {
    public final InAppMessageStreamManager manager;

    public InAppMessageFilter(InAppMessageStreamManager manager) {
        this.manager = manager;
    }

    @Override
    public Object apply(Object eventLabel) {
        return InAppMessageStreamManager.e(manager, (String) eventLabel);
    }

    @Override
    public boolean test(Object candidate) {
        return InAppMessageStreamManager.r(manager, (InAppMessage2) candidate);
    }
}
