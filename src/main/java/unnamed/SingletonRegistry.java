/*
 * Holds one shared instance that owns a concurrent cache map, plus a static OutputPrefix constant
 * named EMPTY.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SingletonRegistry {
    public static final OutputPrefix EMPTY = new OutputPrefix("");
    public static final SingletonRegistry INSTANCE = new SingletonRegistry();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
