/*
 * Exposes, through one getter, the TypeTag an implementation reports as its source.
 */
package unnamed;

public interface ResultProvider {
    TypeTag getSource();
}
