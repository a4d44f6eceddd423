/*
 * Factory that builds a ResourceFetcher over the shared AssetManager whenever the loader registry
 * asks it for a loader.
 */
package unnamed;

import android.content.res.AssetManager;

public final class AssetLoaderFactory implements LoaderFactory {
    public final int kind;
    public final AssetManager assets;

    public AssetLoaderFactory(AssetManager assetManager, int i) {
        this.kind = i;
        this.assets = assetManager;
    }

    @Override
    public final DataLoader build(LoaderRegistry registry) {
        // Both branches build the same fetcher, so kind does not change the result and the
        // registry argument is not consulted.
        switch (this.kind) {
            case 0:
                return new ResourceFetcher(this.assets, this);
            default:
                return new ResourceFetcher(this.assets, this);
        }
    }
}
