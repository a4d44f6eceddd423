/*
 * Serializes and deserializes collections element by element through one shared element
 * serializer. serialize passes the size to beginCollection first, then encodes exactly that many
 * elements from the iterator. Reading fills a builder through setElement, which subclasses supply.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArraySerializer extends CollectionSerializer {
   public final CompositeInterface elementSerializer;

   public ArraySerializer(CompositeInterface elementSerializer) {
      this.elementSerializer = elementSerializer;
   }

   @Override
   public final void readAll(Decoder2 decoder, Object builder, int startIndex, int size) {
      // A negative size means the size is unknown, which bulk reading cannot handle, so it reports
      // an error instead.
      if(size >= 0) {
         for(int offset = 0; offset < size; ++offset) {
            // Indexes continue from startIndex, so reading 3 elements from index 2 fills indexes
            // 2, 3 and 4.
            this.readElement(decoder, startIndex + offset, builder);
         }

      } else {
         ErrorReporter.reportError("Size must be known in advance when using READ_ALL");
      }
   }

   @Override
   public void readElement(Decoder2 decoder, int index, Object builder) {
      Object element = decoder.decodeSerializableElement(this.getDescriptor(), index, this.elementSerializer, null);
      this.setElement(index, builder, element);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      int size = this.sizeOf(value);
      Descriptor descriptor = this.getDescriptor();
      Encoder2 collectionEncoder = encoder.beginCollection(descriptor, size);
      Iterator iterator = this.collectionIterator(value);

      // The loop is driven by sizeOf rather than hasNext, so the iterator must hold at least size
      // elements.
      for(int index = 0; index < size; ++index) {
         collectionEncoder.encodeSerializableElement(this.getDescriptor(), index, this.elementSerializer, iterator.next());
      }

      collectionEncoder.endStructure(descriptor);
   }

   public abstract void setElement(int index, Object builder, Object element);
}
