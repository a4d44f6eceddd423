/*
 * Drives the clear-text end icon of a text input: it supplies the icon, its content description
 * and the click and focus listeners, and shows the icon only while the edit text holds text and it
 * or d has focus. q must run before animateIcon, because q builds the show set (scale 0.8 to 1
 * together with alpha 0 to 1) and the hide animator (alpha 1 to 0) that animateIcon starts and
 * cancels. l stores the EditText and sets the initial visibility; a and o both call animateIcon, a
 * only while b.t is null and o only while it is not.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.elrinix.app.podcast.R;

public final class xa0 extends x51 {
    public final int animationDurationShort;
    public final int animationDurationMedium;

    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;

    public EditText editText;

    /**
     * Listeners are built once per instance, so e, f and g return the same objects on every call,
     * and e and g return the same focus listener.
     */
    public final ClickHandler clearIconClickListener = new ClickHandler(this, 9);
    public final FocusListener focusChangeListener = new FocusListener(this, 0);

    /**
     * Both animators are created in q and stay null until then.
     */
    public AnimatorSet showAnimatorSet;
    public ValueAnimator hideAnimator;
    public xa0(w51 inputLayout) {
        super(inputLayout);
        this.animationDurationShort =
                cy2.c(
                        inputLayout.getContext(), R.attr.motionDurationShort3, 100);
        this.animationDurationMedium =
                cy2.c(
                        inputLayout.getContext(), R.attr.motionDurationShort3, 150);
        this.linearInterpolator =
                dv2.L(
                        inputLayout.getContext(),
                        R.attr.motionEasingLinearInterpolator,
                        ColorUtil.a);
        this.emphasizedInterpolator =
                dv2.L(
                        inputLayout.getContext(),
                        R.attr.motionEasingEmphasizedInterpolator,
                        ColorUtil.d);
    }

    /**
     * Re-evaluates visibility from the current focus and text, but only while b.t is null; o
     * covers the opposite case.
     */
    @Override
    public final void a() {
        if (b.t != null) {
            return;
        }
        animateIcon(hasFocusedText());
    }

    @Override
    public final int c() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int d() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener e() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener f() {
        return clearIconClickListener;
    }

    @Override
    public final View.OnFocusChangeListener g() {
        return focusChangeListener;
    }

    /**
     * Keeps the EditText for hasFocusedText and sets the icon's visibility at once, without
     * animation.
     */
    @Override
    public final void l(EditText editText) {
        this.editText = editText;
        a.setEndIconVisible(hasFocusedText());
    }

    @Override
    public final void o(boolean visible) {
        if (b.t == null) {
            return;
        }
        animateIcon(visible);
    }

    /**
     * The show set plays scale and alpha together, the scale on the emphasized curve over the
     * medium duration and the alpha on the linear curve over the short one; hiding fades alpha
     * only.
     */
    @Override
    public final void q() {
        var scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleAnimator.setInterpolator(emphasizedInterpolator);
        scaleAnimator.setDuration(animationDurationMedium);
        scaleAnimator.addUpdateListener(new va0(this, 1));

        var alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaAnimator.setInterpolator(linearInterpolator);
        alphaAnimator.setDuration(animationDurationShort);
        alphaAnimator.addUpdateListener(new va0(this, 0));

        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.playTogether(scaleAnimator, alphaAnimator);
        showAnimatorSet.addListener(
                new wa0(this, 0));

        var alphaAnimator2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        alphaAnimator2.setInterpolator(linearInterpolator);
        alphaAnimator2.setDuration(animationDurationShort);
        alphaAnimator2.addUpdateListener(new va0(this, 0));

        hideAnimator = alphaAnimator2;
        alphaAnimator2.addListener(
                new wa0(this, 1));
    }

    /**
     * Posts a k3 task to the EditText's message queue; nothing is posted before l has supplied an
     * EditText.
     */
    @Override
    public final void r() {
        final EditText editText = this.editText;
        if (editText != null) {
            editText.post(
                    new k3(this, 13));
        }
    }

    public final void animateIcon(boolean shouldBeVisible) {
        // Jump to the end state when the icon already has the requested visibility.
        boolean targetIconVisibilityIs =
                b.d() == shouldBeVisible;
        // Showing is skipped while the show set is already running, so repeated calls do not
        // restart it; hiding always cancels the show set and restarts the hide fade.
        if (shouldBeVisible && !showAnimatorSet.isRunning()) {
            hideAnimator.cancel();
            showAnimatorSet.start();
            if (targetIconVisibilityIs) {
                showAnimatorSet.end();
                return;
            }
            return;
        }
        if (!shouldBeVisible) {
            showAnimatorSet.cancel();
            hideAnimator.start();
            if (targetIconVisibilityIs) {
                hideAnimator.end();
            }
        }
    }

    /**
     * True only when an EditText is attached, it or d has focus, and it holds at least one
     * character, so an empty field hides the icon even while focused.
     */
    public final boolean hasFocusedText() {
        return editText != null
                && (editText.hasFocus() || d.hasFocus())
                && editText.getText().length() > 0;
    }
}
