/*
 * A ResourceLoader that accepts no input and returns no request, so it never takes part in
 * loading.
 */
package unnamed;

public final class NullResourceLoader implements ResourceLoader {
    @Override
    public final LoadRequest load(Object obj, int i, int i2, DecodeOptions decodeOptions) {
        return null;
    }

    @Override
    public final boolean handles(Object obj) {
        return false;
    }
}
