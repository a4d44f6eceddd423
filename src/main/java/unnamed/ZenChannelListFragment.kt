/*
 * Shows a grid of white-noise channel presets and sends a tapped preset to the activity-scoped
 * WhiteNoiseViewModel. onCreate reads a preset tag, onCreateView binds the required views, and
 * onViewCreated sizes the grid cells from the screen width and registers four observers through
 * PresetUiUpdater indices 0 to 3. Any pause marks the list as stale, so the next resume redraws
 * every item. The empty placeholder is inflated from a ViewStub the first time it is needed and is
 * hidden otherwise.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.elrinix.app.podcast.R

class ZenChannelListFragment : Fragment() {
  /**
   * Empty when there are no arguments or no "preset_tag" key; here it is only logged.
   */
  lateinit var mPresetTag: String

  lateinit var mBinding: ViewBindingHolder
  val viewModel by activityViewModels<WhiteNoiseViewModel>()
  @JvmField
  var adapter: ChannelAdapter? = null

  /**
   * Holds the view inflated from the stub, since a ViewStub inflates only once. It is cleared in
   * onDestroyView so that a new view inflates from its own stub.
   */
  var mEmptyView: View? = null

  var mNeedRefresh = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mPresetTag = arguments?.getString("preset_tag", "") ?: ""
    Logger4.d("mPresetTag = $mPresetTag")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = layoutInflater.inflate(R.layout.fragment_zen_channel_list, container, false)
    val root = view as ConstraintLayout
    // missingId always holds the id being looked up, so the failure message names the absent view.
    var missingId = R.id.pbLoading
    val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
    if (pbLoading != null) {
      missingId = R.id.rvZenChannels
      val rvZenChannels = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvZenChannels)
      if (rvZenChannels != null) {
        missingId = R.id.vsPlaceholder
        val vsPlaceholder = ViewBindings.findChildViewById<ViewStub>(view, R.id.vsPlaceholder)
        if (vsPlaceholder != null) {
          mBinding = ViewBindingHolder(root, pbLoading, rvZenChannels, vsPlaceholder, 20)
          return root
        }
      }
    }
    ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    return null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val margin = AppUtils2.dpToPx(requireContext(), 15)
    val spacing = AppUtils2.dpToPx(requireContext(), 6)
    // Item size = (screen width - (margin + spacing) * columns) / columns
    val columns = resources.getInteger(R.integer.white_noise_preset_list_column)
    // Uses integer division. For example, a 1080 px screen at density 3 with 3 columns gives
    // margin 45 and spacing 18, so (1080 - 63 * 3) / 3 = 297 px per item.
    val size = (AppUtils2.getScreenWidth(requireContext()) - (margin + spacing) * columns) / columns
    (mBinding.tertiaryView as RecyclerView).layoutManager =
        GridLayoutManager(requireContext(), columns, GridLayoutManager.VERTICAL, false)
    (mBinding.tertiaryView as RecyclerView).addItemDecoration(SpacingDecoration(this, columns))
    // Each item tap is forwarded to selectOnePresetMixed on the shared view model.
    adapter = ChannelAdapter(requireContext(), size) { viewModel.selectOnePresetMixed(it) }
    (mBinding.tertiaryView as RecyclerView).adapter = adapter

    // Each PresetUiUpdater index picks the update for one source, so an index must stay paired
    // with its LiveData.
    viewModel.getLoadingState().observe(viewLifecycleOwner, ObserverWrapper(PresetUiUpdater(this, 0), 6))
    viewModel.sessionMap.observe(viewLifecycleOwner, ObserverWrapper(PresetUiUpdater(this, 1), 6))

    MediaPlaybackManager.speedLiveData.observe(viewLifecycleOwner, ObserverWrapper(PresetUiUpdater(this, 2), 6))
    viewModel.selectedChannel.observe(viewLifecycleOwner, ObserverWrapper(PresetUiUpdater(this, 3), 6))
  }

  override fun onPause() {
    super.onPause()
    mNeedRefresh = true
  }

  override fun onResume() {
    super.onResume()
    // The flag is set in onPause, so this full redraw happens only on a resume that follows a
    // pause, not on the first resume.
    if (mNeedRefresh) adapter?.notifyDataSetChanged()
    mNeedRefresh = false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mEmptyView = null
  }

  fun showEmptyView(show: Boolean) {
    Logger4.d("show empty view: $show, mPresetTag = $mPresetTag")
    if (show) {
      // The null check keeps the stub from being inflated twice.
      if (mEmptyView == null) mEmptyView = (mBinding.config as ViewStub).inflate()
      mEmptyView?.visibility = View.VISIBLE
      // The click listener is set again on each show, replacing the one set before.
      mEmptyView?.findViewById<View>(R.id.btn_click)?.setOnClickListener(LiveEndClickListener(this, 0))
    } else mEmptyView?.visibility = View.GONE
  }
}
