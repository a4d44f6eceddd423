/*
 * Pairs a subscriber class with its method-info array and resolves handler methods by reflection.
 * createSubscriberMethod looks up a method by name that takes exactly one parameter of the event
 * type, then wraps it with the thread mode, a fixed 0 and the sticky flag.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberInfoHolder {
    public final Class<?> subscriberClass;
    public final ConnectivityCallbackHolder[] methodInfos;

    public SubscriberInfoHolder(Class<?> subscriberClass, ConnectivityCallbackHolder[] connectivityCallbackHolder) {
        this.subscriberClass = subscriberClass;
        this.methodInfos = connectivityCallbackHolder;
    }

    public final ResolvedSubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode, boolean sticky) {
        try {
            // getDeclaredMethod searches only this class, not its superclasses, and also finds
            // non-public methods.
            Method declaredMethod = subscriberClass.getDeclaredMethod(methodName, eventType);
            return new ResolvedSubscriberMethod(declaredMethod, eventType, threadMode, 0, sticky);
        } catch (NoSuchMethodException e) {
            throw new ServiceException("Could not find subscriber method in " + subscriberClass + ". Maybe a missing ProGuard rule?", e,3);
        }
    }
}
