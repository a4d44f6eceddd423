/*
 * Subclass of nt1 whose clone() delegates to the inherited c_3() and whose default instance is the
 * inherited field a.
 */
package unnamed;

public final class ProtoBuilder2 extends nt1 implements v23 {
    public ProtoBuilder2(tt1 defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return c_3();
    }

    @Override
    public final tt1 getDefaultInstanceForType() {
        return a;
    }
}
