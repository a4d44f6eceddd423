/*
 * Each get() call returns the bitmap loader produced by DataSourceBitmapLoader.b().
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;

public final class BitmapLoaderSupplier implements ObjectSupplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
