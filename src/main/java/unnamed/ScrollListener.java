package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;

/** The following list's scrolling: the floating live view shows when the list rests and hides while dragged. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final FollowingPdcFragment fragment;

    public ScrollListener(FollowingPdcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Logger.d("following fragment rv scroll state changed = %d", newState);
        // Only once a floating view and a live task are there.
        if (fragment.floatAnimator == null || fragment.liveTask == null) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.floatAnimator.startFloating();
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.floatAnimator.stopFloating();
        }
    }
}
