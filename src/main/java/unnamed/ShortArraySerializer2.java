/*
 * Serializer for short arrays, built on wt3 with lk4.a as the element serializer. e gives the
 * array size, i wraps an array in a jk4 builder, h appends one decoded element, m writes the first
 * i elements, and l gives the empty array.
 */
package unnamed;

public final class ShortArraySerializer2 extends wt3 {
    public static final ShortArraySerializer2 SHORT_ARRAY_SERIALIZER = new ShortArraySerializer2(lk4.a);

    public ShortArraySerializer2(ud2 serializer) {
        super(serializer);
    }

    @Override
    public int e(Object obj) {
        short[] values = (short[]) obj;
        return values.length;
    }

    @Override
    public void h(jh0 decoder, int i, Object obj) {
        jk4 builder = (jk4) obj;
        short decodeShortElement = decoder.decodeShortElement(b, i);
        ut3.c(builder);
        short[] buffer = builder.a;
        int position = builder.b;
        // b is the next free slot: the decoded value goes into the old position, and b moves
        // forward by one.
        builder.b = position + 1;
        buffer[position] = decodeShortElement;
    }

    @Override
    public Object i(Object obj) {
        short[] values = (short[]) obj;
        jk4 builder = new jk4();
        builder.a = values;
        // The builder starts with the array itself as storage and its full length as the position,
        // so decoded elements are appended after the existing values.
        builder.b = values.length;
        builder.b(10);
        return builder;
    }

    @Override
    public Object l() {
        return new short[0];
    }

    @Override
    public void m(lh0 encoder, Object obj, int i) {
        short[] values = (short[]) obj;
        // Writes only indexes below i, so i must not exceed the array length.
        for (int index = 0; index < i; index++) {
            encoder.encodeShortElement(b, index, values[index]);
        }
    }
}
