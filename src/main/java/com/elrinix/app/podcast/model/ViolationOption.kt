/*
 * Selectable violation choice with a non-null id and text, plus a mutable checked flag.
 */
package com.elrinix.app.podcast.model

data class ViolationOption constructor(var id: String, var text: String, var checked: Boolean)
