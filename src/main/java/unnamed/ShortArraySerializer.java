/*
 * wt3-based serializer for d35 short-array values. e reports the array length, i turns a d35 into
 * an e35 builder, h appends one decoded short, l gives an empty d35 and m encodes elements one by
 * one.
 */
package unnamed;

public final class ShortArraySerializer extends wt3 {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(g35.a);

    public ShortArraySerializer(CompositeInterface compositeDecoder) {
        super(compositeDecoder);
    }

    @Override
    public final int e(Object obj) {
        return ((d35) obj).a.length;
    }

    @Override
    public final void h(Decoder2 decoder, int index, Object obj) {
        e35 builder = (e35) obj;
        short valueOf = decoder.decodeInlineElement(this.b, index).decodeShort();
        ut3.c(builder);
        short[] buffer = builder.a;
        int i = builder.b;
        builder.b = i + 1;
        // The post-increment writes at fill index b and then advances it, so b = 3 writes
        // buffer[3] and leaves b = 4.
        buffer[i] = valueOf;
    }

    @Override
    public final Object i(Object obj) {
        short[] content = ((d35) obj).a;
        e35 builder = new e35();
        builder.a = content;
        // The builder starts with its fill index equal to the array length, so h places new shorts
        // after the existing content.
        builder.b = content.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object l() {
        short[] empty = new short[0];
        return new d35(empty);
    }

    @Override
    public final void m(Encoder2 encoder, Object obj, int i) {
        short[] content = ((d35) obj).a;
        // Only the first i elements are written.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeInlineElement(this.b, i2).encodeShort(content[i2]);
        }
    }
}
