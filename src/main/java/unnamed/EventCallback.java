/*
 * Declares a single callback that receives a CountedNode together with an int.
 */
package unnamed;

public interface EventCallback {
    void onEvent(CountedNode countedNode, int i);
}
