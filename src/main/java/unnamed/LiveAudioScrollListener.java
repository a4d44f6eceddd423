/*
 * Drives the chat list's auto-scroll and unread badge in the live audio screen from the scroll
 * direction and whether the list has reached its bottom; a zero dy changes nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveAudioScrollListener extends RecyclerView.OnScrollListener {

    public final LiveAudioActivity activity;

    public LiveAudioScrollListener(LiveAudioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView,
                           int dx, int dy) {
        LiveAudioActivity activity = this.activity;

        if (dy > 0) { // 手指向上滑动
            RecyclerView recyclerView1 = activity.mBinding.rvMessage;
            int extent = recyclerView1.computeVerticalScrollExtent();
            int offset = recyclerView1.computeVerticalScrollOffset();
            int range = recyclerView1.computeVerticalScrollRange();
            // The list is at its bottom when offset plus extent reaches the range: extent 800 and
            // offset 1200 against range 2000 qualifies, so auto-scroll resumes and the unread
            // count and badge clear; otherwise the unread count is refreshed.
            if (offset + extent >= range) {
                activity.autoScroll = true;
                activity.unreadCount = 0;
                activity.mBinding.tvMsgUnRead.setVisibility(View.GONE);

            } else {
                activity.updateUnreadCount();

            }
        } else if (dy < 0) { // 往頂部滑動
            activity.autoScroll = false;
        }
    }
}
