/*
 * Pairs an androidx Palette with a Bitmap, and either of them may be null.
 */
package com.elrinix.app.podcast.model

import android.graphics.Bitmap
import androidx.palette.graphics.Palette

data class PaletteBean(var palette: Palette?, var bitmap: Bitmap?)
