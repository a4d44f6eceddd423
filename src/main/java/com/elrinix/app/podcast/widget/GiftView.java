package com.elrinix.app.podcast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elrinix.app.podcast.model.GiftSendBean;

import unnamed.LiveAudioViewModel;

/**
 * The live room's gift rows: two rows that play the sent gifts one sender after another, through
 * the gift manager's queue.
 */
public class GiftView extends LinearLayout {
    private static final int ROWS = 2;
    private final GiftManager giftManager = new GiftManager();

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Makes the rows; they read the gifts' pictures and names from the room's view model. */
    public void init(LiveAudioViewModel viewModel) {
        removeAllViews();
        for (int i = 0; i < ROWS; i++) {
            GiftFrameLayout row = new GiftFrameLayout(getContext(), null);
            row.setVm(viewModel);
            addView(row);
            giftManager.addView(row);
        }
    }

    public void addGift(GiftSendBean gift) {
        giftManager.addGift(gift);
    }

    @Override
    protected void onDetachedFromWindow() {
        giftManager.clearQueue();
        super.onDetachedFromWindow();
    }
}
