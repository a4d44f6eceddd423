/*
 * Serial descriptor marked as inline, whose equality compares structure rather than identity.
 */
package unnamed;

import java.util.Arrays;

public final class InlineDescriptor extends PluginGeneratedSerialDescriptor {
   public final boolean inline;

   public InlineDescriptor(String name, UnsupportedSerializer generatedSerializer) {
      super(name, generatedSerializer, 1);
      this.inline = true;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         boolean matches;
         if(other instanceof InlineDescriptor) {
            // A match needs the other object to be an InlineDescriptor that reports inline, with
            // the same serial name, equal type parameter descriptors and the same element count.
            matches = !this.serialName.equals(((Descriptor)other).getSerialName())?false:(!((InlineDescriptor)other).isInline()?false:(!Arrays.equals((Descriptor[])this.typeParameterDescriptors.getValue(), (Descriptor[])((InlineDescriptor)other).typeParameterDescriptors.getValue())?false:this.elementsCount == ((Descriptor)other).getElementsCount()));
         } else {
            matches = false;
         }

         if(!matches) {
            return false;
         } else {
            int index = 0;

            // Each element pair must then agree on serial name and kind. With zero elements the
            // loop is skipped and the result is true.
            for(int count = this.elementsCount; index < count; ++index) {
               if(!Intrinsics.areEqual(this.getElementDescriptor(index).getSerialName(), ((Descriptor)other).getElementDescriptor(index).getSerialName()) || !Intrinsics.areEqual(this.getElementDescriptor(index).getKind(), ((Descriptor)other).getElementDescriptor(index).getKind())) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   public int hashCode() {
      // Derived only from the parent's hash, multiplied by 31.
      return super.hashCode() * 31;
   }

   public boolean isInline() {
      return this.inline;
   }
}
