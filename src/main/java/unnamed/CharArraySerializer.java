/*
 * Serializes char arrays element by element. writeTo encodes the first size chars by index.
 * Decoding goes through a CharArrayBuilder: toBuilder seeds it from an existing array, and
 * readElement appends each decoded char to it.
 */
package unnamed;

public final class CharArraySerializer extends PrimitiveArraySerializer {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharElementSerializer.INSTANCE);

    public CharArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int getSize(Object obj) {
        char[] chars = (char[]) obj;
        return chars.length;
    }

    @Override
    public final void readElement(Decoder2 decoder, int i, Object obj) {
        CharArrayBuilder builder = (CharArrayBuilder) obj;
        char decodeCharElement = decoder.decodeCharElement(descriptor, i);
        // make room for one more element before appending
        ArrayBuilderBase.ensureCapacity(builder);
        char[] buffer = builder.buffer;
        // Writes at the current position and then advances it, so position always counts the
        // filled slots.
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = decodeCharElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        char[] chars = (char[]) obj;
        CharArrayBuilder builder = new CharArrayBuilder();
        // The builder starts on the given array with position at its end, so newly decoded chars
        // are appended after the existing ones.
        builder.buffer = chars;
        builder.position = chars.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object emptyValue() {
        return new char[0];
    }

    @Override
    public final void writeTo(Encoder2 encoder, Object obj, int size) {
        char[] chars = (char[]) obj;
        for (int i = 0; i < size; i++) {
            encoder.encodeCharElement(descriptor, i, chars[i]);
        }
    }
}
