/*
 * Marker interface joining Source with Kotlin's two-argument function type.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CombinedHandler extends Source, Function2 {
}
