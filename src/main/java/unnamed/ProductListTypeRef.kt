/*
 * A TypeToken subclass that keeps the ProductListResult type for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.ProductListResult

class ProductListTypeRef : TypeToken<ProductListResult>()
