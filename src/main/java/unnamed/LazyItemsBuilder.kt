/*
 * Builds the body of a lazy list as a function applied to a LazyListScope. It declares one item
 * per entry of items. Each item is drawn by LazyItemContent from its index plus the shared list,
 * per-item state map, modifier, scroll mode, content factory, header and action callback.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier

class LazyItemsBuilder(
    val items: SnapshotStateList<IRawFeedCard>,
    val itemStates: SnapshotStateMap<IRawFeedCard, MutableState<Boolean>>,
    val modifier: Modifier,
    val nestedScrollConnectionMode: Int,
    val itemContent: (IMode) -> @Composable () -> Unit,
    val header: (@Composable ColumnScope.() -> Unit)?,
    val onAction: ((String, Any) -> Unit)?
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The count is read from items when this builder runs, and each index is looked up inside
        // LazyItemContent.
        scope.items(items.size) {
            LazyItemContent(
                it,
                items,
                itemStates,
                modifier,
                nestedScrollConnectionMode,
                itemContent,
                header,
                onAction
            )
        }
    }
}
