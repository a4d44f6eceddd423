/*
 * Subclass of nt1 implementing v23 that makes copies through c_3() and reports the inherited a as
 * its default instance.
 */
package unnamed;

public final class ga extends nt1 implements v23 {

    @Override
    public final Object clone() {
        return c_3();
    }

    @Override
    public final tt1 getDefaultInstanceForType() {
        return a;
    }

    public ga(final tt1 instance) {
        super(instance);
    }
}
