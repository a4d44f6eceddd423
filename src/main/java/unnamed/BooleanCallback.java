/*
 * Single-method callback that hands one boolean value to its implementer.
 */
package unnamed;

public interface BooleanCallback {
    void onToggled(boolean value);
}
