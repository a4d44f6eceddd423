/*
 * Returns LayoutInflater's private field with access already enabled, or null when the lookup
 * fails; INSTANCE lets callers share one loader.
 */
package unnamed;

import android.view.LayoutInflater;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function0;

/** Finds LayoutInflater's constructor-arguments field (null where the platform hides it). */
public final class ConstructorArgsLoader implements Function0<Field> {
    public static final ConstructorArgsLoader INSTANCE = new ConstructorArgsLoader();

    @Override
    public Field invoke() {
        try {
            Field field = LayoutInflater.class.getDeclaredField("mConstructorArgs");
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Reflection errors and runtime errors such as a refused setAccessible both give null,
            // so callers must handle a missing field.
            return null;
        }
    }
}
