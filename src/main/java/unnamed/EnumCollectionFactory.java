/*
 * Builds an empty enum collection from a reflected generic type. Kind 0 gives an EnumSet, and
 * every other kind gives an EnumMap, each keyed by the type's first type argument. Each call to
 * create returns a new collection.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/** Creates an {@code EnumSet} or an {@code EnumMap} for the given {@code type}. */
public final class EnumCollectionFactory implements ObjectFactory {

    public final int kind;
    public final Type type;

    public EnumCollectionFactory(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object create() {
        Type type = this.type;
        switch (kind) {
            case 0:
                Class<?> rawType;
                // Only a parameterized type whose first argument is a plain Class gets through. A
                // raw class, or an argument that is a type variable or wildcard, is passed to
                // TypeErrorHelper along with the message prefix.
                if(type instanceof ParameterizedType) {
                    Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if(element instanceof Class) {
                        rawType = (Class<?>) element;
                    } else {
                        TypeErrorHelper.throwWithMessage(type, "Invalid EnumSet type: ");
                        // This return null is reached only if the helper returns normally.
                        return null;
                    }
                } else {
                    TypeErrorHelper.throwWithMessage(type, "Invalid EnumSet type: ");
                    return null;
                }
                // Example: EnumSet<Color> gives an empty set over Color. noneOf throws if the
                // class is not an enum.
                return EnumSet.noneOf((Class) rawType);

            default:
                Class<?> rawType2;
                if(type instanceof ParameterizedType) {
                    Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if(element instanceof Class) {
                        rawType2 = (Class<?>) element;
                    } else {
                        TypeErrorHelper.throwWithMessage(type, "Invalid EnumMap type: ");
                        return null;
                    }
                } else {
                    TypeErrorHelper.throwWithMessage(type, "Invalid EnumMap type: ");
                    return null;
                }
                // For EnumMap<K, V> only K is read, and V plays no part.
                return new EnumMap(rawType2);

        }


    }
}
