/*
 * Holds two untyped lists that start empty and are never reassigned.
 */
package unnamed;

import java.util.ArrayList;

public final class DualListHolder {
   public final ArrayList firstList = new ArrayList();
   public final ArrayList secondList = new ArrayList();
}
