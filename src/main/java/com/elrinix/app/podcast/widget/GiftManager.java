/*
 * Hands queued gifts to a pool of GiftFrameLayout views. addGift enqueues a gift and starts the
 * first registered view that is not showing. When that view's animation set ends, the same view
 * takes the next gift if the queue is not empty, so each started view keeps draining the queue.
 * Views must be registered with addView; with none registered, gifts only accumulate in the queue.
 */
package com.elrinix.app.podcast.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.elrinix.app.podcast.model.GiftSendBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.Logger2;

public class GiftManager {

    private final String TAG = "GiftManager";
    final GiftQueue queue;
    List<GiftFrameLayout> viewList = new ArrayList<>();

    public GiftManager() {
        queue = new GiftQueue();

    }

    /**
     * get a hide gift view
     *
     * @return the hide view
     */
    private GiftFrameLayout getHideView() {
        // Returns the first free view in registration order, or null when every view is showing.
        for (GiftFrameLayout giftAnimation : viewList) {
            if (!giftAnimation.isShowing()) {
                return giftAnimation;
            }
        }
        return null;
    }

    /**
     * find the the giftSendBean gift view
     *
     * @param giftSendBean the giftSendBean
     * @return the gift View or null
     */
    private GiftFrameLayout getShowCurrView(GiftSendBean giftSendBean) {
        // Returns the first showing view whose bound model equals the given bean, or null.
        for (GiftFrameLayout giftAnimation : viewList) {
            if (giftAnimation.isShowing()) {
                if (giftAnimation.equalsCurrentModel(giftSendBean)) {
                    return giftAnimation;
                }
            }
        }
        return null;
    }

    public void addGift(GiftSendBean giftModel) {
        queue.add(giftModel);
        beingAnimation();
    }

    public void addView(GiftFrameLayout view) {
        viewList.add(view);
    }

    public void beginAnimation(final GiftFrameLayout view) {
        // removeTop returns null on an empty queue, so a call with nothing pending does nothing.
        GiftSendBean giftSendBean = queue.removeTop();
        if (giftSendBean == null) {
            return;
        }
        view.setModel(giftSendBean);
        Logger2 logger = AppLog.logger;
        logger.setTag(TAG);
        logger.log("live gift start animation count = %d" ,giftSendBean.getGiftCount());
        // The listener is attached to the set returned by startAnimation, so it fires after the
        // view's own end listener.
        view.startAnimation(giftSendBean.getGiftCount()).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Logger2 endLogger = AppLog.logger;
                endLogger.setTag(TAG);
                endLogger.log("live gift total manager animator end");
                // Synchronizing on the queue uses the same monitor as GiftQueue's synchronized add
                // and removeTop.
                synchronized (queue) {
                    if (!queue.isEmpty())
                        beginAnimation(view);
                }
            }
        });
    }

    public void beingAnimation() {
        // If every view is showing, nothing starts now; the gift waits until a running view's end
        // callback pulls it.
        GiftFrameLayout hideView = getHideView();
        if (hideView != null) {
            beginAnimation(hideView);
        }
    }

    public void clearQueue() {
        if (queue != null && !queue.isEmpty()) {
            queue.clearQueue();
        }
    }

    public void stopAnimation() {
        // Acts only on the first non-showing view, if any.
        GiftFrameLayout hideView = getHideView();
        if (hideView != null) {
            hideView.stopAnimation();
        }
    }
}
