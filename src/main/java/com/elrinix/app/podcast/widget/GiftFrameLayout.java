/*
 * Shows a single animated gift banner. setModel fills the inflated row from a GiftSendBean: sender
 * and receiver names, the sender's avatar, and the gift image, which is looked up by gift id
 * through the view model's room manager. startAnimation then plays a fixed sequence: the row
 * slides in, the gift icon slides in, the count text pulses once per gift while counting up, and
 * then two AnimUtils animators run. isShowing is true from the row's entry until the whole set
 * ends, and GiftManager relies on it to find free views. setVm must be called before setModel,
 * because setModel reads vm.
 */
package com.elrinix.app.podcast.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.GiftSendBean;
import com.elrinix.app.podcast.model.LiveRoomGift;

import unnamed.AnimUtils;
import unnamed.AppLog;
import unnamed.AppGlobals2;
import unnamed.LiveAudioViewModel;
import unnamed.LiveRoomManager;

public class GiftFrameLayout extends FrameLayout {

    private static final String TAG = "GiftFrameLayout";
    ConstraintLayout clGiftItem;
    StrokeTextView stvGiftNum;
    ImageView ivHeader;
    ImageView ivGift;
    TextView tvName, tvReceiverName;

    /**
     * The count currently shown as "x N". It is reset to 1 when the row enters and when the whole
     * set ends.
     */
    int starNum = 1;
    int repeatCount = 0;
    /**
     * Set when the entry animation starts and cleared when the full set ends.
     */
    private boolean isShowing = false;
    /**
     * The most recently started set, kept so that stopAnimation can detach its listeners.
     */
    private AnimatorSet animatorSet;
    /**
     * Recreated on each startAnimation call; before the first call, setRepeatCount only stores the
     * number.
     */
    private ObjectAnimator scaleGiftNum;
    private GiftSendBean model;
    private LiveAudioViewModel vm;
    private LayoutInflater mInflater;

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        // Inflated without attaching and then added explicitly, so the child lookups below search
        // the inflated root.
        View inflate = mInflater.inflate(R.layout.gift_barrage_layout, this, false);
        clGiftItem = inflate.findViewById(R.id.cl_gift_item);
        ivGift = inflate.findViewById(R.id.iv_animation_gift);
        stvGiftNum = inflate.findViewById(R.id.stv_animation_num);
        ivHeader = inflate.findViewById(R.id.ri_header);
        tvName = inflate.findViewById(R.id.tv_name);
        tvReceiverName = inflate.findViewById(R.id.tv_receiver_name);
        addView(inflate);
    }

    /**
     * Compares the bound model to the given bean using GiftSendBean.equals. GiftManager calls this
     * only on views that are currently showing.
     */
    public boolean equalsCurrentModel(GiftSendBean giftSendBean) {
        return model.equals(giftSendBean);
    }

    public GiftSendBean getModel() {
        return model;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /**
     * True when the hosting Activity is finishing or destroyed. A context that is not an Activity
     * always gives false.
     */
    public boolean hasDestroyed() {
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                return true;
            }
            return ((Activity) getContext()).isDestroyed();
        }
        return false;
    }

    public void hideView() {
        // The icon and count start hidden so that each one appears only when its own step in the
        // sequence reaches it.
        ivGift.setVisibility(INVISIBLE);
        stvGiftNum.setVisibility(INVISIBLE);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setModel(GiftSendBean giftSendBean) {
        if (hasDestroyed()) return;
        this.model = giftSendBean;
        // A gift count of 0 leaves the previous repeatCount as it was.
        if (giftSendBean.getGiftCount() != 0) {
            repeatCount = giftSendBean.getGiftCount();
            setRepeatCount(giftSendBean.getGiftCount());
        }
        if (!TextUtils.isEmpty(giftSendBean.getSendNickname())) {
            tvName.setText(giftSendBean.getSendNickname());
        }
        if (!TextUtils.isEmpty(giftSendBean.getReceiverName())) {
            tvReceiverName.setText(String.format(getContext().getString(R.string.live_gift_to_receiver_name), giftSendBean.getReceiverName()));
        }

        LiveRoomManager liveRoomManager = vm.getRoomManager();
        // Looks up the gift by its id. The result is null when there is no room manager or the id
        // is unknown, and in that case ivGift keeps whatever image it showed before.
        LiveRoomGift LiveRoomGift = liveRoomManager != null ? liveRoomManager.getGiftByType(model.getGiftId()) : null;
        RequestOptions options = AppGlobals2.defaultOptions;
        if (LiveRoomGift != null) {
            String photo = LiveRoomGift.getPhoto();
            LiveRoomManager currentManager = vm.getRoomManager();
            LiveRoomGift currentGift = currentManager != null ? currentManager.getGiftByType(model.getGiftId()) : null;
            if (currentGift != null && !TextUtils.isEmpty(photo)) {
                // The placeholder is shown both while the image loads and when the load fails.
                Glide.with(getContext()).load(photo).placeholder(R.mipmap.gift_palceholder).error(R.mipmap.gift_palceholder).apply(options).into(ivGift);

            }
        }
        if (!TextUtils.isEmpty(giftSendBean.getUserPhoto())) {
            // The sender's avatar is cropped to a circle, with the logo used as placeholder and as
            // the error image.
            Glide.with(getContext()).load(giftSendBean.getUserPhoto()).transform(new CircleCrop()).placeholder(R.mipmap.my_pdc_logo_circle).error(R.mipmap.my_pdc_logo_circle).apply(options).into(ivHeader);
        }
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        if (scaleGiftNum != null) {
            // The repeat count is one less than the total, so the pulse plays repeatCount times.
            // Example: 5 gives 4 repeats, so 5 pulses counting x 1 to x 5.
            scaleGiftNum.setRepeatCount(repeatCount - 1);
            scaleGiftNum.setRepeatMode(ValueAnimator.RESTART);
        }
    }

    public void setVm(LiveAudioViewModel vm) {
        this.vm = vm;
    }

    /**
     * Returns the started set so that callers can attach their own end listener.
     */
    public AnimatorSet startAnimation(int actualGiftCount) {
        hideView();
        // enter animation
        ObjectAnimator giftEnter = ObjectAnimator.ofFloat(clGiftItem, "translationX", -getWidth(), 0f);
        OvershootInterpolator giftEnterInterpolator = new OvershootInterpolator();
        giftEnter.setInterpolator(giftEnterInterpolator);
        giftEnter.setDuration(400);

        //item enter animation
        ObjectAnimator giftIconInItemAnimator = ObjectAnimator.ofFloat(ivGift, "translationX", -getWidth(), 0f);
        DecelerateInterpolator giftIconInItemAnimatorInterpolator = new DecelerateInterpolator();
        giftIconInItemAnimator.setInterpolator(giftIconInItemAnimatorInterpolator);
        giftIconInItemAnimator.setDuration(200);

        //gift number shrink&enlarge animation
        PropertyValuesHolder phScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1.0f);
        PropertyValuesHolder phScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1.0f);
        PropertyValuesHolder phAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f);
        scaleGiftNum = ObjectAnimator.ofPropertyValuesHolder(stvGiftNum, phScaleX, phScaleY, phAlpha);
        scaleGiftNum.setRepeatCount(actualGiftCount - 1);
        scaleGiftNum.setDuration(350);

        Animator giftExit = AnimUtils.createAnimator(this, 0, -100, 300, 2000);

        Animator shockAnimator = AnimUtils.createAnimator(this, 100, 0, 20, 0);

        giftEnter.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AppLog.debug("live gift 1 end");
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                AppLog.debug("live gift 1 start");
                // Visibility and alpha are restored here because the exit step leaves the whole
                // view INVISIBLE.
                setVisibility(View.VISIBLE);
                setAlpha(1f);
                isShowing = true;
                // The count text starts at "x 1" here and advances on every pulse repeat.
                starNum = 1;
                stvGiftNum.setText("x 1");
            }
        });
        giftIconInItemAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AppLog.debug("live gift 2 end");
                // The count appears only after the icon has finished sliding in.
                stvGiftNum.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                AppLog.debug("live gift 2 start");
                ivGift.setVisibility(VISIBLE);
            }
        });
        scaleGiftNum.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AppLog.debug("live gift 3 end");

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                AppLog.debug("live gift 3 repeat");
                // Each repeat advances the displayed number by one; the first pulse shows the "x
                // 1" set at entry.
                starNum++;
                stvGiftNum.setText("x " + starNum);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                AppLog.debug("live gift 3 start");
            }
        });
        giftExit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AppLog.debug("live gift 4 end");
                // Hides the view after the exit step, but isShowing stays true until the final
                // animator and the whole set have ended.
                setVisibility(INVISIBLE);
                ivGift.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                AppLog.debug("live gift 4 start");
            }
        });
        shockAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AppLog.debug("live gift 5 end");

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
               AppLog.debug("live gift 5 start");
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleGiftNumHidden = scaleGiftNum;
        // Plays the five steps strictly one after another, in this order.
        animatorSet.playSequentially(giftEnter, giftIconInItemAnimator, scaleGiftNumHidden, giftExit, shockAnimator);
        animatorSet.start();
        // Stored so that stopAnimation can reach this set.
        this.animatorSet = animatorSet;
        // The listener is added after start() and still receives the end callback. Clearing
        // isShowing here makes the view available to GiftManager again.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AppLog.debug("live gift total animator end");
                starNum = 1;
                isShowing = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                AppLog.debug("live gift total animator start");
            }
        });
        return animatorSet;
    }

    public void stopAnimation() {
        if (animatorSet != null) {
            // Detaching the listeners means the set's end no longer resets isShowing and no longer
            // triggers the manager's chained next gift.
            animatorSet.removeAllListeners();
        }
        clearAnimation();
        model = null;
    }

}
