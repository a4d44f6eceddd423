package unnamed

import com.elrinix.app.podcast.model.json.ProductListResult

/**
 * The subclass keeps ProductListResult in its generic superclass signature, readable at runtime.
 */
class ProductListTypeRef : i25<ProductListResult>()
