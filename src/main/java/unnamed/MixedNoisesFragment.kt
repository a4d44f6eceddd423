/*
 * Bottom-sheet dialog that shows a mix of up to three white-noise slots, each with an icon, a
 * per-slot button and a volume seek bar, plus a title and an action button. onCreateView looks up
 * every required child, stores them in mBinding and fails fast if any is missing. onViewCreated
 * then sizes the sheet, attaches per-slot click and seek listeners, and observes the
 * activity-scoped WhiteNoiseViewModel and MediaPlaybackManager through handlers built with this
 * fragment. refreshUI redraws all slots from a PresetMixedNoises, and updateSaveButton relabels
 * the save button from viewModel.canSave(); onResume calls it again.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.PresetMixedNoises
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment
import com.elrinix.app.podcast.widget.MarqueeText
import unnamed.ImageLoader2.loadImageResized

class MixedNoisesFragment : CustomBottomSheetDialogFragment() {
    /**
     * Assigned only when onCreateView finds every child view, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VPlayerV2Binding

    /**
     * Read in onResume; while it is null, updateSaveButton leaves every label untouched.
     */
    @JvmField var footerBinding: ViewBindingHolder? = null

    @JvmField var adapter: MixedVideoAdapter? = null
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * live data.
     */
    val viewModel: WhiteNoiseViewModel by activityViewModels()


    /**
     * Picks the label from viewModel.canSave(): the upgrade text when saving is not allowed,
     * otherwise the plain save text; safe calls make a null binding a no-op.
     */
    fun updateSaveButton(binding: ViewBindingHolder?) {
        if (!viewModel.canSave()) {
            binding?.btnSave?.text = getString(R.string.upgrade_to_save)
        } else {
            binding?.btnSave?.text = getString(R.string.save)
        }
    }

    /**
     * A null noise skips the title and menu updates and the slot loop, so the views keep their
     * previous state.
     */
    fun refreshUI(noise: PresetMixedNoises?) {
        noise?.logNoiseSize("zen music list" + " refreshUI:")
        if (noise != null) {
            val noiseTile = PresetMixedNoises.getDisplayTitle(noise)
            (mBinding.playerView as MarqueeText).text = noiseTile
            val activitySize = viewModel.countActiveNoises()

            // INVISIBLE rather than GONE keeps the menu's layout space, so the title area does not
            // shift when the mix becomes empty.
            if (activitySize > 0) {
                mBinding.ivMenu.visibility = View.VISIBLE
                mBinding.btPatron.isEnabled = true
            } else {
                mBinding.ivMenu.visibility = View.INVISIBLE
                mBinding.btPatron.isEnabled = false

            }
        }
        // The three lists are indexed by slot number, so element i of each list belongs to noise
        // slot i. The noise list is expected to hold at most three entries.
        val speedViews = listOf(mBinding.btPlayinglist, mBinding.btSpeed, mBinding.ivLikeMenu)
        val rightView = listOf(mBinding.btBack, mBinding.btShare, mBinding.ivDownload)
        val seekbar = listOf(mBinding.llVpStatus as SeekBar, mBinding.rlVpController as SeekBar, mBinding.mediaRouteButton as SeekBar)

        // Example: entries [A, null, B] enable slots 0 and 2 at full alpha with their volumes,
        // while slot 1 is dimmed and disabled.
        noise?.getWhiteNoises()?.forEachIndexed { index, item ->
            if (item != null && !item.isEmpty()) {
                rightView[index].isEnabled = true
                rightView[index].alpha = 1.0f
                seekbar[index].isEnabled = true

                speedViews[index].isEnabled = true
                // The seek bar starts at the saved volume of the slot, so the listener attached in
                // onViewCreated later edits that value.
                seekbar[index].progress = item.volume
                speedViews[index].alpha = 1.0f

                // The default zen-music drawable serves as both the placeholder and the fallback
                // image while the remote icon loads or if it fails.
                loadImageResized(
                    requireContext(), item.imgUrl, speedViews[index],
                    R.drawable.ic_default_zen_music,
                    R.drawable.ic_default_zen_music
                )


            } else {
                // Null or empty slots are dimmed to 0.6 alpha and disabled. Their seek bars go
                // back to a neutral 50 so a stale volume is not shown.
                rightView[index].alpha = 0.6f
                speedViews[index].isEnabled = false
                rightView[index].isEnabled = false
                seekbar[index].isEnabled = false
                seekbar[index].progress = 50
                speedViews[index].setImageResource(R.drawable.ic_none_zen_music)
                speedViews[index].alpha = 0.6f
            }
        }

    }


    /**
     * Builds the dialog with the relaxation bottom-sheet style. The show listener runs only once
     * the dialog is shown, when the fragment view already exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState, R.style.RelaxationBottomSheetDialogFragment)
            .apply {
                // Once shown, the sheet opens fully expanded (as the preset mixes sheet does).
                setOnShowListener { BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED }
            }


    }


    /**
     * Finds each required child in a fixed order and throws as soon as one is missing, so mBinding
     * is either fully set or not set at all.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the dialog fragment attaches the
        // returned root itself.
        val view = inflater.inflate(R.layout.zen_music_list_layout, container, false)
        // Tracks the child being looked up so a missing one can be reported by name
        var id = R.id.btnSave
        val btnSave: Button? = ViewBindings.findChildViewById(view, R.id.btnSave)
        if (btnSave != null) {
            // The layout root has to be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            id = R.id.dragBar
            val dragBar: View? = ViewBindings.findChildViewById(view, R.id.dragBar)
            if (dragBar != null) {
                id = R.id.ivFirstDeleteIcon
                val ivFirstDeleteIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.ivFirstDeleteIcon)
                if (ivFirstDeleteIcon != null) {
                    id = R.id.ivFirstIcon
                    val ivFirstIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.ivFirstIcon)
                    if (ivFirstIcon != null) {
                        id = R.id.ivSecondDeleteIcon
                        val ivSecondDeleteIcon: ImageView? =
                            ViewBindings.findChildViewById(view, R.id.ivSecondDeleteIcon)
                        if (ivSecondDeleteIcon != null) {
                            id = R.id.ivSecondIcon
                            val ivSecondIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.ivSecondIcon)
                            if (ivSecondIcon != null) {
                                id = R.id.ivThirdDeleteIcon
                                val ivThirdDeleteIcon: ImageView? =
                                    ViewBindings.findChildViewById(view, R.id.ivThirdDeleteIcon)
                                if (ivThirdDeleteIcon != null) {
                                    id = R.id.ivThirdIcon
                                    val ivThirdIcon: ImageView? =
                                        ViewBindings.findChildViewById(view, R.id.ivThirdIcon)
                                    if (ivThirdIcon != null) {
                                        id = R.id.musicLabel
                                        val musicLabel: ImageView? =
                                            ViewBindings.findChildViewById(view, R.id.musicLabel)
                                        if (musicLabel != null) {
                                            id = R.id.skFirst
                                            val skFirst: SeekBar? =
                                                ViewBindings.findChildViewById(view, R.id.skFirst)
                                            if (skFirst != null) {
                                                id = R.id.skSecond
                                                val skSecond: SeekBar? =
                                                    ViewBindings.findChildViewById(view, R.id.skSecond)
                                                if (skSecond != null) {
                                                    id = R.id.skThird
                                                    val skThird: SeekBar? =
                                                        ViewBindings.findChildViewById(view, R.id.skThird)
                                                    if (skThird != null) {
                                                        id = R.id.tvTitle
                                                        val tvTitle: MarqueeText? =
                                                            ViewBindings.findChildViewById(view, R.id.tvTitle)
                                                        if (tvTitle != null) {
                                                            id = R.id.vpZenMusic
                                                            val vpZenMusic: ViewPager2? =
                                                                ViewBindings.findChildViewById(view, R.id.vpZenMusic)
                                                            if (vpZenMusic != null) {
                                                                id = R.id.zenMusicTabs
                                                                val zenMusicTabs: TabLayout? =
                                                                    ViewBindings.findChildViewById(
                                                                        view,
                                                                        R.id.zenMusicTabs
                                                                    )
                                                                if (zenMusicTabs != null) {
                                                                    // The root is passed twice, filling both the
                                                                    // binding's root slot and its named root layout
                                                                    // slot.
                                                                    mBinding = VPlayerV2Binding(
                                                                        root, btnSave, root, dragBar,
                                                                        ivFirstDeleteIcon, ivFirstIcon,
                                                                        ivSecondDeleteIcon, ivSecondIcon,
                                                                        ivThirdDeleteIcon, ivThirdIcon,
                                                                        musicLabel, skFirst, skSecond, skThird,
                                                                        tvTitle, vpZenMusic, zenMusicTabs
                                                                    )
                                                                    return root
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that child's ID, so the message
        // names the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // Rerun on every resume, so the label follows changes to canSave() made while the fragment
        // was paused.
        updateSaveButton(footerBinding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Example: if the screen height is 2400 and the padding value is 300, the sheet's root is
        // set to 2100, leaving a gap above it.
        val verticalPadding = AppUtils2.dpToPx(context, 100)
        val screenHeight = AppUtils2.getScreenHeight(context)
        Logger.setTag("ZenMusicList")
        Logger.logFormat("live listener list dialog screen height = %d, padding top = %d",
            screenHeight,
            verticalPadding)

        // This changes the existing layout params object in place, before first layout, so no
        // extra requestLayout call is needed.
        mBinding.rootLayout.layoutParams.height = screenHeight - verticalPadding

        // Click variants 0 to 2 follow the same slot order as the three view lists in refreshUI.
        // Variant 3 below serves btPatron.
        mBinding.btBack.setOnClickListener(MixedNoiseClickListener(this, 0))
        mBinding.btShare.setOnClickListener(MixedNoiseClickListener(this, 1))
        mBinding.ivDownload.setOnClickListener(MixedNoiseClickListener(this, 2))

        (mBinding.llVpStatus as SeekBar).setOnSeekBarChangeListener(VolumeChangeListener(this, 0))
        (mBinding.rlVpController as SeekBar).setOnSeekBarChangeListener(VolumeChangeListener(this, 1))
        (mBinding.mediaRouteButton as SeekBar).setOnSeekBarChangeListener(VolumeChangeListener(this, 2))

        mBinding.btPatron.setOnClickListener(MixedNoiseClickListener(this, 3))


        // Each source gets its own ZenMusicStateHandler variant (0 to 4). Observing with
        // viewLifecycleOwner removes the observers when the view is destroyed, even if the
        // fragment stays.
        viewModel.mixerStatus.observe(viewLifecycleOwner, ObserverWrapper(ZenMusicStateHandler(this, 0), 3))

        MediaPlaybackManager.speedLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(ZenMusicStateHandler(this, 1), 3)
        )

        viewModel.selectedChannel.observe(viewLifecycleOwner, ObserverWrapper(ZenMusicStateHandler(this, 2), 3))

        viewModel.isPlaying.observe(viewLifecycleOwner, ObserverWrapper(ZenMusicStateHandler(this, 3), 3))

        viewModel.playbackState.observe(viewLifecycleOwner, ObserverWrapper(ZenMusicStateHandler(this, 4), 3))


        // preloadWhiteNoises runs only while shareRequests has no value yet, so it does not repeat
        // when the view is recreated after the data is loaded.
        if (viewModel.shareRequests.value==null){
            viewModel.preloadWhiteNoises()
        }
    }
}

/** The save dialog's save button in its ViewBindingHolder (layout type 29). */
private val ViewBindingHolder.btnSave get() = secondaryView as Button
