/*
 * Presents an ad's title and images and connects its controls to shared playback LiveData.
 * onCreateView inflates ad_frag_layout, requires each needed child view and packs them into
 * mBinding. onViewCreated then observes four MediaPlaybackManager streams through
 * PlayerStateHandler instances that hold this fragment, sets two AdControlClickListener instances
 * and moves the icon below the status bar. updateAdMetadata writes metadata into the same binding.
 * mBinding is lateinit, so onViewCreated and updateAdMetadata must run after onCreateView has
 * returned the layout.
 */
package unnamed

import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.elrinix.app.podcast.R
import jp.wasabeef.glide.transformations.BlurTransformation

class AdFragment : Fragment() {


    /**
     * Assigned only in onCreateView once every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PodcastItemBinding

    var mediaController: MediaControllerCompat? = null



    /**
     * Needs the fragment attached, since requireContext throws IllegalStateException otherwise,
     * and needs mBinding set. Wherever no URL or bitmap is available, both image views fall back
     * to pb_ad_logo_defaults.
     */
    fun updateAdMetadata(metadata: MediaMetadataCompat) {
        val title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        val iconBitmap = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON)
        val imgUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
        val tree = Logger4.tree
        tree.tag("AdFragment")
        tree.debug(
            "ad metadata: title = %s, imgUrl = %s", title, imgUrl
        )
        mBinding.titleView.text = title
        // half_alpha_black drawn with SRC_OVER lies on top of whatever image is loaded below,
        // darkening the backdrop behind the title.
        val color = ContextCompat.getColor(requireContext(), R.color.half_alpha_black)
        (mBinding.actionView as ImageFilterView).setColorFilter(
            color, PorterDuff.Mode.SRC_OVER
        )
        // A null or empty URL takes the bundled logo as the backdrop source.
        if (TextUtils.isEmpty(imgUrl)) {
            // sizeMultiplier(0.1f) decodes at a tenth of the target size before
            // BlurTransformation, which is enough for a blurred backdrop; Glide.with(this) ties
            // the request to this fragment's lifecycle.
            com.bumptech.glide.Glide.with(this).load(R.drawable.pb_ad_logo_defaults).sizeMultiplier(0.1f)
                .transform(BlurTransformation())
                .into(mBinding.actionView as ImageFilterView)
            // A bitmap carried in the metadata takes precedence over any URL for statusView.
            if (iconBitmap != null) {
                (mBinding.statusView as ImageView).setImageBitmap(iconBitmap)
            } else {
                (mBinding.statusView as ImageView).setImageResource(R.drawable.pb_ad_logo_defaults)
            }
        } else {
            com.bumptech.glide.Glide.with(this).load(imgUrl).sizeMultiplier(0.1f)
                .transform(BlurTransformation())
                .into(mBinding.actionView as ImageFilterView)
            if (iconBitmap != null) {
                (mBinding.statusView as ImageView).setImageBitmap(iconBitmap)
            } else {
                // Without a bitmap the icon comes from the same URL as the backdrop, with the
                // default logo passed for both drawable arguments.
                ImageLoader2.loadImageResized(
                    requireContext(), imgUrl,
                    mBinding.statusView as ImageView,
                    R.drawable.pb_ad_logo_defaults, R.drawable.pb_ad_logo_defaults
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.i("AdFragment", "pb ad fragment")
        // attachToRoot is false because the fragment manager attaches the returned view; the
        // container only supplies layout params.
        val inflate = inflater.inflate(R.layout.ad_frag_layout, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.adProgress
        // Each nested level sets missingId before its own lookup, so the chain stops at the first
        // null and the message below names that view.
        val adProgress = ViewBindings.findChildViewById<ProgressBar>(inflate, R.id.adProgress)
        if (adProgress != null) {
            missingId = R.id.backBtn
            val backBtn = ViewBindings.findChildViewById<ImageView>(inflate, R.id.backBtn)
            if (backBtn != null) {
                missingId = R.id.btBackStep
                // btBackStep and bt_forward_step are only checked for presence; they are not
                // passed to the binding.
                if (ViewBindings.findChildViewById<Button>(inflate, R.id.btBackStep) != null) {
                    missingId = R.id.bt_forward_step
                    if (ViewBindings.findChildViewById<Button>(inflate, R.id.bt_forward_step) != null) {
                        missingId = R.id.btPlayPause
                        val btPlayPause = ViewBindings.findChildViewById<ImageView>(inflate, R.id.btPlayPause)
                        if (btPlayPause != null) {
                            missingId = R.id.bufferingView
                            val bufferingView = ViewBindings.findChildViewById<ProgressBar>(inflate, R.id.bufferingView)
                            if (bufferingView != null) {
                                missingId = R.id.ivAdLogo
                                val ivAdLogo = ViewBindings.findChildViewById<ImageView>(inflate, R.id.ivAdLogo)
                                if (ivAdLogo != null) {
                                    missingId = R.id.ivBg
                                    val ivBg = ViewBindings.findChildViewById<ImageFilterView>(inflate, R.id.ivBg)
                                    if (ivBg != null) {
                                        missingId = R.id.tvAdTitle
                                        val tvAdTitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvAdTitle)
                                        if (tvAdTitle != null) {
                                            missingId = R.id.tvLeftTime
                                            val tvLeftTime = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvLeftTime)
                                            if (tvLeftTime != null) {
                                                missingId = R.id.tvProgress
                                                val tvProgress = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvProgress)
                                                if (tvProgress != null) {
                                                    // The root must be a ConstraintLayout, or this cast
                                                    // throws ClassCastException.
                                                    val layout = inflate as ConstraintLayout
                                                    mBinding = PodcastItemBinding(
                                                        layout, adProgress, backBtn, btPlayPause,
                                                        bufferingView, ivAdLogo, ivBg, tvAdTitle, tvLeftTime, tvProgress
                                                    )
                                                    return layout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns missingId into a
        // package:type/name string for the message.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner makes LiveData drop these observers when the view is
        // destroyed and deliver the latest value again when it becomes active. The second
        // PlayerStateHandler argument, 0 to 3, differs per stream, while each ObserverWrapper gets
        // 3.
        MediaPlaybackManager.controllerLiveData.observe(viewLifecycleOwner, ObserverWrapper(PlayerStateHandler(this, 0), 3))
        MediaPlaybackManager.subtitleLiveData.observe(viewLifecycleOwner, ObserverWrapper(PlayerStateHandler(this, 1), 3))
        MediaPlaybackManager.playbackStateLiveData.observe(viewLifecycleOwner, ObserverWrapper(PlayerStateHandler(this, 2), 3))
        MediaPlaybackManager.mediaIdLiveData.observe(viewLifecycleOwner, ObserverWrapper(PlayerStateHandler(this, 3), 3))
        mBinding.thumbnail.setOnClickListener(AdControlClickListener(this, 0))
        mBinding.icon.setOnClickListener(AdControlClickListener(this, 1))
        // The status bar height from AppUtils2 becomes the icon's top margin, set on its existing
        // ConstraintLayout params.
        val status = AppUtils2.getStatusBarHeight(requireActivity())
        Logger4.debug("is special screen: " + status)
        (mBinding.icon.layoutParams as ConstraintLayout.LayoutParams).topMargin = status
    }
}
