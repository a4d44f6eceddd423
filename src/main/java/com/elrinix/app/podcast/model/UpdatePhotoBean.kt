/*
 * Result of a photo update: the new photo value, or error and msg, all nullable.
 */
package com.elrinix.app.podcast.model

data class UpdatePhotoBean constructor(var photo: String?, var error: String?, var msg: String?)
