/*
 * A HashMap subclass that adds no behavior of its own.
 */
package unnamed;

import java.util.HashMap;

public final class DefaultHashMap extends HashMap {
}
