/*
 * Builder subclass that passes its default instance to nt1 and routes clone through c_3.
 */
package unnamed;

public final class MessageBuilder3 extends nt1 implements v23 {
    public final Object clone() {
        return c_3();
    }

    @Override
    public final tt1 getDefaultInstanceForType() {
        return a;
    }

    public MessageBuilder3(tt1 defaultInstance) {
        super(defaultInstance);
    }
}
