/*
 * A concrete AbstractBuilder tied to a MessageLite default instance. It returns that instance for
 * getDefaultInstanceForType and clones through cloneBuilder.
 */
package unnamed;

public final class MessageLiteBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
   @Override
   public final Object clone() {
      // clone goes through cloneBuilder, so cloning follows AbstractBuilder's copy logic.
      return cloneBuilder();
   }

   @Override
   public final MessageLite getDefaultInstanceForType() {
      return this.defaultInstance;
   }

   public MessageLiteBuilder(MessageLite defaultInstance) {
      super(defaultInstance);
   }
}
