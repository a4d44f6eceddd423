/*
 * Waits 100 ms, then writes value to targetIndex when action is 0 and to selectedIndex for any
 * other action.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun updateCountWithDelay(viewModel: CountViewModel, action: Int, value: Int) {
    delay(100L)
    when (action) {
        0 -> {
            viewModel.targetIndex.value = value
        }
        else -> {
            viewModel.selectedIndex.value = value
        }
    }
}
