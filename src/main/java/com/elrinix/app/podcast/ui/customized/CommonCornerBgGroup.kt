/*
 * Builds a horizontal button from an inflated layout holding a left icon, a right icon and a text
 * view. Init reads the XML attributes, inflates the layout into this view and binds the three
 * children, throwing if one is missing. It then applies the attribute values, and any whole-view
 * tap is forwarded to clickListener. The setters reach into the same bound children to change
 * icons, text, visibility and tint after construction.
 */
package com.elrinix.app.podcast.ui.customized

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.elrinix.app.podcast.R

import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.CornerBgController
import unnamed.ViewBindingHolder

class CommonCornerBgGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0){

    /**
     * Holds the bound children; the casts below show that secondaryView is the left icon,
     * tertiaryView is the right icon and config is the text.
     */
    private val mBinding : ViewBindingHolder
    private val iconRes: Int
    private val iconRightRes: Int
    private val text: String?
    private val textSize: Int?
    private val textColor: Int?
    private val backgroundRes: Int?
    var clickListener: CornerBgController? = null

    init {


        // Attributes are read by index: 0 right icon, 1 left icon, 2 background, 3 text, 4 text
        // colour, 5 text size. Icons default to 0, which means none.
        val a = context.obtainStyledAttributes(attrs, R.styleable.commonCornerBgGroup, 0, 0)
        this.iconRes = a.getResourceId(1,
            0)
        this.iconRightRes = a.getResourceId(0,
            0)
        this.text = a.getString(3)
        this.textSize = a.getDimensionPixelSize(5,
            12)
        this.textColor = a.getColor(4,
            Color.WHITE)
        // -1 marks that no background was given, so the background the view already has is kept.
        this.backgroundRes = a.getResourceId(2,
            -1)

        a.recycle()

        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.common_corner_bg_layout, this)
        // bind the inflated views; a missing one is fatal
        var missingId = R.id.iv_icon
        var holder: ViewBindingHolder? = null
        // missingId moves ahead before each lookup, so the exception names the first child that
        // cannot be found.
        val ivIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.iv_icon)
        if (ivIcon != null) {
            missingId = R.id.iv_icon_right
            val ivIconRight = ViewBindings.findChildViewById<ImageView>(this, R.id.iv_icon_right)
            if (ivIconRight != null) {
                missingId = R.id.tv_text
                val tvText = ViewBindings.findChildViewById<TextView>(this, R.id.tv_text)
                if (tvText != null) {
                    // Binding only succeeds when all three lookups find their views; otherwise
                    // holder stays null and the throw below fires.
                    holder = ViewBindingHolder(this, ivIcon, ivIconRight, tvText, 9)
                }
            }
        }
        mBinding = holder
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))

        // The listener is read at click time, so one set later through setOnCommonClickListener
        // still receives clicks.
        setOnClickListener{
            clickListener?.handleClick()
        }

        gravity = Gravity.CENTER
        minimumWidth = resources.getDimensionPixelSize(R.dimen.common_btn_min_width)
        // Sets left and right padding to 5 dp, replacing any horizontal padding from XML, and
        // keeps top and bottom.
        setPadding(AppUtils2.dpToPx(context, 5), paddingTop, AppUtils2.dpToPx(context, 5),
            paddingBottom)
        // apply config


        if (iconRes != 0){
            (mBinding.secondaryView as ImageView).setImageResource(iconRes)
        }
        // As with the left icon, a 0 resource id leaves the image as the layout defines it.
        if (iconRightRes != 0){
            (mBinding.tertiaryView as ImageView).setImageResource(iconRightRes)
        }
        if (!TextUtils.isEmpty(text)){
            (mBinding.config as TextView).text = text
        }
        // textSize and textColor are never null here, so they are always applied, with defaults of
        // 12 px and white when the attributes are absent.
        if (null != textSize){
            (mBinding.config as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (null != textColor){
            (mBinding.config as TextView).setTextColor(textColor)
        }
        if (null != backgroundRes && backgroundRes != -1){
            setBackgroundResource(backgroundRes)
        }

    }

    /**
     * Only changes whether taps are accepted; the enabled state is left alone.
     */
    fun setClickEnable(enable: Boolean){
        isClickable = enable
    }

    fun setEnable(enable: Boolean){
        isEnabled = enable
    }

    /**
     * The argument is in dp, unlike setHeight and setWidth, which take raw layout values.
     */
    fun setMinWidth(minWidth: Int){
        setMinimumWidth(AppUtils2.dpToPx(context, minWidth))
    }



    fun setOnCommonClickListener(clickListener: CornerBgController){
        this.clickListener = clickListener
    }

    /**
     * layoutParams must already be a LinearLayout.LayoutParams, or the cast throws; reassigning it
     * triggers a new layout.
     */
    fun setHeight(height: Int){
        val param = layoutParams as LayoutParams
        param.height = height
        layoutParams = param
    }

    fun setWidth(width: Int){
        val param = layoutParams as LayoutParams
        param.width = width
        layoutParams = param
    }

    /**
     * Uses TextView's default unit, scaled pixels, while init sets the size in pixels.
     */
    fun setTextSize(textSize: Float){
        (mBinding.config as TextView).setTextSize(textSize)
    }

    /**
     * Expects a colour resource id, not a colour value.
     */
    fun setTextColor(color: Int){
        (mBinding.config as TextView).setTextColor(this.resources.getColor(color))
    }

    fun setText(textId: Int){
        (mBinding.config as TextView).text = context.getString(textId)
    }

    fun setText(text: String){
        (mBinding.config as TextView).text = text
    }

    fun setImageSrc(mipmap: Int){
        (mBinding.secondaryView as ImageView).setImageResource(mipmap)
    }

    /**
     * Sets the drawable as the left icon's background, behind any image from setImageSrc.
     */
    fun setImageDrawable(mipmap: Int){
        (mBinding.secondaryView as ImageView).background = ContextCompat.getDrawable(context, mipmap)
    }

    fun setIvVisibility(state: Int){
        (mBinding.secondaryView as ImageView).visibility = state
    }

    fun setTvVisibility(state: Int){
        (mBinding.config as TextView).visibility = state
    }

    fun setIvRightVisibility(state: Int){
        (mBinding.tertiaryView as ImageView).visibility = state
    }

    fun setRootViewBg(drawableId: Int){
        setBackgroundResource(drawableId)
    }

    fun setRootViewVisibility(state: Int){
        visibility = state
    }

    /**
     * Tints the left icon's background, so it affects the drawable from setImageDrawable, not the
     * image source.
     */
    fun setImageTint(color: Int){
        (mBinding.secondaryView as ImageView).backgroundTintList =
            ContextCompat.getColorStateList(context, color)

    }

}
