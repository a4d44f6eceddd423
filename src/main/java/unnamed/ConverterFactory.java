/*
 * Singleton factory that reports AeadPrimitive as both its supported class and its value class,
 * and wraps the given input in a new KeysetAead on every create call.
 */
package unnamed;

import java.util.logging.Logger;

public final class ConverterFactory implements PrimitiveWrapperFactory {
    public static final Logger logger = Logger.getLogger(ConverterFactory.class.getName());
    public static final ConverterFactory INSTANCE = new ConverterFactory();

    @Override
    public final Class getSupportedClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Class getValueClass() {
        return AeadPrimitive.class;
    }

    @Override
    public final Object create(FragmentForYouBinding fragmentForYouBinding2) {
        KeysetAead keysetAead = new KeysetAead(fragmentForYouBinding2);
        return keysetAead;
    }
}
