/*
 * Shows one tag's white-noise presets in a grid. The tag comes from the arguments, and the list is
 * looked up by that tag in the shareRequests map of the activity-shared WhiteNoiseViewModel.
 * Column width is derived from screen width. Observers push the selected channel and
 * MediaPlaybackManager.speedLiveData into the adapter. onPause sets needsRefresh so that the next
 * onResume redraws the list once.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.databinding.FragmentZenMusicListBinding

class NoiseTabFragment : Fragment() {
    private lateinit var mBinding: FragmentZenMusicListBinding
    val viewModel: WhiteNoiseViewModel by activityViewModels()

    private lateinit var mAdapter: ZenMusicListAdapter

    private var columnWidth = 0

    private var noiseTag: String = ""

    var needsRefresh = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        noiseTag = arguments?.getString("noise_tag") ?: ""
        Logger.d("tab noise tag = $noiseTag")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        needsRefresh = false
        mBinding = FragmentZenMusicListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calculate the column width based on the screen width for noise presets

        val totalPadding = AppUtils2.dpToPx(context, 15) * 2 + AppUtils2.dpToPx(context, 8) * 2 * (resources.getInteger(R.integer.white_noise_list_column) - 1)

        // Padding is two outer 15dp margins plus two 8dp gaps per column boundary, and integer
        // division drops the remainder. For example, with 3 columns, 15dp = 45px and 8dp = 24px:
        // padding is 90 + 96 = 186, and a 1080px screen gives (1080 − 186) / 3 = 298.
        columnWidth = (AppUtils2.getScreenWidth(context) - totalPadding) / resources.getInteger(R.integer.white_noise_list_column)

        val mContext = requireContext()

        val mColumnWidth = columnWidth

        // If the tag has no entry, the lookup yields null and the cast to List throws. The cast
        // also throws if shareRequests is not a Map.
        val mNoises = (viewModel.shareRequests.value as Map<*, *>)[noiseTag] as List<*>

        val mSelected = viewModel.selectedChannel.value
        mAdapter = ZenMusicListAdapter(mContext, mColumnWidth, mNoises, mSelected, TaggedDelegate(this, 0))
        mBinding.zenMusicList.adapter = mAdapter

        mBinding.zenMusicList.addItemDecoration(NoiseItemDecoration(this, resources.getInteger(R.integer.white_noise_list_column), AppUtils2.dpToPx(context, 15), AppUtils2.dpToPx(context, 8)))

        viewModel.selectedChannel.observe(viewLifecycleOwner) {
            Logger.d("tab noise selected new preset = ${it?.id}")
            mAdapter.selectedChannel = it
        }
        MediaPlaybackManager.speedLiveData.observe(viewLifecycleOwner) {
            mAdapter.currentPlayNoise = it
        }
    }

    override fun onPause() {
        super.onPause()
        needsRefresh = true
    }

    /**
     * only refresh UI when selected status changed when we back to current tab
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            mAdapter.notifyDataSetChanged()
        }
        needsRefresh = false
    }

}
