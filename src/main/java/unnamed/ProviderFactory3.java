/*
 * Builds a MultiSourceModelLoader whose source depends on the variant fixed at construction.
 * Variants 0 and 1 wrap a PodcastUiHelper built with 19 or 20. Any other value wraps the
 * registry's ImageUrlModel-to-InputStream loader, with 2 as the second argument.
 */
package unnamed;

import java.io.InputStream;

public final class ProviderFactory3 implements LoaderFactory {
    @Override
    public final SourceLoader build(LoaderRegistry registry) {
        switch (variant) {
            case 0:
                return new MultiSourceModelLoader(new PodcastUiHelper(19), 0);
            case 1:
                return new MultiSourceModelLoader(new PodcastUiHelper(20), 0);
            default:
                return new MultiSourceModelLoader(registry.getModelLoader(ImageUrlModel.class, InputStream.class), 2);
        }
    }

    public final int variant;

    public ProviderFactory3(int variant) {
        this.variant = variant;
    }
}
