package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elrinix.app.podcast.databinding.LiveOptionsMenuFragmentBinding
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
        // A parent fragment is required; when hosted directly by an activity, requireNonNull
        // throws. The ViewModel is taken from the parent's scope.
        ViewModelProvider(Objects.requireNonNull(parentFragment))[LiveRoomViewModel::class.java]
        binding.let {
            it.ivBackBtn.setOnClickListener {
                // Pops the manager that holds the parent fragment, which closes the parent rather
                // than just this menu.
                requireParentFragment().parentFragmentManager.popBackStack()
            }
            // Each help link is a path appended to LiveRoomActivity.domain.
            it.tvGuide.setOnClickListener {
                AbstractAppUtils.openWebView(
                    LiveRoomActivity.domain + "/appGuide",
                    requireContext()
                )
            }
            it.tvUsefulTips.setOnClickListener {
                AbstractAppUtils.openWebView(
                    LiveRoomActivity.domain + "/appTip",
                    requireContext()
                )
            }
            it.tvFaq.setOnClickListener {
                AbstractAppUtils.openWebView(
                    LiveRoomActivity.domain + "/common/helpCenter",
                    requireContext()
                )
            }
        }
    }
}
