/*
 * Serializes byte arrays for the base primitive-array serializer. writeElements sends each byte
 * with its index to the encoder, while toBuilder and readElement build up a ByteArrayBuilder that
 * decoding fills.
 */
package unnamed;

public final class ByteArraySerializer extends PrimitiveArraySerializer {
    public static final ByteArraySerializer DEFAULT = new ByteArraySerializer(ByteElementSerializer.instance);

    @Override
    public final int getSize(Object array) {
        byte[] bytes = (byte[]) array;
        bytes.getClass();
        return bytes.length;
    }

    @Override
    public final void readElement(Decoder2 decoder, int index, Object builder) {
        ByteArrayBuilder byteBuilder = (ByteArrayBuilder) builder;
        byteBuilder.getClass();
        byte value = decoder.decodeByteElement(descriptor, index);
        PositionHolder.advance(byteBuilder);
        // Each decoded byte is stored at the builder's current size, which then goes up by one, so
        // elements land in the order they are read.
        byteBuilder.bytes[byteBuilder.size++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        byte[] bytes = (byte[]) array;
        bytes.getClass();
        ByteArrayBuilder builder = new ByteArrayBuilder();
        // The builder holds the given array itself, not a copy, and its size starts at that
        // array's length.
        builder.bytes = bytes;
        builder.size = bytes.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void writeElements(Encoder2 encoder, Object array, int size) {
        byte[] bytes = (byte[]) array;
        encoder.getClass();
        bytes.getClass();

        // Only the first size bytes are written; a size above the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; ++index) {
            encoder.encodeByteElement(descriptor, index, bytes[index]);
        }

    }

    public ByteArraySerializer(CompositeInterface elementSerializer) {
        super(elementSerializer);
    }
}
