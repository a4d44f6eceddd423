/*
 * Draws a slider-like track through the middle of the canvas. A full-width base line comes first,
 * then a dim line from the left edge to the progress point, hidden while busy. A white dot with a
 * soft shadow is drawn last. All state objects are read at draw time, so each redraw reflects
 * their current values.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class DotsDrawScope(
     val strokeWidth: Dp,
     val dotSize: Dp,
     val lineColor: Color,
     val dimLineColor: Color,
     val sizeHolder: IconSpec,
     val percent: MutableIntState,
     val isChecked: MutableState<Boolean>,
     val isBusy: State<Boolean>
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        val halfHeight = scope.size.height / 2f

        // Base line
        val start = Offset(0f, halfHeight)
        val end = Offset(scope.size.width, halfHeight)
        // Dp is converted with the scope's density, so the stroke stays the same physical width on
        // every screen.
        val strokePx = with(scope) { strokeWidth.toPx() }
        scope.drawLine(lineColor, start, end, strokePx, StrokeCap.Round)

        // Percent-based progress
        val totalWidth = scope.size.width
        // When checked, the live percent drives the position; otherwise sizeHolder.progress does.
        val progressPercent = if (isChecked.value) percent.value else sizeHolder.progress
        // Example: a width of 300 px at 40 percent gives xPos = 300 × 40 / 100 = 120 px.
        val xPos = totalWidth * progressPercent / 100f

        // Dim line when not busy
        if (!isBusy.value) {
            val dimStart = Offset(0f, halfHeight)
            val dimEnd = Offset(xPos, halfHeight)
            val dimStroke = with(scope) { strokeWidth.toPx() }
            scope.drawLine(
                dimLineColor,
                dimStart,
                dimEnd,
                dimStroke,
                StrokeCap.Round
            )
        }

        // Determine circle center
        val center = when {
            isChecked.value -> Offset(xPos, halfHeight)
            isBusy.value -> Offset(0f, halfHeight)
            else -> Offset(xPos, halfHeight)
        }

        // Draw dot with shadow
        val radius = with(scope) { dotSize.toPx() } / 2f
        val dotColor = Color.White
        val shadowColor = Color.DarkGray.copy(alpha = 0.5f)
        val canvas = scope.drawContext.canvas
        // Drawn through the framework Paint because setShadowLayer, with a 20 px blur, has to go
        // on the native paint; a new paint is built on every draw.
        val paint = Paint().asFrameworkPaint().apply {
            isAntiAlias = true
            style = android.graphics.Paint.Style.FILL
            color = dotColor.toArgb()
            setShadowLayer(20f, 0f, 0f, shadowColor.toArgb())
        }
        canvas.nativeCanvas.drawCircle(center.x, center.y, radius, paint)
    }
}
