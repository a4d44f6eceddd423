package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Joins the serialization and deserialization strategies into one type (a KSerializer) and adds no
 * members of its own.
 */
public interface CompositeInterface extends KSerializer {
}
