/*
 * Manages the caption row under a TextInputLayout, where an error caption and a helper caption can
 * appear. addIndicator and removeIndicator build that row on first use: a horizontal LinearLayout
 * holding a weighted FrameLayout for indicator kinds 0 and 1, with any other kind appended to the
 * row. A counter hides the row once it is empty. Display states are 0 for no caption, 1 for error
 * and 2 for helper. hideError picks a new target state, and updateCaptionDisplay moves from
 * captionDisplayed to it, either at once or through an AnimatorSet of fades and slides, then
 * refreshes the layout. Durations and easings are read from theme attributes once, in the
 * constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.elrinix.app.podcast.R;

import java.util.ArrayList;

public final class HelperTextController {

    public ColorStateList helperTextColor;
    public Typeface typeface;
    public LinearLayout captionArea;
    public int captionViewCount;
    public FrameLayout captionFrame;
    public AnimatorSet captionAnimator;
    /**
     * State currently on screen: 0 means no caption, 1 the error view and 2 the helper view, as
     * getCaptionViewFromDisplayState maps them.
     */
    public int captionDisplayed;
    /**
     * State a pending change moves to; shouldAnimateCaption compares it with captionDisplayed to
     * tell whether a transition is due.
     */
    public int captionToShow;
    public CharSequence errorText;
    public boolean errorEnabled;
    public AppCompatTextView errorView;
    public CharSequence errorDescription;
    public int errorAppearance;
    public int errorMode;
    public ColorStateList errorTextColor;
    public CharSequence helperText;
    public boolean helperEnabled;
    public AppCompatTextView helperView;
    public int helperAppearance;

    public final Context context;
    public final TextInputLayout inputLayout;

    public final float translationYOffset;

    public final int translationDuration;

    public final int showCaptionDuration;

    public final int hideCaptionDuration;

    public final TimeInterpolator translationInterpolator;

    public final TimeInterpolator showCaptionInterpolator;

    public final TimeInterpolator hideCaptionInterpolator;

    public HelperTextController(TextInputLayout inputLayout) {
        super();
        context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        // Distance in pixels that a caption being shown slides over, starting at minus this value
        // and ending at 0.
        translationYOffset = (float) context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        this.translationDuration = ThemeValues.resolveInt(context, R.attr.motionDurationShort4, 217);
        // Show and hide durations are kept apart because a show that replaces another caption is
        // delayed by the hide duration.
        showCaptionDuration = ThemeValues.resolveInt(context, R.attr.motionDurationMedium4, 167);
        hideCaptionDuration = ThemeValues.resolveInt(context, R.attr.motionDurationShort4, 167);
        translationInterpolator = SharedHelpers.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.DECELERATE);
        LinearInterpolator linear = Interpolators.LINEAR;
        showCaptionInterpolator = SharedHelpers.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linear);
        hideCaptionInterpolator = SharedHelpers.resolveInterpolator(context, R.attr.motionEasingLinearInterpolator, linear);
    }

    public final void addIndicator(AppCompatTextView appCompatTextView, int n) {
        // Builds the caption row only on the first call. The frame gets width 0 with weight 1, so
        // it fills whatever space is left by indicators added directly to the row.
        if ((this.captionArea == null) && (this.captionFrame == null)) {
            captionArea = new LinearLayout(this.context);
            captionArea.setOrientation(LinearLayout.HORIZONTAL);
            this.inputLayout.addView(captionArea, -1, -2);
            captionFrame = new FrameLayout(this.context);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
            captionArea.addView(captionFrame, linearLayoutParams);
            // Padding copies the EditText, so when there is none yet it is left for a later
            // updateCaptionAreaPadding call.
            if (inputLayout.getEditText() != null) {
                updateCaptionAreaPadding();
            }
        }

        // Kinds 0 and 1 are stacked in the same frame; any other kind is appended to the row at
        // wrap-content size.
        if ((n == 0) || (n == 1)) {
            captionFrame.setVisibility(View.VISIBLE);
            captionFrame.addView(appCompatTextView);
        } else {
            LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            captionArea.addView(appCompatTextView, linearLayoutParams2);
        }

        captionArea.setVisibility(View.VISIBLE);
        // removeIndicator decrements this count and hides the row when it falls back to 0.
        captionViewCount += 1;
    }

    /**
     * Aligns the row with the EditText's start and end padding, or uses fixed dimensions when the
     * font scale counts as large. The bottom padding is always 0.
     */
    public final void updateCaptionAreaPadding() {
        if (captionArea == null) return;
        if (inputLayout.getEditText() == null) return;

        EditText editText = inputLayout.getEditText();
        boolean isFontScaleLarge = ResourceReader.isLargeFontScale(this.context);
        LinearLayout linearLayout = captionArea;

        int startPadding;
        if (isFontScaleLarge) {
            startPadding = context.getResources()
                    .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        } else {
            startPadding = ViewCompat.getPaddingStart(editText);
        }

        int topPadding;
        if (isFontScaleLarge) {
            topPadding = context.getResources()
                    .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
        } else {
            topPadding = context.getResources()
                    .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
        }

        int endPadding;
        if (isFontScaleLarge) {
            endPadding = context.getResources()
                    .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        } else {
            endPadding = ViewCompat.getPaddingEnd(editText);
        }

        ViewCompat.setPaddingRelative(linearLayout, startPadding, topPadding, endPadding, 0);
    }

    public final void cancelCaptionAnimator() {
        Animator animator = this.captionAnimator;
        if (animator == null) return;
        animator.cancel();
    }

    /**
     * Adds animators for one caption only when it is enabled and its state is the one leaving
     * (from) or arriving (to). For from=1, to=2 the helper fades in after hideCaptionDuration
     * while sliding down from -translationYOffset, and the error fades out at once, so the two
     * never overlap. When from is 0 nothing is hiding, so the new caption fades in with no delay
     * and no slide.
     */
    public final void addCaptionToggleAnimators(ArrayList<Animator> collection, boolean capEnabled, AppCompatTextView caption, int captionState, int from, int to) {
        if (caption == null) return;
        if (!capEnabled) return;
        if (captionState != to && captionState != from) return;

        boolean show = (captionState == to);

        float alpha = show ? 1F : 0F;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(caption, View.ALPHA, alpha);
        alphaAnimator.setDuration(show ? showCaptionDuration : hideCaptionDuration);

        alphaAnimator.setInterpolator(show ? showCaptionInterpolator : hideCaptionInterpolator);

        if ((captionState == to) && (from != 0)) {
            alphaAnimator.setStartDelay(hideCaptionDuration);
        }

        collection.add(alphaAnimator);

        if ((captionState == to) && (from != 0)) {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(caption, View.TRANSLATION_Y, -translationYOffset, 0F);
            translationAnimator.setDuration(translationDuration);
            translationAnimator.setInterpolator(translationInterpolator);
            translationAnimator.setStartDelay(hideCaptionDuration);
            collection.add(translationAnimator);
        }
    }

    /**
     * Maps 1 to errorView and 2 to helperView; 0 or any other value yields null, which callers
     * check.
     */
    public final TextView getCaptionViewFromDisplayState(int n) {
        if (n != 1) {
            if (n == 2) {
                return this.helperView;
            }

            return null;
        }

        return errorView;
    }

    public final void hideError() {
        errorText = null;
        cancelCaptionAnimator();
        // The target only changes when the error is what is showing: it falls back to the helper
        // if that is enabled and has text, otherwise to no caption.
        if (captionDisplayed == 1) {
            if (helperEnabled && !TextUtils.isEmpty(helperText)) {
                captionToShow = 2;
            } else {
                captionToShow = 0;
            }
        }

        // Animation is judged against empty text, because errorText was just cleared.
        updateCaptionDisplay(captionDisplayed, captionToShow, shouldAnimateCaption(errorView, ""));
    }

    /**
     * Mirrors addIndicator: kinds 0 and 1 come out of the frame, falling back to the row if there
     * is no frame, and the row is hidden once the count reaches 0.
     */
    public final void removeIndicator(AppCompatTextView appCompatTextView, int n) {
        if (captionArea == null) return;

        boolean noIndicatorsLeft = true;
        if (n != 0 && n != 1) {
            captionArea.removeView(appCompatTextView);
        } else {
            FrameLayout frameLayout = captionFrame;
            if (frameLayout != null) {
                frameLayout.removeView(appCompatTextView);
            } else {
                captionArea.removeView(appCompatTextView);
            }
        }

        captionViewCount -= 1;
        if (captionViewCount != 0) {
            noIndicatorsLeft = false;
        }

        if (noIndicatorsLeft) {
            captionArea.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the layout is laid out and enabled and something would change: the states
     * differ, there is no view, or its text differs. Example: with equal states and the view
     * showing "Required", new text "" gives true.
     */
    public final boolean shouldAnimateCaption(AppCompatTextView textView, CharSequence charSequence) {
        return ViewCompat.isLaidOut(inputLayout) && inputLayout.isEnabled() && (captionToShow != captionDisplayed || textView == null || !TextUtils.equals(textView.getText(), charSequence));
    }

    /**
     * Moves from state i to state j. When animating, the set is kept in captionAnimator so
     * cancelCaptionAnimator can stop it; captionDisplayed is not set here, and the listener
     * receives both states and their views. Otherwise the target is shown at full alpha, and the
     * old caption turns INVISIBLE, keeping its space, with its text cleared if it was the error.
     * captionDisplayed then becomes j at once.
     */
    public final void updateCaptionDisplay(final int i, final int j, boolean animate) {
        if (i == j) return;

        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.captionAnimator = animatorSet;
            ArrayList<Animator> collection = new ArrayList<Animator>();
            addCaptionToggleAnimators(collection, helperEnabled, helperView, 2, i, j);
            addCaptionToggleAnimators(collection, errorEnabled, errorView, 1, i, j);

            AnimatorSetUtils.playTogetherWithMaxDuration(animatorSet, collection);

            TextView captionView = getCaptionViewFromDisplayState(i);
            TextView captionView2 = getCaptionViewFromDisplayState(j);

            animatorSet.addListener(new CaptionAnimatorListener(this, j, captionView, i, captionView2));
            animatorSet.start();
        } else if (i != j) {
            TextView textView3;
            TextView textView4;
            if (j != 0) {
                textView3 = getCaptionViewFromDisplayState(j);
                if (textView3 != null) {
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setAlpha(1.0F);
                }
            }

            if (i != 0) {
                textView4 = getCaptionViewFromDisplayState(i);
                if (textView4 != null) {
                    textView4.setVisibility(View.INVISIBLE);
                    if (i == 1) {
                        textView4.setText((CharSequence) null);
                    }
                }
            }

            captionDisplayed = j;
        }

        // These three calls run after either branch, including right after an animation starts.
        inputLayout.r();
        inputLayout.u(animate, false);
        inputLayout.x();
    }

}
