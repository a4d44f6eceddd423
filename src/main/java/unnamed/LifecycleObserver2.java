/*
 * Marker interface that extends LifecycleListener2 and adds no members.
 */
package unnamed;

public interface LifecycleObserver2 extends LifecycleListener2 {
}
