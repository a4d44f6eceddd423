/*
 * Wraps a message through the superclass; clone returns the inherited c_3(), and the default
 * instance is the inherited field a.
 */
package unnamed;

public final class MessageInstance extends nt1 implements v23 {
    public MessageInstance(tt1 messageLite) {
        super(messageLite);
    }

    @Override
    public final Object clone() {
        return c_3();
    }

    @Override
    public final tt1 getDefaultInstanceForType() {
        return this.a;
    }
}
