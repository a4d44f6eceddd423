/*
 * Stateless singleton serializer that moves Float values through the decoder's and encoder's float
 * primitives and describes them with a kotlin.Float primitive descriptor.
 */
package unnamed;

public final class FloatSerializer implements CompositeInterface {

    public static final FloatSerializer INSTANCE;

    static  {
        INSTANCE = new FloatSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Float", PrimitiveTypeKind.FLOAT);
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        // Any Number is accepted and narrowed to float, so a Double 0.1 is written as 0.1f; a
        // non-Number throws ClassCastException.
        encoder.encodeFloat(((Number)obj).floatValue());
    }

    public static final PrimitiveDescriptor descriptor;
}
