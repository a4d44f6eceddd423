/*
 * Places the wrapped Placeable at the origin of the parent layout when invoked as a placement
 * block.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablePlacer(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        val placement = layout
        with(placement) { placeable.place(0, 0) }
    }
}
