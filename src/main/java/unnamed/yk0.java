/*
 * Adds two continuation hooks to fl0: one takes a wk0 and returns a wk0, the other releases a wk0.
 */
package unnamed;

public interface yk0 extends fl0 {
    wk0 interceptContinuation(wk0 continuation);

    void releaseInterceptedContinuation(wk0 continuation);
}
