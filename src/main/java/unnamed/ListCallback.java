/*
 * Callback that receives a list of untyped elements.
 */
package unnamed;

import java.util.List;

public interface ListCallback {
  void accept(List list);
}
