package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * @Description: LiveRoom create room recoding fragment.
 */

class CreateGroupRecordingFragment : Fragment() {

    lateinit var binding: CreateGroupRecordingLayoutBinding
    /**
     * Resolved on first access, which is in onViewCreated.
     */
    val viewModel: LiveRoomViewModel by lazy(SwitchFunction(this, 19))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CreateGroupRecordingLayoutBinding.inflate(
            inflater,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so these observers are dropped with the view and not
        // stacked when it is recreated.
        viewModel.startTimeText.observe(viewLifecycleOwner, Observer(LiveTaskObserver(this,0)))
        viewModel.canCreate.observe(viewLifecycleOwner, Observer(LiveTaskObserver(this,1)))
        viewModel.actionText.observe(viewLifecycleOwner, Observer(LiveTaskObserver(this,2)))
        viewModel.createResult.observe(viewLifecycleOwner, Observer(LiveTaskObserver(this,3)))
        viewModel.formLiveData.observe(viewLifecycleOwner, Observer(LiveTaskObserver(this,4)))

        binding.setData(viewModel)
        // Needed for LiveData expressions in the layout to refresh.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.subtitleText.setOnClickListener(PublishFragmentClickListener(this,0))
        binding.playButton.setOnClickListener(PublishFragmentClickListener(this,1))
        binding.coverImage.setOnClickListener(PublishFragmentClickListener(this,2))

    }

}
