/*
 * Describes the structure of a serializable type: its serial name, a fixed element count, element
 * names filled in order by addElement, optionality flags, and per-element descriptors taken lazily
 * from the child serializers. Equality compares serial names, type-parameter descriptors, element
 * count, and each element descriptor's name and kind. hashCode reads a lazily computed cached
 * value. Once the last element is added, the names are indexed to their positions.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PluginGeneratedSerialDescriptor implements Descriptor, NullableMarker {
   public final String serialName;
   public final GeneratedSerializer generatedSerializer;
   public final int elementsCount;
   /**
    * Index of the most recent addElement call; starting at -1 makes the first call fill slot 0.
    */
   public int lastAddedIndex;
   public final String[] elementNames;
   public final List[] elementAnnotations;
   public final boolean[] elementOptionality;
   /**
    * Stays the empty map until the last element is added, so getElementNames returns an empty set
    * before then.
    */
   public Map nameIndices;
   public final Lazy childSerializers;
   public final Lazy typeParameterDescriptors;
   public final Lazy cachedHashCode;

   public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
      this.serialName = serialName;
      this.generatedSerializer = generatedSerializer;
      this.elementsCount = elementsCount;
      this.lastAddedIndex = -1;
      String[] names = new String[elementsCount];
      int index = 0;

      for(int count = elementsCount; index < count; ++index) {
         // Placeholder that getElementName returns for any slot addElement has not reached yet.
         names[index] = "[UNINITIALIZED]";
      }

      this.elementNames = names;
      this.elementAnnotations = new List[this.elementsCount];
      this.elementOptionality = new boolean[this.elementsCount];
      this.nameIndices = EmptyMapSingleton.INSTANCE;
      // PUBLICATION mode lets several threads run an initializer at once, but only one result is
      // kept for each lazy value.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      this.childSerializers = AppUtils3.createStrategy(mode, new ChildSerializersProvider(this, 0));
      this.typeParameterDescriptors = AppUtils3.createStrategy(mode, new ChildSerializersProvider(this, 1));
      this.cachedHashCode = AppUtils3.createStrategy(mode, new ChildSerializersProvider(this, 2));
   }

   // Registers the next element name; once all are added, the name-to-index map is built.
   public final void addElement(String name) {
      // There is no bounds check: a call beyond elementsCount throws
      // ArrayIndexOutOfBoundsException.
      int index = this.lastAddedIndex + 1;
      this.lastAddedIndex = index;
      String[] names = this.elementNames;
      names[index] = name;
      // Each added element starts as required and without annotations.
      this.elementOptionality[index] = false;
      this.elementAnnotations[index] = null;
      // Example: with three elements a, b, c, the third call (index 2) builds {a=0, b=1, c=2}. A
      // duplicate name keeps its later index, because put overwrites the earlier one.
      if (index == this.elementsCount - 1) {
         HashMap indices = new HashMap();
         int position = 0;
         int length = names.length;

         for(; position < length; ++position) {
            indices.put(names[position], position);
         }

         this.nameIndices = indices;
      }

   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PluginGeneratedSerialDescriptor) {
            // Viewed as a Descriptor for the element checks below; since it is known to be a
            // PluginGeneratedSerialDescriptor, the cast after that reads its type parameters.
            Descriptor descriptor = (Descriptor)other;
            String otherName = descriptor.getSerialName();
            if (this.serialName.equals(otherName)) {
               PluginGeneratedSerialDescriptor otherDescriptor = (PluginGeneratedSerialDescriptor)other;
               // Arrays.equals compares the two arrays' type-parameter descriptors pairwise with
               // equals, and two null arrays count as equal.
               if (Arrays.equals((Descriptor[])this.typeParameterDescriptors.getValue(), (Descriptor[])otherDescriptor.typeParameterDescriptors.getValue())) {
                  int otherCount = descriptor.getElementsCount();
                  int count = this.elementsCount;
                  if (count == otherCount) {
                     for(int index = 0; index < count; ++index) {
                        // Element descriptors match when both serial name and kind are equal;
                        // element names and optionality are not compared.
                        if (!Intrinsics.areEqual(this.getElementDescriptor(index).getSerialName(), descriptor.getElementDescriptor(index).getSerialName())
                                || !Intrinsics.areEqual(this.getElementDescriptor(index).getKind(), descriptor.getElementDescriptor(index).getKind())) {
                           return false;
                        }
                     }

                     return true;
                  }
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public AbstractAppUtils getKind() {
      // Returns ConstantSlot.ALPHA for every instance unless a subclass overrides it.
      return ConstantSlot.ALPHA;
   }

   @Override
   public final String getSerialName() {
      return this.serialName;
   }

   @Override
   public int hashCode() {
      return ((Number)this.cachedHashCode.getValue()).intValue();
   }

   @Override
   public boolean isInline() {
      return false;
   }

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public String toString() {
      // The result takes the form serialName(...), with entries separated by ", "; the text of
      // each entry comes from CaseDispatcher.
      return ListUtils.joinToString(
              GeneralUtils.untilRange(0, this.elementsCount),
              ", ",
              this.serialName.concat("("),
              ")",
              new CaseDispatcher(this, 0),
              24
      );
   }

   @Override
   public final int getElementsCount() {
      return this.elementsCount;
   }

   @Override
   public final String getElementName(int index) {
      return this.elementNames[index];
   }

   @Override
   public Descriptor getElementDescriptor(int index) {
      // The first call forces the lazy child serializers; index must fall within the array they
      // produce.
      return ((CompositeInterface[])this.childSerializers.getValue())[index].getDescriptor();
   }

   @Override
   public final boolean isElementOptional(int index) {
      return this.elementOptionality[index];
   }

   @Override
   public final Set getElementNames() {
      // Iteration order follows the HashMap, not declaration order.
      return this.nameIndices.keySet();
   }
}
