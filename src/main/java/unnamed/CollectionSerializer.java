/*
 * Decodes a collection through a builder that subclasses create, size, fill and finally turn into
 * the result. decodeCollection takes one of two decoder paths. Sequential decoding reads a known
 * count in one readAll call. Otherwise elements are read one index at a time until the decoder
 * reports -1.
 */
package unnamed;

import java.util.Iterator;

public abstract
class CollectionSerializer implements ud2 {

    @Override
    public Object deserialize(bs0 decoder) {
        return this.decodeCollection(decoder);
    }

    public final Object decodeCollection(bs0 decoder) {
        Object result, builder;
        result = builder = createBuilder();
        // The builder's existing size offsets every decoded index, so earlier entries are kept;
        // e.g. a builder already holding 2 entries puts decoded index 0 at slot 2.
        int builderSize = checkCapacity(builder);
        jh0 composite = decoder.beginStructure(getDescriptor());
        if (!composite.decodeSequentially()) {
            while (true) {
                int index = composite.decodeElementIndex(getDescriptor());
                // -1 marks the end of the structure's elements.
                if (index == -1) break;
                readElement(composite, index + builderSize, builder);
            }
        } else {
            int size = composite.decodeCollectionSize(getDescriptor());
            initSize(size, builder);
            readAll(composite, builder, builderSize, size);
        }

        // endStructure is called on both paths, and only after every element has been read.
        composite.endStructure(getDescriptor());

        result = build(result);
        return result;
    }

    public abstract Object createBuilder();

    public abstract int checkCapacity(Object builder);

    public abstract void initSize(int size, Object builder);

    public abstract Iterator collectionIterator(Object collection);

    public abstract int sizeOf(Object collection);

    public abstract void readAll(jh0 decoder, Object builder, int startIndex, int size);

    public abstract void readElement(jh0 decoder, int index, Object builder);

    public abstract Object toBuilder(Object collection);

    public abstract Object build(Object builder);

}
