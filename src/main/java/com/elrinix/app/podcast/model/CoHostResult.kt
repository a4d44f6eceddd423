/*
 * Wraps a live co-host with a position plus error and msg strings; position defaults to 0.
 */
package com.elrinix.app.podcast.model

data class CoHostResult(var error: String? = null,
                        var msg: String? = null,
                        var host: LiveCoHostInfo? = null,
                        var position: Int = 0)
