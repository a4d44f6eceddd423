package com.elrinix.app.podcast.ui.customized;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.Styleables;

/**
 * A view which provides the functionality to collapse and expand blocks of text based on a set maximum number of lines
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener{

    /**
     * The interface Expand state change listener.
     * Interface definition for a callback to be invoked when a view's expand state
     * has changed
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand state of a TextView is changed and the animation has
         * finished
         *
         * @param textView   TextView whose state is changed
         * @param isExpanded The new expand state of this TextView
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    // The default number of lines to show
    private static final int DEFAULT_MAX_LINES = 8;

    // The default duration of the expand and collapse animations
    private static final int DEFAULT_ANIM_DURATION = 300;

    // The default text size
    private static final int DEFAULT_TEXT_SIZE_IN_SP = 16;

    // The default line spacing multiplier
    private static final float DEFAULT_LINE_SPACING_MULTIPLIER = 1.0f;

    /**
     * The Content view, where the text is shown
     */
    protected TextView contentView;

    /**
     * The Toggle view.
     */
    protected TextView toggleView;

    /**
     * Starts true. While true, onMeasure limits the text to maxLines and records collapsedHeight.
     * While false, every line is shown.
     */
    private boolean expanded = true;

    /**
     * Stays true for the length of a toggle animation. onInterceptTouchEvent returns it, so taps
     * on the children are swallowed until the animation ends.
     */
    private boolean animating;

    /**
     * Set by setText and cleared by onMeasure, so the two-pass measurement runs once per new text.
     */
    private boolean needsRemeasure;

    private int textSize;

    /**
     * Per-position record of the toggle state, keyed by position. It is written on a click only
     * when non-null.
     */
    private SparseBooleanArray expandStates;

    private int position;

    /**
     * Layout height in collapse state
     */
    private int collapsedHeight;

    /**
     * Full height of the text
     */
    private int fullHeight;

    private int maxLines;

    /**
     * Height of this layout minus the content view's height, which covers the toggle and padding.
     * The animation subtracts it so the text's max height follows the outer height.
     */
    private int heightOffset;

    private OnExpandStateChangeListener expandStateListener;

    /**
     * Posted rather than run inline because getHeight() is only meaningful once layout has
     * completed.
     */
    private Runnable updateOffsetTask = new Runnable() {
        @Override
        public void run() {
            heightOffset = getHeight() - contentView.getHeight();
        }
    };

    /**
     * Full text height regardless of the current line limit. Example: 12 lines at 20 px gives
     * getLineTop(12) = 240, plus 8 + 8 padding, so 256. The layout must already exist, so call
     * this only after a measure pass.
     */
    private static int measureTextHeight(@NonNull TextView textView) {
        final Layout layout = textView.getLayout();

        return layout.getLineTop(textView.getLineCount())
                + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.expandable_text);
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setLineSpacing(0, lineSpacingMultiplier);
        contentView.setOnClickListener(this);

        toggleView = (TextView) findViewById(R.id.expand_collapse);
        LayoutParams textViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
              LayoutParams.WRAP_CONTENT);
        // Values 0, 1 and 2 map to start, centre and end. Any other value leaves the params'
        // default gravity, and the attribute defaults to 2.
        if (expandGravity == 0) {
            textViewParams.gravity = Gravity.START;
        } else if (expandGravity == 1) {
            textViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (expandGravity == 2) {
            textViewParams.gravity = Gravity.END;
        }
        toggleView.setLayoutParams(textViewParams);
        toggleView.setText(expanded ? expandedText : collapsedText);
        toggleView.setTextColor(toggleColor);
        toggleView.setCompoundDrawablePadding(10);
        toggleView.setOnClickListener(this);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaches the children to this layout. initViews finds them by id, so the layout must
        // contain expandable_text and expand_collapse.
        LayoutInflater.from(context).inflate(R.layout.expandabletextview, this, true);
        setOrientation(LinearLayout.VERTICAL);
        // Stays hidden until setText supplies non-empty text.
        setVisibility(GONE);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.ExpandableTextView);

        // The numeric indices are positions in Styleables.ExpandableTextView and must follow its
        // order.
        maxLines = typedArray.getInt(10, DEFAULT_MAX_LINES);
        animationDuration = typedArray.getInt(1,
              DEFAULT_ANIM_DURATION);
        // The fallback of 16 sp is scaled to pixels for the display.
        textSize = typedArray.getDimensionPixelSize(6,
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_IN_SP,
                    getResources().getDisplayMetrics()));
        lineSpacingMultiplier = typedArray.getFloat(4,
              DEFAULT_LINE_SPACING_MULTIPLIER);
        textColor = typedArray.getColor(5, Color.BLACK);
        // The toggle drawables are read but not used
        typedArray.getDrawable(8);
        typedArray.getDrawable(2);
        expandGravity = typedArray.getInt(0, 2);
        expandedText = typedArray.getString(9);
        collapsedText = typedArray.getString(3);
        toggleColor = typedArray.getColor(7, Color.BLACK);


        // A missing attribute falls back to a string resource.
        if (expandedText == null) {
            expandedText = getContext().getString(R.string.expand_string);
        }
        if (collapsedText == null) {
            collapsedText = getContext().getString(R.string.collapsed_string);
        }

        // Recycle only after the last read, since the array can't be used afterwards.
        typedArray.recycle();
        initViews();
    }

    private int textColor;
    private int expandGravity;
    private String expandedText;
    private String collapsedText;
    private int toggleColor;
    private int animationDuration;

    /**
     * The multiplier that determines the spacing between lines of text in units
     * of the default line spacing.
     */
    private float lineSpacingMultiplier;

    /**
     * Gets the Content view's text.
     *
     * @return the text
     */
    @Nullable
    public CharSequence getText() {
        // Covers calls made before initViews has found the content view.
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    /**
     * Toggle the expand and collapse state of this {@link ExpandableTextView}
     */
    @Override
    public void onClick(View view) {
        // A hidden toggle means the text fits within maxLines, so clicks on the text do nothing.
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }
        expanded = !expanded;
        toggleView.setText(expanded ? expandedText : collapsedText);

        if (expandStates != null) {
            expandStates.put(position, expanded);
        }

        animating = true;

        // When expanded becomes true the target is collapsedHeight. Otherwise the layout grows by
        // the hidden text: layout 200, content 160, fullHeight 400 gives 440.
        ExpandAnimation expandAnimation = expanded ? new ExpandAnimation(this, getHeight(), collapsedHeight)
                : new ExpandAnimation(this, getHeight(), getHeight() + fullHeight - contentView.getHeight());

        // Keeps the final height once the animation ends.
        expandAnimation.setFillAfter(true);
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                ExpandableTextView.this.clearAnimation();
                animating = false;
                if (expandStateListener != null) {
                    // The listener receives the inverse of the expanded field.
                    expandStateListener.onExpandStateChanged(contentView, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // Drops any running toggle animation before the new one starts.
        clearAnimation();
        startAnimation(expandAnimation);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While animating, we intercept the touch event to disable the click
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Plain measurement unless new text arrived. A GONE view skips the work but keeps
        // needsRemeasure set for when it becomes visible.
        if (!needsRemeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsRemeasure = false;
        // Hiding the toggle and lifting the line limit lets the first pass measure the whole text.
        toggleView.setVisibility(View.GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Text that fits keeps the toggle hidden and needs no second pass.
        if (contentView.getLineCount() <= maxLines) {
            return;
        }

        fullHeight = measureTextHeight(contentView);
        if (expanded) {
            contentView.setMaxLines(maxLines);
        }

        toggleView.setVisibility(View.VISIBLE);
        // This second pass, with the line limit and toggle applied, gives the collapsed height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (expanded) {
            // The offset depends on final heights, so it runs after layout.
            contentView.post(updateOffsetTask);
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Set a callback to be invoked when the expand state of this {@link ExpandableTextView} has changed
     *
     * @param onExpandStateChangeListener the on expand state change listener
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener onExpandStateChangeListener) {
        expandStateListener = onExpandStateChangeListener;
    }

    @Override
    public void setOrientation(int orientation) {
        // Only horizontal is rejected; init sets vertical itself.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Sets text for this {@link ExpandableTextView}
     *
     * @param text the text
     */
    public void setText(@Nullable CharSequence text) {
        needsRemeasure = true;
        if (getLayoutParams() != null) {
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
        contentView.setMaxHeight(Integer.MAX_VALUE);
        contentView.setText(text);
        // Runs on every setText, so gravity set elsewhere is overwritten.
        contentView.setGravity(Gravity.CENTER);
        // Null or empty text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        /**
         * Instantiates a new expand animation.
         *
         * @param view        the view
         * @param startHeight the start height
         * @param endHeight   the end height
         */
        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation: start 200, end 440 at time 0.5 gives 320.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // Keeps the text within the layout height minus the toggle and padding.
            contentView.setMaxHeight(newHeight - heightOffset);
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework that this animation resizes the view.
            return true;
        }
    }
}
