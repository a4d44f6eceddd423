/*
 * Type adapter that refuses java.lang.Class in both directions. Reading and writing each throw
 * UnsupportedOperationException with a troubleshooting link, so a Class value fails until a
 * dedicated adapter is registered.
 */
package unnamed;

public class ClassTypeAdapter extends a15 {
    @Override
    public final Object b(JsonReader2 jsonReader2) {
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?\nSee ".concat(CoroutineUtils.troubleshootingUrl("java-lang-class-unsupported")));
    }

    @Override
    public final void c(xc2 writer, Object obj) {
        Class cls = (Class) obj;
        throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + cls.getName() + ". Forgot to register a type adapter?\nSee " + CoroutineUtils.troubleshootingUrl("java-lang-class-unsupported"));
    }
}
