/*
 * Marker interface that joins java.util.List with FieldSetBase and adds no members of its own.
 */
package unnamed;

import java.util.List;

public interface TypedList extends List, FieldSetBase {
}
