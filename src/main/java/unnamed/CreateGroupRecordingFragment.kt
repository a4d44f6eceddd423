/*
 * Screen for creating a group recording room: it inflates create_group_recording_layout through
 * data binding and wires a lazily obtained LiveRoomViewModel to the view. Five view-model streams
 * each get an observer that passes the new value to LiveTaskObserver with its own index, 0 to 4.
 * Three views each get a PublishFragmentClickListener with index 0 to 2. binding is lateinit and
 * assigned in onCreateView, so nothing may read it before that call.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.elrinix.app.podcast.R

/**
 * @Description: LiveRoom create room recoding fragment.
 */

class CreateGroupRecordingFragment : Fragment() {

    lateinit var binding: ContentBinding
    @Suppress("UNCHECKED_CAST")
    val viewModel: LiveRoomViewModel by lazy(SwitchFunction(this, 19) as () -> LiveRoomViewModel)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.create_group_recording_layout,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment instance stays alive.
        viewModel.startTimeText.observe(viewLifecycleOwner, Observer<Any?> { LiveTaskObserver(this, 0).invoke(it) })
        viewModel.canCreate.observe(viewLifecycleOwner, Observer<Any?> { LiveTaskObserver(this, 1).invoke(it) })
        viewModel.actionText.observe(viewLifecycleOwner, Observer<Any?> { LiveTaskObserver(this, 2).invoke(it) })
        viewModel.createResult.observe(viewLifecycleOwner, Observer<Any?> { LiveTaskObserver(this, 3).invoke(it) })
        viewModel.formLiveData.observe(viewLifecycleOwner, Observer<Any?> { LiveTaskObserver(this, 4).invoke(it) })

        binding.setData(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.subtitleText.setOnClickListener(PublishFragmentClickListener(this,0))
        binding.playButton.setOnClickListener(PublishFragmentClickListener(this,1))
        binding.coverImage.setOnClickListener(PublishFragmentClickListener(this,2))

    }

}
