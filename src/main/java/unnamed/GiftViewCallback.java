package unnamed;

import com.elrinix.app.podcast.widget.SuperFanGiftView;

/** When a super fan gift has been shown, its manager shows the next queued one. */
public final class GiftViewCallback implements SuperFanGiftView.ISuperFanGiftViewShowState {
    public final SuperFanGiftManager manager;

    public GiftViewCallback(SuperFanGiftManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGifEndReadyNext() {
        manager.showNextGift();
    }
}
