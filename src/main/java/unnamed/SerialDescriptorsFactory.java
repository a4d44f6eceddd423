/*
 * Builds an array of tg4 entries, one for each index below elementCount, each named after
 * serialName joined by '.' to the matching entry of descriptor.e.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SerialDescriptorsFactory implements Function0 {
    public final int elementCount;
    public final String serialName;
    public final b71 descriptor;

    public SerialDescriptorsFactory(int i, String str, b71 serialDescriptor) {
        this.elementCount = i;
        this.serialName = str;
        this.descriptor = serialDescriptor;
    }

    @Override
    public final Object invoke() {
        int i = this.elementCount;
        // elementCount must not exceed the length of descriptor.e or indexing throws; zero yields
        // an empty array.
        tg4[] serialDescriptorArr = new tg4[i];
        for (int i2 = 0; i2 < i; i2++) {
            // For serialName "Foo" and e[1] "bar", the entry at index 1 is named "Foo.bar".
            final String str = new StringBuilder(this.serialName).append('.').append(this.descriptor.e[i2]).toString();
            tr4 structureKind = tr4.i;
            if (kr4.u0(str)) {
                // A failed check ends the whole call with null instead of a partly filled array,
                // if reportIllegalArgument returns.
                ErrorReporter.reportIllegalArgument("Blank serial names are prohibited");
                return null;
            }
            if (structureKind == tr4.f) {
                ErrorReporter.reportIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                return null;
            }
            final na0 builder = new na0(str);
            serialDescriptorArr[i2] = new vg4(str, structureKind, builder.b.size(), vi.n0(new tg4[0]), builder);
        }
        return serialDescriptorArr;
    }
}
