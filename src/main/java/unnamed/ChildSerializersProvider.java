/*
 * Supplies one of three values for a plugin-generated serial descriptor on each invoke, chosen by
 * index. Index 0 gives the child serializers, index 1 gives the descriptors of the type-parameter
 * serializers, and any other index gives a value built from the descriptor and its type-parameter
 * descriptors. One class covers all three, so each holder only needs a different index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import java.util.ArrayList;

public final class ChildSerializersProvider implements Function0 {
    public final int index;
    public final PluginGeneratedSerialDescriptor descriptorHolder;

    public ChildSerializersProvider(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.index = i;
        this.descriptorHolder = pluginGeneratedSerialDescriptor;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        KSerializer[] kSerializerArr;
        int i = this.index;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptorHolder;
        switch (i) {
            case 0:
                GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.serializer;
                // A missing serializer and a null childSerializers() result both fall back to the
                // shared empty serializer array.
                return (generatedSerializer == null || (kSerializerArr = generatedSerializer.childSerializers()) == null) ? SerializerConstants.EMPTY_SERIALIZER_ARRAY : kSerializerArr;
            case 1:
                GeneratedSerializer generatedSerializer2 = pluginGeneratedSerialDescriptor.serializer;
                ArrayList arrayList = null;
                KSerializer[] typeParametersSerializers = generatedSerializer2 != null ? generatedSerializer2.typeParametersSerializers() : null;
                // With no serializer or no type-parameter serializers, the list stays null and is
                // passed on as null. Otherwise each serializer adds its descriptor, in array
                // order.
                if (typeParametersSerializers != null) {
                    arrayList = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer kSerializer : typeParametersSerializers) {
                        arrayList.add(kSerializer.getDescriptor());
                    }
                }
                return Annotations.describeTypeParameters(arrayList);
            default:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor2 = this.descriptorHolder;
                // The delegate's value is cast to SerialDescriptor[], so it must hold an array of
                // that type.
                return HkdfKeyDerivation.buildDescriptor(pluginGeneratedSerialDescriptor2, (SerialDescriptor[]) pluginGeneratedSerialDescriptor2.typeParameterDescriptors$delegate.getValue());
        }
    }
}
