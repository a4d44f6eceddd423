/*
 * Hands out one fixed type adapter when the requested raw type is exactly one of two classes, a
 * boxed and an unboxed form, and returns null for every other type.
 */
package unnamed;

public final class ClassPairTypeAdapterFactory implements AdapterFactory {
    public final TypeAdapter adapter;
    public final Class boxed;
    public final Class unboxed;

    /**
     * The first argument is stored as the unboxed class and the second as the boxed class, so
     * callers must pass the primitive form first.
     */
    public ClassPairTypeAdapterFactory(Class cls, Class cls2, TypeAdapter typeAdapter) {
        this.unboxed = cls;
        this.boxed = cls2;
        this.adapter = typeAdapter;
    }

    @Override
    public final TypeAdapter create(JsonParser jsonParser, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        if (rawType != this.unboxed && rawType != this.boxed) {
            return null;
        }
        return this.adapter;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.boxed.getName() + "+" + this.unboxed.getName() + ",adapter=" + this.adapter + "]";
    }
}
