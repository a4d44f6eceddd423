/*
 * Sizes and draws a Painter inside a layout node, scaling its intrinsic size by a ContentScale and
 * placing it with an Alignment. Measurement passes the incoming constraints through
 * modifyConstraints, which raises the minimum width and height to the painter's scaled size. The
 * intrinsic measurements do the same along one axis and return the larger of the child's answer
 * and the scaled size. Drawing shifts the canvas by the alignment offset, paints the painter,
 * shifts back, then draws the node's own content over it. computeScaledSize is the rule shared by
 * both paths.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.roundToInt

class ContentPainterModifier(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale
) : LayoutModifier, DrawModifier, InspectorValueInfo(
    debugInspectorInfo {
        name = "contentDescription"
        properties["painter"] = painter
        properties["alignment"] = alignment
        properties["contentScale"] = contentScale
    }
) {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with the raised minimums and placed at the origin, and the node
        // takes exactly the child's size.
        val p = measurable.measure(modifyConstraints(constraints))
        return layout(p.width, p.height) {
            p.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // modifyConstraints only changes minimums, so the height handed to the child is the given
        // one; the child's width is then compared with the painter scaled into that
        // width-by-height box, and the larger wins. Without an intrinsic size the child answers
        // alone.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = Constraints(maxHeight = height)
            val layoutWidth = measurable.minIntrinsicWidth(modifyConstraints(constraints).maxHeight)
            maxOf(
                computeScaledSize(Size(layoutWidth.toFloat(), height.toFloat())).width.roundToInt(),
                layoutWidth
            )
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    // Same scheme as minIntrinsicWidth along the other axis: the child's height at this width is
    // compared with the scaled painter height.
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (painter.intrinsicSize != Size.Unspecified)  {
            val constraints = Constraints(maxWidth = width)
            val layoutHeight = measurable.minIntrinsicHeight(modifyConstraints(constraints).maxWidth)
            maxOf(
                computeScaledSize(Size(width.toFloat(), layoutHeight.toFloat())).height.roundToInt(),
                layoutHeight
            )
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    // Same scheme as minIntrinsicWidth, using the child's max intrinsic width.
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = Constraints(maxHeight = height)
            val layoutWidth = measurable.maxIntrinsicWidth(modifyConstraints(constraints).maxHeight)
            maxOf(
                computeScaledSize(Size(layoutWidth.toFloat(), height.toFloat())).width.roundToInt(),
                layoutWidth
            )
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    // Same scheme as minIntrinsicHeight, using the child's max intrinsic height.
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = if (painter.intrinsicSize != Size.Unspecified)  {
        val constraints = Constraints(maxWidth = width)
        val layoutHeight = measurable.maxIntrinsicHeight(modifyConstraints(constraints).maxWidth)
        maxOf(
            computeScaledSize(Size(width.toFloat(), layoutHeight.toFloat())).height.roundToInt(),
            layoutHeight
        )
    } else {
        measurable.maxIntrinsicHeight(width)
    }

    override fun ContentDrawScope.draw() {
        // Scale the width and height appropriately based on the given constraints
        // and ContentScale
        val scaledSize = computeScaledSize(size)

        // Compute the offset to translate the content based on the given alignment
        // and size
        val p = alignment.align(
            IntSize(scaledSize.width.roundToInt(), scaledSize.height.roundToInt()),
            IntSize(size.width.roundToInt(), size.height.roundToInt()),
            layoutDirection
        )

        // E.g. a 200x200 node with scaled content 200x100 and Alignment.Center gives an offset of
        // (0, 50).
        val dx = p.x.toFloat()
        val dy = p.y.toFloat()
        drawContext.transform.translate(dx, dy)

        with(painter) {
            draw(scaledSize, alpha = alpha)
        }

        // The shift is undone before drawContent so the node's own content is drawn at its origin,
        // not at the painter's offset.
        drawContext.transform.translate(-dx, -dy)
        drawContent()
    }

    // Scales the painter's intrinsic size into srcSize with contentScale. An empty srcSize gives
    // Size.Zero, an unspecified intrinsic size gives srcSize unchanged, and a non-finite or NaN
    // intrinsic dimension is replaced by the matching srcSize dimension. E.g. intrinsic 100x50
    // into 200x200: Fit picks factor 2 and returns 200x100, Crop picks factor 4 and returns
    // 400x200.
    private fun computeScaledSize(srcSize: Size): Size {
        if (srcSize.isEmpty()) {
            return Size.Zero
        }

        // Compute the ratio of the intrinsic image dimensions to the container dimensions
        val painterIntrinsicSize = painter.intrinsicSize
        if (painterIntrinsicSize == Size.Unspecified) {
            return srcSize
        }

        val srcW = painterIntrinsicSize.width.let {
            if (it.isFinite() && !it.isNaN()) {
                it
            } else {
                srcSize.width
            }
        }
        val srcH = painterIntrinsicSize.height.let {
            if (it.isFinite() && !it.isNaN()) {
                it
            } else {
                srcSize.height
            }
        }
        val resolvedSize = Size(srcW, srcH)
        val factor = contentScale.computeScaleFactor(resolvedSize, srcSize)
        val dstW = factor.scaleX
        // A non-finite or NaN scale on either axis falls back to srcSize.
        if (dstW.isFinite() && !dstW.isNaN()) {
            val dstH = factor.scaleY
            if (dstH.isFinite() && !dstH.isNaN()) {
                return factor * resolvedSize
            }
        }
        return srcSize
    }

    // Modify the incoming constraints to have a min width and height based using the aspect ratio
    // originating from the intrinsic size of the painter. If the painter has no intrinsic size,
    // bounded constraints are made tight and unbounded ones are returned unchanged.
    private fun modifyConstraints(constraints: Constraints): Constraints {
        val hasBoundedDimens = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        // Constraints fixed on both axes leave nothing to adjust.
        if (constraints.hasFixedWidth && constraints.hasFixedHeight) {
            return constraints
        }

        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize == Size.Unspecified) {
            return if (hasBoundedDimens) {
                constraints.copy(
                    minWidth = constraints.maxWidth,
                    minHeight = constraints.maxHeight
                )
            } else {
                constraints
            }
        }

        val minWidth: Float
        val minHeight: Float

        // With both axes bounded and one of them fixed, the maxima form the box the painter is
        // scaled into.
        if (hasBoundedDimens && (constraints.hasFixedWidth || constraints.hasFixedHeight)) {
            minWidth = constraints.maxWidth.toFloat()
            minHeight = constraints.maxHeight.toFloat()
        } else {
            // Otherwise the intrinsic size is clamped into the constraint range, and a non-finite
            // dimension takes that axis's minimum; e.g. intrinsic width 300 with range 0..200
            // gives 200.
            val srcWidth = intrinsicSize.width.let {
                if (it.isInfinite() || it.isNaN()) {
                    constraints.minWidth.toFloat()
                } else {
                    it.coerceIn(constraints.minWidth.toFloat(), constraints.maxWidth.toFloat())
                }
            }
            val srcHeight = intrinsicSize.height.let {
                if (it.isInfinite() || it.isNaN()) {
                    constraints.minHeight.toFloat()
                } else {
                    it.coerceIn(constraints.minHeight.toFloat(), constraints.maxHeight.toFloat())
                }
            }
            minWidth = srcWidth
            minHeight = srcHeight
        }

        // The scaled size becomes the new minimums, pulled back into range; maxima are kept. E.g.
        // intrinsic 300x150, width 0..200, unbounded height, Fit: the box is 200x150, the factor
        // is min(0.67, 1), and the minimums become 200x100.
        val expectedSize = computeScaledSize(Size(minWidth, minHeight))
        return constraints.copy(
            minWidth = constraints.constrainWidth(expectedSize.width.roundToInt()),
            minHeight = constraints.constrainHeight(expectedSize.height.roundToInt())
        )
    }
    // Fixed at 1f; passed to painter.draw and included in equals and hashCode.
    val alpha = 1f
    // Mixes the same four values that equals compares, so equal modifiers hash alike.
    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        // color filter is always null
        result = 31 * result
        return result
    }

    override fun equals(other: Any?): Boolean {
        val o = other as? ContentPainterModifier ?: return false
        return painter == o.painter &&
                alignment == o.alignment &&
                contentScale == o.contentScale &&
                alpha.compareTo(o.alpha) == 0
    }

    override fun toString(): String =
        "ContentPainterModifier(painter=$painter, alignment=$alignment, " +
                "contentScale=$contentScale, alpha=$alpha, colorFilter=${null})"
}
