/*
 * Abstract FrameLayout base whose only constructor takes no arguments and passes null to the
 * superclass.
 */
package unnamed;

import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout {
  protected BaseFrameLayout() {
    super(null);
  }
}
