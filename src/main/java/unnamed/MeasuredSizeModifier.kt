/*
 * Publishes each measure pass's constraints through a state flow and lays the child out at exactly
 * its measured size. MutableStateFlow skips values equal to the current one, so repeated passes
 * with the same constraints emit nothing new.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.MutableStateFlow

class MeasuredSizeModifier : ResultProvider2<Any?>, LayoutModifier {
    val constraintsFlow = MutableStateFlow(initialConstraints)
    override fun provide(request: ResultRequest): Any? {
        return FlowHelpers.firstOf(WrappingFlow(constraintsFlow, 1), request)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Set before the child is measured, so collectors see the constraints of the pass in
        // progress.
        constraintsFlow.value = constraints
        val placeable = measurable.measure(constraints)
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = PlaceablePlacer(placeable)
        )
    }
}
