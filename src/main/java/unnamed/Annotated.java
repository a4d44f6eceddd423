/*
 * Gives access to a raw, untyped list of annotations.
 */
package unnamed;

import java.util.List;

public interface Annotated {
   List getAnnotations();
}
