/*
 * Shows queued super-fan gifts one at a time in a single gift view. The queue is created lazily on
 * the first getQueue call. showNextGift takes the next gift only when the view exists and is not
 * already showing, and then hands the view a callback that holds this manager.
 */
package unnamed;

import com.elrinix.app.podcast.model.GiftSendBean;
import com.elrinix.app.podcast.widget.GiftQueue;
import com.elrinix.app.podcast.widget.SuperFanGiftView;

public final class SuperFanGiftManager {
    public final SuperFanGiftView giftView;
    public final LazyValue queueLazy;

    public SuperFanGiftManager(SuperFanGiftView superFanGiftView) {
        this.giftView = superFanGiftView;
        // The queue is built only when the lazy value is first read.
        ServiceConfig serviceConfig = new ServiceConfig(24);
        this.queueLazy = new LazyValue(serviceConfig);
    }

    public final GiftQueue getQueue() {
        return (GiftQueue) this.queueLazy.getValue();
    }

    public final void showNextGift() {
        Boolean boolValueOf;
        GiftQueue queue = getQueue();
        SuperFanGiftView superFanGiftView = this.giftView;
        if (superFanGiftView != null) {
            boolean zIsShowing = superFanGiftView.isShowing();
            boolValueOf = Boolean.valueOf(zIsShowing);
        } else {
            boolValueOf = null;
        }
        boolean zIsEmpty = getQueue().isEmpty();
        // Logs the queue, the showing state (null when there is no view) and whether the queue is
        // empty, before any early return.
        Logger4.debug("super fan gift manager queue to string = " + queue + ", is showing = " + boolValueOf + ", queue is empty = " + zIsEmpty);
        if (getQueue().isEmpty()) {
            return;
        }
        SuperFanGiftView superFanGiftView2 = this.giftView;
        if (superFanGiftView2 == null || superFanGiftView2.isShowing()) {
            return;
        }
        // The top gift is removed while holding the queue's lock; a null from removeTop ends the
        // call without loading anything.
        synchronized (getQueue()) {
            GiftSendBean giftSendBeanA = getQueue().removeTop();
            if (giftSendBeanA == null) {
                return;
            }
            this.giftView.loadView(giftSendBeanA, new GiftViewCallback(this));
        }
    }
}
