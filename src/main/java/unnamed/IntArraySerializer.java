/*
 * Serializes int arrays one element at a time. Encoding writes each int in order, and decoding
 * fills an IntArrayList builder as the elements arrive. The shared INSTANCE is built with a82.a.
 */
package unnamed;

public final class IntArraySerializer extends wt3 {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(a82.a);

    public IntArraySerializer(CompositeInterface element) {
        super(element);
    }

    @Override
    public final int e(Object content) {
        int[] iArr = (int[]) content;
        return iArr.length;
    }

    @Override
    public final void h(Decoder2 decoder, int index, Object builder) {
        IntArrayList builder2 = (IntArrayList) builder;
        int decoded = decoder.decodeIntElement(b, index);
        // Advance is called on the builder before the value is stored at data[size], and then size
        // grows by one. For example, size 3 writes data[3] and becomes 4.
        PositionHolder.advance(builder2);
        builder2.data[builder2.size++] = decoded;
    }

    @Override
    public final Object i(Object content) {
        int[] iArr = (int[]) content;
        IntArrayList builder = new IntArrayList();
        // The builder takes the given array itself, not a copy, and its size is set to the full
        // length.
        builder.data = iArr;
        builder.size = iArr.length;
        builder.setPosition(10);
        return builder;
    }

    @Override
    public final Object l() {
        return new int[0];
    }

    @Override
    public final void m(Encoder2 encoder, Object content, int size) {
        int[] iArr = (int[]) content;
        // Only the first size elements are written, so size must not exceed the array length.
        for (int i = 0; i < size; i++) {
            encoder.encodeIntElement(b, i, iArr[i]);
        }
    }
}
