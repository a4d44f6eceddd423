/*
 * A title bar that inflates a fixed layout into itself, binds its buttons and title once, and
 * offers setters that change icons, text and visibility through that binding. The left, right,
 * text-right and third buttons send their clicks through this class to one TitleClickListener. The
 * static simpleListener helpers can supply one that makes the left button go back. XML attributes
 * choose the background, whether the bottom divider shows, and its color. Every public setter
 * reads mBinding, so each relies on the layout having held all the required views when the
 * constructor ran.
 */
package com.elrinix.app.podcast.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

import unnamed.AppUtils2;
import unnamed.ErrorReporter;
import unnamed.TitleBarBinding;

public class TitleBar extends ConstraintLayout implements View.OnClickListener {
    /**
     * Bit flags for setDisplay, combined with OR; for example, LEFT | RIGHT is 3.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TITLE = 4;
    public ImageButton leftBtn;
    public ImageButton rightBtn;
    public ImageButton rightSecondBtn;
    public TextView tvRightButton;
    private Context mContext;
    private int bgColor;
    private TitleBarBinding mBinding;
    private boolean withBottomLine = true;
    /**
     * A color resource id, not a color value; 0 keeps the layout's own divider color.
     */
    private int bottomLineColor = 0;
    private TitleClickListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attributes are read by index: 0 is the background color, falling back to title_bar_bg; 1
        // is whether to show the divider, defaulting to true; 2 is the divider color resource.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        bgColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.title_bar_bg));
        withBottomLine = typedArray.getBoolean(1, true);
        bottomLineColor = typedArray.getResourceId(2, 0);
        typedArray.recycle();
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without attaching and then added, so the layout root becomes a child of this
        // view.
        View view = inflater.inflate(R.layout.title_bar_layout, this, false);
        addView(view);
        // Bind the child views; the first one missing from the layout is reported.
        int missingId = R.id.bottom_divider_line;
        View bottomDividerLine = ViewBindings.findChildViewById(view, R.id.bottom_divider_line);
        if (bottomDividerLine != null) {
            missingId = R.id.ib_third_btn;
            ImageButton thirdButton = ViewBindings.findChildViewById(view, R.id.ib_third_btn);
            if (thirdButton != null) {
                missingId = R.id.left_btn;
                ImageButton leftButton = ViewBindings.findChildViewById(view, R.id.left_btn);
                if (leftButton != null) {
                    missingId = R.id.right_btn;
                    ImageButton rightButton = ViewBindings.findChildViewById(view, R.id.right_btn);
                    if (rightButton != null) {
                        missingId = R.id.right_second_btn;
                        ImageButton rightSecondButton = ViewBindings.findChildViewById(view, R.id.right_second_btn);
                        if (rightSecondButton != null) {
                            // rlContainer is only checked for presence; the binding does not keep
                            // it.
                            missingId = R.id.rlContainer;
                            if (ViewBindings.findChildViewById(view, R.id.rlContainer) != null) {
                                missingId = R.id.title_tv;
                                TextView titleView = ViewBindings.findChildViewById(view, R.id.title_tv);
                                if (titleView != null) {
                                    missingId = R.id.tv_right_button;
                                    TextView rightTextView = ViewBindings.findChildViewById(view,
                                            R.id.tv_right_button);
                                    if (rightTextView != null) {
                                        // The cast requires the layout root to be a
                                        // RelativeLayout. The early return below skips the report,
                                        // so reaching the report means mBinding stayed null.
                                        mBinding = new TitleBarBinding((RelativeLayout) view, bottomDividerLine,
                                                thirdButton, leftButton, rightButton, rightSecondButton, titleView,
                                                rightTextView);
                                        // The color is set on this view, not on the inflated root.
                                        setBackgroundColor(bgColor);
                                        leftBtn = mBinding.leftBtn;
                                        rightBtn = mBinding.rightBtn;
                                        rightSecondBtn = mBinding.rightSecondBtn;
                                        tvRightButton = mBinding.tvRightButton;
                                        leftBtn.setOnClickListener(this);
                                        rightBtn.setOnClickListener(this);
                                        tvRightButton.setOnClickListener(this);
                                        // The second right button starts hidden and gets no click
                                        // routing here; setRightSecondBtn gives it its own
                                        // listener.
                                        mBinding.rightSecondBtn.setVisibility(View.GONE);
                                        if (!withBottomLine) {
                                            mBinding.bottomDividerLine.setVisibility(INVISIBLE);
                                        } else if(bottomLineColor>0) {
                                            mBinding.bottomDividerLine.setBackgroundColor(getResources().getColor(bottomLineColor));
                                        }
                                        mBinding.ibThirdBtn.setOnClickListener(this);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId was set before each lookup, so it names the view whose lookup returned null.
        // For example, it names right_btn if every view before it was found.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * A zero icon leaves the left icon, or the right button's visibility, as it was, while a zero
     * title clears the text. A non-zero right icon also makes that button visible.
     */
    public void init(int ResLeftId, int ResRightId, int ResTitle) {
        if (ResLeftId != 0) {
            mBinding.leftBtn.setImageResource(ResLeftId);
        }
        if (ResRightId != 0) {
            mBinding.rightBtn.setVisibility(VISIBLE);
            mBinding.rightBtn.setImageResource(ResRightId);
        }
        if (ResTitle != 0) {
            mBinding.titleTv.setText(ResTitle);
        } else {
            mBinding.titleTv.setText("");
        }
    }

    public void setTitle(int ResTitle) {
        setTitle(getResources().getString(ResTitle));
    }

    public void setTitle(String title) {
        mBinding.titleTv.setText(title);
    }

    public void setTitleSize(int titlesize) {
        // TextView.setTextSize(float) takes scaled pixels, so 18 means 18sp.
        mBinding.titleTv.setTextSize(titlesize);
    }

    /**
     * Only switches between VISIBLE and GONE; a button that is INVISIBLE stays so in both
     * branches.
     */
    public void hideLeftBtn(boolean hide) {
        if (hide) {
            if (mBinding.leftBtn.getVisibility() == VISIBLE) {
                mBinding.leftBtn.setVisibility(GONE);
            }
        } else {
            if (mBinding.leftBtn.getVisibility() == GONE) {
                mBinding.leftBtn.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Follows the same rule as hideLeftBtn: after setRightBtnText makes the icon INVISIBLE,
     * hideRightBtn(false) does not bring it back, but setRightBtn does.
     */
    public void hideRightBtn(boolean hide) {
        if (hide) {
            if (mBinding.rightBtn.getVisibility() == VISIBLE) {
                mBinding.rightBtn.setVisibility(GONE);

            }
        } else {
            if (mBinding.rightBtn.getVisibility() == GONE) {
                mBinding.rightBtn.setVisibility(VISIBLE);
            }
        }
    }

    public void hideRightSecondBtn(boolean hide) {

        if (hide) {
            mBinding.rightSecondBtn.setVisibility(GONE);
        } else {
            mBinding.rightSecondBtn.setVisibility(VISIBLE);
        }
    }

    public void setRightSecondBtn(int resId, OnClickListener onClickListener) {
        mBinding.rightSecondBtn.setVisibility(VISIBLE);
        mBinding.rightSecondBtn.setImageResource(resId);
        mBinding.rightSecondBtn.setOnClickListener(onClickListener);
    }

    /**
     * The icon becomes INVISIBLE rather than GONE, keeping its space, and the text button takes
     * its role; setRightBtn reverses this.
     */
    public void setRightBtnText(String text) {

        mBinding.rightBtn.setVisibility(INVISIBLE);
        mBinding.tvRightButton.setVisibility(VISIBLE);
        mBinding.tvRightButton.setText(text);
    }

    /**
     * Unlike setRightBtnText, this leaves the right icon's visibility unchanged.
     */
    public void showTvRightBtn(int ResString) {

        mBinding.tvRightButton.setVisibility(VISIBLE);
        mBinding.tvRightButton.setText(ResString);
    }

    public void hideTvRightBtn() {
        mBinding.tvRightButton.setVisibility(GONE);
    }

    public void showThirdBtn(int res) {
        mBinding.ibThirdBtn.setImageResource(res);
        mBinding.ibThirdBtn.setVisibility(VISIBLE);
    }

    public void hideThirdBtn() {
        mBinding.ibThirdBtn.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks arrive only from views given this listener in init, and they are dropped while no
        // listener is set. The text button and the third button both report as right-button
        // clicks, so a listener tells them apart only by v.
        if (listener != null) {
            if (v.getId() == R.id.left_btn) {
                listener.onLeftBtnClick(v);
            } else if (v.getId() == R.id.right_btn) {
                listener.onRightBtnClick(v);
            } else if (v.getId() == R.id.tv_right_button) {
                listener.onRightBtnClick(v);
            } else if (v.getId() == R.id.ib_third_btn) {
                listener.onRightBtnClick(v);
            }
        }
    }

    /**
     * Only the LEFT and RIGHT bits are read. For example, flag 1 shows the left button and hides
     * the right one, subject to the VISIBLE/GONE rule of the hide methods.
     */
    public void setDisplay(int flag) {
        if ((flag & LEFT) == 0) {
            hideLeftBtn(true);
        } else {
            hideLeftBtn(false);
        }
        if ((flag & RIGHT) == 0) {
            hideRightBtn(true);
        } else {
            hideRightBtn(false);
        }
    }

    public void setListener(TitleClickListener listener) {
        this.listener = listener;
    }

    /**
     * colorId is a color resource; SRC_IN recolors the icon's opaque pixels and keeps its shape.
     */
    public void setRightBtnTint(int colorId) {
        mBinding.rightBtn.setColorFilter(ContextCompat.getColor(mContext, colorId), PorterDuff.Mode.SRC_IN);
    }

    public void setRightBtn(int iconId) {
        mBinding.rightBtn.setVisibility(VISIBLE);
        mBinding.rightBtn.setImageResource(iconId);
        mBinding.tvRightButton.setVisibility(INVISIBLE);
    }

    public void setLeftBtn(int iconId) {
        mBinding.leftBtn.setImageResource(iconId);
    }

    /**
     * Takes a color value, unlike setRightBtnTint, which takes a resource id.
     */
    public void setTitleColor(int color){
        mBinding.titleTv.setTextColor(color);
    }

    public void showBottomLine(boolean show) {
        mBinding.bottomDividerLine.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * A left click runs the activity's back handling and then, if asked, the exit transition from
     * AppUtils2; right clicks do nothing.
     */
    public static TitleClickListener simpleListener(Activity thisActivity, boolean overrideTransition) {
        return new TitleClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                thisActivity.onBackPressed();
                if (overrideTransition) {
                    AppUtils2.overrideExitTransition(thisActivity);
                }
            }

            @Override
            public void onRightBtnClick(View v) {

            }
        };
    }

    /**
     * Uses no transition override.
     */
    public static TitleClickListener simpleListener(Activity thisActivity) {
        return simpleListener(thisActivity, false);
    }


    public interface TitleClickListener {
        void onLeftBtnClick(View v);

        void onRightBtnClick(View v);
    }
}
