/*
 * Shows the live options menu inside a parent fragment. The back button pops the back stack that
 * holds the parent. The guide, tips and FAQ items each open a web page titled with the matching
 * string. The fragment must be attached to a parent fragment, since both steps call
 * requireParentFragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elrinix.app.podcast.R
import java.util.Objects

class LiveOptionsMenuFragment : Fragment() {

    private lateinit var binding: LiveOptionsMenuFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveOptionsMenuFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This gets or creates the parent-scoped LiveRoomViewModel without keeping a reference. It
        // throws if there is no parent fragment.
        ViewModelProvider(requireParentFragment())[LiveRoomViewModel::class.java]
        binding.let {
            it.ivBackBtn.setOnClickListener {
                // This pops the manager that holds the parent fragment, not this fragment's own
                // manager.
                requireParentFragment().parentFragmentManager.popBackStack()
            }
            // Each help link is one of the live web pages.
            it.tvGuide.setOnClickListener {
                AbstractAppUtils.openWebView(requireContext(), R.string.quick_guide, getString(R.string.quick_guide_url))
            }
            it.tvUsefulTips.setOnClickListener {
                AbstractAppUtils.openWebView(requireContext(), R.string.useful_tips, getString(R.string.useful_tips_url))
            }
            it.tvFaq.setOnClickListener {
                AbstractAppUtils.openWebView(requireContext(), R.string.faq, getString(R.string.live_faq_s_url))
            }
        }
    }
}
