package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [Size] (index 0) or [Constraints] (index 1) values to sizes for [downstream],
 * skipping values that give no size. Any other index passes on non-null values unchanged.
 */
class SizeOrConstraintsCollector(
    private val downstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // Fails with a cast error if the value is not a Size.
                val size = value as Size
                // Sizes below half a pixel are skipped.
                val resolved = when {
                    // Checked first: Unspecified has NaN dimensions, which would fail the
                    // half-pixel test and be dropped.
                    size == Size.Unspecified -> nm4.c
                    // Infinite dimensions become ax0.e, so a 10.3 by infinity size gives zw0 for
                    // the width and ax0.e for the height.
                    size.width >= 0.5 && size.height >= 0.5 -> nm4(
                        if (size.width.isFinite()) zw0(ur0.F(size.width)) else ax0.e,
                        if (size.height.isFinite()) zw0(ur0.F(size.height)) else ax0.e,
                    )
                    else -> null
                }
                if (resolved != null) downstream.emit(resolved)
            }
            1 -> {
                val constraints = value as Constraints
                val resolved = when {
                    // Constraints with a zero max width or height are skipped; an unbounded axis
                    // becomes ax0.e.
                    constraints.isZero -> null
                    else -> nm4(
                        if (constraints.hasBoundedWidth) zw0(constraints.maxWidth) else ax0.e,
                        if (constraints.hasBoundedHeight) zw0(constraints.maxHeight) else ax0.e,
                    )
                }
                if (resolved != null) downstream.emit(resolved)
            }
            else -> if (value != null) downstream.emit(value)
        }
    }
}
