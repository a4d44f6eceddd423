/*
 * A Compose measure policy that never measures its children and sizes the layout to the minimum
 * width and height its constraints allow. PlacementBlock is passed as the placement step.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

object MinSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val width = constraints.minWidth
        val height = constraints.minHeight
        return this.layout(width, height, placementBlock = PlacementBlock)
    }
}
