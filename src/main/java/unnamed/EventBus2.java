/*
 * Routes events to handlers registered per event class, and each handler is paired with the
 * executor that runs it. Subscriptions live in subscribersByType, a map from class to a concurrent
 * handler-to-executor map, and it is changed only under the instance lock. While pendingEvents is
 * non-null, publish only queues events. Once it is null, publish takes the handlers for the
 * event's type and hands each pair to its executor as a RoomRefreshTask.
 */
package unnamed;

import com.google.firebase.components.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 *
 * 这个类允许订阅者。订阅和发布者的发布事件。
 */
public final class EventBus2 implements Subscriber, Publisher {

    /**
     * Keys are event classes and values are ConcurrentHashMaps from EventHandler to Executor, so a
     * handler subscribed twice keeps only its latest executor.
     */
    public final HashMap subscribersByType = new HashMap();
    /**
     * While this is non-null, published events are buffered here instead of dispatched.
     */
    public ArrayDeque pendingEvents = new ArrayDeque();
    public final Executor executor;

    public EventBus2(Executor executor) {
        super();
        this.executor = executor;
    }

    @Override
    public final synchronized void subscribe(Class cls, Executor executor, EventHandler eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        Preconditions.checkNotNull(executor);
        // The per-type map is created on the first subscription for that class.
        if (!subscribersByType.containsKey(cls)) {
            subscribersByType.put(cls, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) subscribersByType.get(cls)).put(eventHandler, executor);
    }

    @Override
    public final void subscribe(Class cls, EventHandler eventHandler) {
        // Uses the executor given at construction.
        subscribe(cls, executor, eventHandler);
    }

    @Override
    public final synchronized void unsubscribe(Class cls, EventHandler eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        if (!subscribersByType.containsKey(cls)) {
            return;
        }
        ConcurrentHashMap subscribers = (ConcurrentHashMap) subscribersByType.get(cls);
        subscribers.remove(eventHandler);
        // Removes an emptied type entry, so publish then finds no map for that class and
        // dispatches nothing.
        if (subscribers.isEmpty()) {
            subscribersByType.remove(cls);
        }
    }

    @Override
    public final void publish(Event event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            ArrayDeque arrayDeque = pendingEvents;
            if (arrayDeque != null) {
                arrayDeque.add(event);
                return;
            }
        }
        // The entry set is a live view of a ConcurrentHashMap, so iterating it after the lock is
        // released does not throw, and it may or may not reflect concurrent subscribe or
        // unsubscribe calls.
        Set<Map.Entry<EventHandler, Executor>> entrySet;
        synchronized (this) {
            Map subscribers = (Map) subscribersByType.get(event.getType());
            entrySet = subscribers == null ? Collections.emptySet() : subscribers.entrySet();
        }
        // Dispatch happens outside the lock, so a handler or executor can subscribe or unsubscribe
        // on this bus without blocking on it.
        for (Map.Entry entry : entrySet) {
            ((Executor) entry.getValue()).execute(new RoomRefreshTask(0, entry, event));
        }
    }
}
