/*
 * When the container reports a move down, pops the parent fragment manager's back stack. The pop
 * is asynchronous and does nothing if the stack is empty.
 */
package unnamed;

import com.elrinix.app.podcast.widget.PdcSearchEpiFragmentContainer;

public final class PopBackOnMoveDown implements PdcSearchEpiFragmentContainer.MoveDownListener {
    public final SearchEpisodeFragment fragment;

    public PopBackOnMoveDown(SearchEpisodeFragment searchEpisodeFragment) {
        this.fragment = searchEpisodeFragment;
    }

    @Override // com.elrinix.app.podcast.widget.PdcSearchEpiFragmentContainer.MoveDownListener
    public final void onMoveDown() {
        this.fragment.getParentFragmentManager().popBackStack();
    }
}
