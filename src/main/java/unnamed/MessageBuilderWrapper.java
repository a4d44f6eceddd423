/*
 * Subclass of nt1 built from a tt1; clone returns c_3(), and the default instance is the inherited
 * field a.
 */
package unnamed;

public final class MessageBuilderWrapper extends nt1 implements v23 {
  @Override
  public final Object clone() {
    return c_3();
  }

  public MessageBuilderWrapper(tt1 message) {
    super(message);
  }

  @Override
  public final tt1 getDefaultInstanceForType() {
    return a;
  }
}
