package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that records drag gestures into the given states.
 *
 * @param dragActive A mutable state indicating whether a drag is active.
 * @param dragOffset A mutable state holding the current drag offset.
 * @param dragState Provides information about the current state of the drag.
 * @param onDragChange invoked with the drag offset and state when the drag ends
 */
class DragGestureHandler<T>(
    val dragActive: MutableState<Boolean>,
    val dragOffset: MutableIntState,
    val dragState: State<T>,
    val onDragChange: (Int, T) -> Unit
) : PointerInputEventHandler {
    /**
     * Only vertical movement is added, cut to an Int on each event, so fractions are lost.
     * dragOffset is never reset here. Consuming each change keeps parents from handling the same
     * drag.
     */
    override suspend fun PointerInputScope.invoke() = detectDragGestures(
        onDragStart = {
            dragActive.value = true
        },
        onDragEnd = {
            dragActive.value = false
            onDragChange(dragOffset.intValue, dragState.value)
        },
        onDragCancel = {
            dragActive.value = false
            onDragChange(dragOffset.intValue, dragState.value)
        },
        onDrag = { pointerInputChange, offset ->
            pointerInputChange.consume()
            dragOffset.intValue += offset.y.toInt()
        }
    )
}
