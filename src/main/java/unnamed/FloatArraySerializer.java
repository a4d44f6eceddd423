/*
 * Serializes float arrays element by element and rebuilds them through a growable FloatArrayList
 * builder, with float[0] as the empty value.
 */
package unnamed;

public final class FloatArraySerializer extends PrimitiveArraySerializer {
    public static final FloatArraySerializer FLOAT_ARRAY_SERIALIZER = new FloatArraySerializer(FloatSerializer.INSTANCE);

    @Override
    public final void writeContent(Encoder2 encoder, Object content, int size) {
        float[] array = (float[]) content;
        for (int index = 0; index < size; index++) {
            encoder.encodeFloatElement(this.descriptor, index, array[index]);
        }
    }

    @Override
    public final Object toBuilder(Object content) {
        float[] array = (float[]) content;
        FloatArrayList floatArrayList = new FloatArrayList();
        // The builder adopts the given array itself, not a copy, with its size set to the full
        // length.
        floatArrayList.values = array;
        floatArrayList.size = array.length;
        floatArrayList.setPosition(10);
        return floatArrayList;
    }

    @Override
    public final Object empty() {
        return new float[0];
    }

    @Override
    public final int collectionSize(Object content) {
        float[] array = (float[]) content;
        return array.length;
    }

    @Override
    public final void readElement(Decoder2 decoder, int index, Object builder) {
        FloatArrayList floatArrayList = (FloatArrayList) builder;
        float value = decoder.decodeFloatElement(this.descriptor, index);
        // Capacity is ensured before writing at index size, so a builder holding 3 values stores
        // the new one at values[3] and then has size 4.
        ArrayBuilderBase.ensureCapacity(floatArrayList);
        floatArrayList.values[floatArrayList.size++] = value;
    }

    public FloatArraySerializer(CompositeInterface compositeInterface) {
        super(compositeInterface);
    }
}
