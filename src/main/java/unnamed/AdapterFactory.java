/*
 * Interface for factories that build a TypeAdapter for a given TypeToken.
 */
package unnamed;

public interface AdapterFactory {
    TypeAdapter create(px1 enemy, TypeToken type);
}
