/*
 * Plain holder that pairs live room gifts with products and has no JSON key mappings.
 */
package com.elrinix.app.podcast.model

data class GiftMapsResult(var gifts: List<LiveRoomGift>, var products: List<LiveRoomProduct>)
