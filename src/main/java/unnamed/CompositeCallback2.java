/*
 * Combines kd2 with Kotlin's one-argument function type and declares nothing further.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CompositeCallback2 extends kd2, Function1 {
}
