/*
 * Contract for an object holding an int-array state that it can refresh and replace.
 */
package unnamed;

public interface Stateful {
    void refreshState();

    int[] getState();

    boolean onStateChange(int[] state);
}
