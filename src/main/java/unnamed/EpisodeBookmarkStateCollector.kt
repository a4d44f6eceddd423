/*
 * Collects one of the bookmark dialog's view-model flows depending on kind: 0 collects
 * channelHolder, any other value collects mediaPlayer, each into a StateBlock for the owner.
 */
package unnamed

class EpisodeBookmarkStateCollector(private val kind: Int,private val owner: EpisodeBookmarkDialogFragment) {
    suspend fun collect(){
        when (kind) {
            0 -> owner.viewModel.channelHolder.collect(
                StateBlock(
                    owner,
                    0
                )
            )
            else -> owner.viewModel.mediaPlayer.collect(
                StateBlock(
                    owner,
                    1
                )
            )
        }
    }
}
