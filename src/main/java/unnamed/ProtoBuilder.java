/*
 * Message builder seeded with a default instance, where clone delegates to cloneBuilder and the
 * default instance is returned as is.
 */
package unnamed;

public final class ProtoBuilder extends AbstractBuilder implements WireAnnotation {
   public ProtoBuilder(MessageLite defaultInstance) {
      super(defaultInstance);
   }

   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   @Override
   public final MessageLite getDefaultInstanceForType() {
      return this.defaultInstance;
   }
}
