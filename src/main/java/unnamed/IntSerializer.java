/*
 * Singleton serializer for Kotlin Int values, described by a primitive descriptor named
 * "kotlin.Int" of kind INT.
 */
package unnamed;

public final class IntSerializer implements CompositeInterface {
   public static final IntSerializer INSTANCE;
   public static final PrimitiveSerialDescriptor descriptor;

   static {
      INSTANCE = new IntSerializer();
      descriptor = new PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT);
   }

   public Object deserialize(Decoder decoder) {
      return decoder.decodeInt();
   }

   public Descriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      // Any Number is accepted and truncated by intValue, so 3.9 becomes 3; a value of another
      // type throws ClassCastException.
      encoder.encodeInt(((Number)value).intValue());
   }
}
