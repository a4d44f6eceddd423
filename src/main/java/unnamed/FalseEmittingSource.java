/*
 * Gives each observer w41.INSTANCE, then delivers Boolean.FALSE.
 */
package unnamed;

public final class FalseEmittingSource extends zl4 {

    @Override
    public final void c(dm4 observer) {
        observer.a(w41.INSTANCE);
        observer.onSuccess(Boolean.FALSE);
    }
}
