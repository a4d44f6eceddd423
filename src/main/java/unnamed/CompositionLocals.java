/*
 * Holds one static composition local whose value, where no provider supplies one, comes from
 * nullFactory.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CompositionLocals {
  public static final ProvidableCompositionLocal LocalValue = CompositionLocalKt.staticCompositionLocalOf(nullFactory.INSTANCE);
}
