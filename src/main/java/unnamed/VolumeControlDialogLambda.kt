/*
 * One function object that produces two kinds of Compose content, both driven by invoke with a
 * Composer and an Int of change flags. Each public constructor fixes the id and packs its
 * arguments into the same untyped fields. The primary constructor is private, so an id can never
 * be paired with the wrong payload. For the volume panel, invoke shows a title above a LazyColumn
 * whose content comes from VolumeListContent. That content is remembered across recompositions and
 * keyed on every input.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrinix.app.podcast.R

/**
 * Shared lambda body: id 0 forwards to a composable lambda, id 1 draws the volume control column.
 */
class VolumeControlDialogLambda private constructor(
    val id: Int,
    val receiver: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Stores the composable lambda in receiver and passes changed through unchanged for the
     * forwarded call.
     */
    constructor(
        lambda: ComposableLambdaImpl,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        changed: Int,
    ) : this(0, lambda, first, second, third, fourth, fifth, sixth, changed)

    /**
     * Fields are filled in a different order from the parameters: usePhoneVolumeButton goes into
     * changed, and owner, history and volume go into fourth to sixth. This matches the casts in
     * invoke.
     */
    constructor(
        fontFamily: FontFamily,
        volumes: SnapshotStateList<*>,
        mutedUids: SnapshotStateMap<*, *>,
        modifier: Modifier,
        usePhoneVolumeButton: Int,
        owner: (Any?) -> Any?,
        history: (Any?, Any?, Any?) -> Any?,
        volume: (Any?, Any?) -> Any?,
    ) : this(1, fontFamily, volumes, mutedUids, modifier, owner, history, volume, usePhoneVolumeButton)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            // p1 must be a Composer and p2 an Int, or the casts throw.
            0 -> return ComposableLambdaImpl.c(receiver as ComposableLambdaImpl, first, second, third,
                    fourth, fifth, sixth, changed, p1 as Composer, p2 as Int)
            else -> {
                val fontFamily = receiver as FontFamily
                val volumes = first as SnapshotStateList<*>
                val mutedUids = second as SnapshotStateMap<*, *>
                val modifier = third as Modifier
                val owner = fourth as (Any?) -> Any?
                val history = fifth as (Any?, Any?, Any?) -> Any?
                val volume = sixth as (Any?, Any?) -> Any?
                val usePhoneVolumeButton = changed
                val composer = p1 as Composer
                val dirtyFlags = p2 as Int
                // The first argument is true unless the low two bits of dirtyFlags equal 2.
                // Example: 6 and 3 gives 2, so it is false; 3 and 3 gives 3, so it is true.
                if (composer.shouldExecute((dirtyFlags and 3) != 2, dirtyFlags and 1)) {
                    if (isTraceInProgress()) {
                        // The key and label only tag this section in a trace. The matching end
                        // call below is guarded by the same check, so start and end stay paired.
                        traceEventStart(-1039525800, dirtyFlags, -1,
                                "com.elrinix.app.podcast.ui.liveroom.volumecontroldialog.LiveVolumeControlDialogView.<anonymous> (LiveVolumeControlDialogView.kt:93)")
                    }
                    // The column is fixed at 400dp high with a 20dp bottom margin, and the title
                    // takes space at the top.
                    Column(
                        modifier = Modifier.height(400.dp).fillMaxWidth().padding(bottom = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.volume_control),
                            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
                            style = TextStyle(
                                color = colorResource(R.color.create_live_large_title),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = fontFamily,
                            ),
                        )
                        // The list content is rebuilt only when one of its inputs changes
                        val listContent = remember(volumes, mutedUids, modifier, usePhoneVolumeButton,
                                owner, history, volume) {
                            // The remember keys and the constructor arguments are the same set. A
                            // new argument that is not added as a key would leave a stale list in
                            // place.
                            VolumeListContent(volumes, mutedUids, modifier, usePhoneVolumeButton, owner,
                                    history, volume)
                        }
                        // fillMaxHeight here takes the height left in the column below the title.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                            content = listContent,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When shouldExecute returns false, the group's earlier output is kept as is.
                    composer.skipToGroupEnd()
                }
                // Only the volume panel path returns Unit here; id 0 returns whatever the
                // forwarded call returns.
                return Unit
            }
        }
    }
}
