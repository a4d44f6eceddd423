/*
 * Single-method interface for any object that can supply an int value.
 */
package unnamed;

public interface NumberProvider {
    int getNumber();
}
