/*
 * Four shared constants, each passing the same value 11 to the ActivityNavigator2 constructor;
 * they differ only by object identity.
 */
package unnamed;

public final class ConstantSlot extends ActivityNavigator2 {
    public static final ConstantSlot ALPHA = new ConstantSlot(11);
    public static final ConstantSlot BETA = new ConstantSlot(11);
    public static final ConstantSlot GAMMA = new ConstantSlot(11);
    public static final ConstantSlot DELTA = new ConstantSlot(11);

    public ConstantSlot(int i) {
        super(i);
    }
}
