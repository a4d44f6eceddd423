/*
 * Shows a dialog with a title bar and tabs linked to a view pager whose pages come from
 * LiveTaskPagerAdapter, fed with the live task passed in the arguments. The arguments are read in
 * onCreate, the binding is inflated in onCreateView, and onViewCreated wires the views, so that
 * order must hold.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile

class TopFansDialogFragment : BaseDialogFragment() {
    private lateinit var binding: TabbedPageBinding
    private var liveTask: LiveTask? = null
    @JvmField var myProfile: UserProfile? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was created without arguments; an absent key just
        // leaves the field null.
        liveTask = requireArguments().getParcelable("live_task")
        myProfile = requireArguments().getParcelable("my_profile")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<TabbedPageBinding>(
            inflater, R.layout.activity_top_like_value_for_host, container, false,
            DataBindingUtil.getDefaultComponent()
        )

        return binding.root
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        // Set in onViewCreated, which runs before DialogFragment shows its dialog in onStart, so
        // the listener is in place for the first show.
        dialog?.setOnShowListener(BottomSheetShowListener4(2, this, itemView))
        binding.titleBar.setTitle(R.string.top_fans)
        binding.viewPager.setAdapter(LiveTaskPagerAdapter(this, childFragmentManager, liveTask))
        // Called after the adapter is set, so the tabs are built from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

}
