/*
 * A pool that creates objects and takes them back through release.
 */
package unnamed;

public interface ObjectPool {

    Object create();

    void release(Object object);
}
