/*
 * Creates adapters for array types. For a plain array class such as String[] or a generic T[], it
 * fetches the element type's adapter from gson and passes it to ArrayTypeAdapter together with the
 * element's raw class. Any other type gets null.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements AdapterFactory {
    @Override
    public final TypeAdapter create(final Gson gson, final TypeToken typeToken) {
        final Type type = typeToken.getType();
        if (!(type instanceof GenericArrayType) && (!(type instanceof Class) || !((Class)type).isArray())) {
            return null;
        }
        final Type genericComponentType = (type instanceof GenericArrayType) ? ((GenericArrayType)type).getGenericComponentType() : ((Class)type).getComponentType();
        return new ArrayTypeAdapter(gson, gson.getAdapter(TypeToken.get(genericComponentType)), SuspendHelper.getRawType(genericComponentType));
    }
}
