/*
 * Builds the start section of a TextInputLayout: a horizontal row with a checkable start icon
 * followed by a prefix text view. The constructor sets up both from styled attributes.
 * setStartIconDrawable, setStartIconVisible and updateVisibility then keep the row, the icon and
 * the prefix shown or gone together. Each visibility change re-pads the prefix and notifies the
 * owning layout, and onMeasure re-pads it again.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.elrinix.app.podcast.R;

public final class TextInputStartIconView extends LinearLayout {
    /**
     * The tint and its mode are read from attributes and applied whenever a non-null start icon is
     * set.
     */
    public ColorStateList iconTint;
    public PorterDuff.Mode iconTintMode;
    /**
     * When true, the prefix stays gone even if prefixText is set.
     */
    public boolean prefixHidden;
    public CharSequence prefixText;
    public final AppCompatTextView prefixTextView;
    public final CheckableImageButton startIconView;
    public final TextInputLayout textInputLayout;
    public int iconSize;
    public ImageView.ScaleType iconScaleType;
    public View.OnLongClickListener longClickListener;

    public TextInputStartIconView(TextInputLayout textInputLayout, TintTypedArray tintTypedArray) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // The row starts gone, horizontal, anchored to the start edge and filling the parent's
        // height; updateVisibility later decides whether it shows.
        setVisibility(8);
        setOrientation(0);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        CheckableImageButton checkableImageButton = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, (ViewGroup) this, false);
        this.startIconView = checkableImageButton;
        AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
        this.prefixTextView = appCompatTextView;
        // Under a large font scale, the icon's end margin is dropped to 0.
        if (ResourceReader.isLargeFontScale(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams(), 0);
        }
        // Clears the click and long-click listeners and refreshes the button's clickable state
        // after each; longClickListener is still null here, so both refreshes see no listener.
        View.OnLongClickListener onLongClickListener = this.longClickListener;
        checkableImageButton.setOnClickListener(null);
        PreferenceHelper.updateClickableState(checkableImageButton, onLongClickListener);
        this.longClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        PreferenceHelper.updateClickableState(checkableImageButton, null);
        // Tint and tint mode are read before the drawable because setStartIconDrawable applies
        // them.
        if (tintTypedArray.hasValue(69)) {
            this.iconTint = ResourceReader.getTintColorStateList(getContext(), tintTypedArray, 69);
        }
        if (tintTypedArray.hasValue(70)) {
            this.iconTintMode = TintModes.parse(tintTypedArray.getInt(70, -1), null);
        }
        // The content description and the checkable flag are read only when a drawable attribute
        // exists; checkable defaults to true.
        if (tintTypedArray.hasValue(66)) {
            setStartIconDrawable(tintTypedArray.getDrawable(66));
            if (tintTypedArray.hasValue(65)) {
                CharSequence text = tintTypedArray.getText(65);
                if (checkableImageButton.getContentDescription() != text) {
                    checkableImageButton.setContentDescription(text);
                }
            }
            checkableImageButton.setCheckable(tintTypedArray.getBoolean(64, true));
        }
        // The size defaults to the minimum touch target dimension. Because iconSize starts at 0,
        // an explicit size of 0 leaves the button's minimums untouched, while a negative size
        // fails.
        int dimensionPixelSize = tintTypedArray.getDimensionPixelSize(67, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (dimensionPixelSize < 0) {
            ErrorReporter.fail("startIconSize cannot be less than 0");
            throw null;
        } else if (dimensionPixelSize != this.iconSize) {
            this.iconSize = dimensionPixelSize;
            checkableImageButton.setMinimumWidth(dimensionPixelSize);
            checkableImageButton.setMinimumHeight(dimensionPixelSize);
        }
        if (tintTypedArray.hasValue(68)) {
            ImageView.ScaleType scaleType = PreferenceHelper.toScaleType(tintTypedArray.getInt(68, -1));
            this.iconScaleType = scaleType;
            checkableImageButton.setScaleType(scaleType);
        }
        // The prefix starts gone, and as a polite accessibility live region its text changes are
        // announced.
        appCompatTextView.setVisibility(8);
        appCompatTextView.setId(R.id.textinput_prefix_text);
        appCompatTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        ViewCompat.setAccessibilityLiveRegion(appCompatTextView, 1);
        TextViewCompat.setTextAppearance(appCompatTextView, tintTypedArray.getResourceId(60, 0));
        if (tintTypedArray.hasValue(61)) {
            appCompatTextView.setTextColor(tintTypedArray.getColorStateList(61));
        }
        CharSequence text2 = tintTypedArray.getText(59);
        // Empty text is stored as null so that updateVisibility keeps the prefix gone, while the
        // view itself still receives the raw text.
        this.prefixText = TextUtils.isEmpty(text2) ? null : text2;
        appCompatTextView.setText(text2);
        // Visibility is settled before the children are added, and the icon is added first so it
        // sits at the start of the row.
        updateVisibility();
        addView(checkableImageButton);
        addView(appCompatTextView);
    }

    /**
     * The icon counts only while visible, as its measured width plus its end margin. Example: a 48
     * pixel icon with a 4 pixel end margin, prefix start padding 0 and no own padding gives 52.
     * With the icon gone, the result is just the two start paddings.
     */
    public final int getTotalWidth() {
        CheckableImageButton checkableImageButton = this.startIconView;
        int iconWidth;
        if (checkableImageButton.getVisibility() == 0) {
            int measuredWidth = checkableImageButton.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = checkableImageButton.getLayoutParams();
            iconWidth = MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) layoutParams) + measuredWidth;
        } else {
            iconWidth = 0;
        }
        return ViewCompat.getPaddingStart(this.prefixTextView) + ViewCompat.getPaddingStart(this) + iconWidth;
    }

    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton checkableImageButton = this.startIconView;
        checkableImageButton.setImageDrawable(drawable);
        // A non-null drawable is tinted, shown and then given its state-based tint; null hides the
        // icon and strips its listeners and content description.
        if (drawable != null) {
            ColorStateList colorStateList = this.iconTint;
            PorterDuff.Mode mode = this.iconTintMode;
            TextInputLayout textInputLayout = this.textInputLayout;
            PreferenceHelper.applyIconTint(textInputLayout, checkableImageButton, colorStateList, mode);
            setStartIconVisible(true);
            PreferenceHelper.applyIconStateTint(textInputLayout, checkableImageButton, this.iconTint);
            return;
        }
        setStartIconVisible(false);
        View.OnLongClickListener onLongClickListener = this.longClickListener;
        checkableImageButton.setOnClickListener(null);
        PreferenceHelper.updateClickableState(checkableImageButton, onLongClickListener);
        this.longClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        PreferenceHelper.updateClickableState(checkableImageButton, null);
        if (checkableImageButton.getContentDescription() != null) {
            checkableImageButton.setContentDescription(null);
        }
    }

    public final void setStartIconVisible(boolean z) {
        CheckableImageButton checkableImageButton = this.startIconView;
        // Acts only on a real change, so repeated calls with the same value do no padding or
        // visibility work.
        if ((checkableImageButton.getVisibility() == 0) != z) {
            checkableImageButton.setVisibility(z ? 0 : 8);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        // Nothing is padded while the layout's d field is null.
        TextView editText = this.textInputLayout.d;
        if (editText == null) {
            return;
        }
        // Start padding is 0 beside a visible icon and otherwise matches that view's start
        // padding. Top and bottom follow its compound padding so the prefix lines up with the
        // text, and the end gap comes from a fixed dimension.
        ViewCompat.setPaddingRelative(this.prefixTextView, this.startIconView.getVisibility() == 0 ? 0 : ViewCompat.getPaddingStart(editText), editText.getCompoundPaddingTop(), getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding), editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        int i;
        CharSequence charSequence = this.prefixText;
        // The prefix shows only with non-null text and prefixHidden false; the row shows if either
        // the icon or the prefix is visible.
        if (charSequence == null || this.prefixHidden) {
            i = 8;
        } else {
            i = 0;
        }
        setVisibility((this.startIconView.getVisibility() == 0 || i == 0) ? 0 : 8);
        this.prefixTextView.setVisibility(i);
        // The owning layout's q() is called after every visibility update.
        this.textInputLayout.q();
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Re-pads after each measure pass, so the prefix follows the current padding of that view.
        updatePrefixPadding();
    }
}
