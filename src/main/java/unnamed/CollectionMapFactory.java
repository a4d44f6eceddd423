/*
 * Returns null unless the type token's raw class is a Collection (kind 0) or a Map (any other
 * kind). For a match it derives the element type, or the key and value types, and looks up each
 * one's adapter through gson.d. Each adapter is wrapped in an ox2 with its type and combined with
 * the object constructor that Gson's ConstructorConstructor gives for the whole token.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class CollectionMapFactory implements b15 {
    /**
     * 0 selects the collection branch; every other value selects the map branch.
     */
    public final int kind;
    public final com.google.gson.internal.ConstructorConstructor helper;

    public CollectionMapFactory(com.google.gson.internal.ConstructorConstructor helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final a15 a(px1 gson, i25 typeToken) {
        a15 result = null;
        switch (this.kind) {
            case 0: {
                Type elementType = Object.class;
                Type collectionType = typeToken.getType();
                Class<Collection> collectionClass = Collection.class;
                Class rawType = typeToken.getRawType();
                if (collectionClass.isAssignableFrom(rawType)) {
                    if (collectionType instanceof WildcardType) {
                        // A wildcard token is narrowed to its first upper bound, so ? extends
                        // List<String> is handled as List<String>.
                        collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
                    }
                    f65.d(Collection.class.isAssignableFrom(rawType));
                    Type supertype = ActiveCheck.D(collectionType, rawType, ActiveCheck.u(collectionType, rawType, Collection.class), new HashMap<>());
                    if (supertype instanceof ParameterizedType) {
                        // Only a parameterized result supplies an element type; otherwise elements
                        // are treated as Object.
                        elementType = ((ParameterizedType) supertype).getActualTypeArguments()[0];
                    }
                    a15 elementAdapter = gson.d(i25.get(elementType));
                    ox2 elementWrapper = new ox2(gson, elementAdapter, elementType);
                    // The constructor comes from the full token, not the element type, so the
                    // collection's own class decides how instances are made.
                    tc3 constructor = this.helper.get(typeToken);
                    result = new bd0(elementWrapper, constructor);
                }
                return result;
            }
            default: {
                Type mapType = typeToken.getType();
                Class<Map> mapClass = Map.class;
                Class rawType = typeToken.getRawType();
                if (mapClass.isAssignableFrom(rawType)) {
                    Type[] typeArr;
                    // Properties is fixed to String keys and values without resolving type
                    // arguments.
                    if (Properties.class.isAssignableFrom(rawType)) {
                        typeArr = new Type[]{String.class, String.class};
                    } else {
                        if (mapType instanceof WildcardType) {
                            mapType = ((WildcardType) mapType).getUpperBounds()[0];
                        }
                        f65.d(Map.class.isAssignableFrom(rawType));
                        Type supertype = ActiveCheck.D(mapType, rawType, ActiveCheck.u(mapType, rawType, Map.class), new HashMap<>());
                        if (supertype instanceof ParameterizedType) {
                            typeArr = ((ParameterizedType) supertype).getActualTypeArguments();
                        } else {
                            // A map whose resolved type carries no type arguments falls back to
                            // Object keys and values.
                            typeArr = new Type[]{Object.class, Object.class};
                        }
                    }
                    Type keyType = typeArr[0];
                    Type valueType = typeArr[1];
                    // Boolean keys use the dedicated boolean adapter
                    a15 keyAdapter = keyType != boolean.class && keyType != Boolean.class ? gson.d(i25.get(keyType)) : g25.c;
                    ox2 keyWrapper = new ox2(gson, keyAdapter, keyType);
                    a15 valueAdapter = gson.d(i25.get(valueType));
                    ox2 valueWrapper = new ox2(gson, valueAdapter, valueType);
                    tc3 constructor = this.helper.get(typeToken);
                    // Unlike the key and value ox2 wrappers, this one also receives the factory
                    // itself together with both wrappers and the constructor.
                    result = new ox2(this, keyWrapper, valueWrapper, constructor);
                }
                return result;
            }
        }
    }
}
