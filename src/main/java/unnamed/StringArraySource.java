/*
 * Supplies an array of strings through a single getItems call.
 */
package unnamed;

public interface StringArraySource {
    String[] getItems();
}
