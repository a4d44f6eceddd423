/*
 * Mutable record of one product: ids, type, price as text and as a Long, currency, title and
 * description.
 */
package com.elrinix.app.podcast.model

data class GoogleProduct(
    var skuDetailsToken: String,
    var productId: String,
    var type: String,
    var price: String,
    var price_amount_micros: Long,
    var price_currency_code: String,
    var title: String,
    var description: String
)
