/*
 * Shows a bottom sheet that hosts LiveInviteCoHostFragment. onCreate reads the live task id,
 * channel id and origin from the arguments, and the view steps later use them. So arguments must
 * be set before the sheet is shown. When the view is built, the sheet logs an enter event and
 * creates a MainViewModel from a factory holding the two ids. It closes on that view model's
 * dismissEvent. On first creation it places the invite fragment in its container, forwarding the
 * same three values.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment

class LiveInviteCoHostDialogFragment : CustomBottomSheetDialogFragment() {

    private lateinit var binding: DialogLiveInviteCoHostBinding
    private var liveTaskId: String? = null
    private var channelId: String? = null
    /**
     * This is set only when arguments exist. Without them, reading it when the child fragment is
     * built throws.
     */
    private lateinit var from: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields the given default rather than null. The ids stay null only when
            // there are no arguments at all.
            liveTaskId = it.getString("live_task_id", "")
            channelId = it.getString("channel_id", "")
            from = it.getString("from", "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState, R.style.BottomSheetDialogFragment)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLiveInviteCoHostBinding.inflate(inflater, container, false)

        Analytics.logEvent("screen_invite_cohost", Param("action", "enter"))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no activity or application, no view model is made and dismissEvent is never
        // observed.
        activity?.let {
            it.application?.let { app ->
                val factory = ViewModelFactory3(app).apply {
                    first = liveTaskId
                    second = this@LiveInviteCoHostDialogFragment.channelId
                }
                // The view model is scoped to this dialog fragment. The factory passes liveTaskId
                // and channelId to it as first and second.
                val viewModel = ViewModelProvider(this, factory)[MainViewModel::class.java]

                viewModel.isLoading.observe(viewLifecycleOwner) {
                }
                // Done or close on the invite page (dismissEvent) closes this sheet.
                viewModel.dismissEvent.observe(viewLifecycleOwner) { CallbackDispatcher(this, 19).invoke(it) }
            }
        }

        Logger.d("live invite co host dialog save instance state = $savedInstanceState")
        // After recreation the child fragment manager restores the child itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = LiveInviteCoHostFragment()
            fragment.arguments = Bundle().apply {
                putString("live_task_id", liveTaskId)
                putString("channel_id", channelId)
                putString("from", from)
            }
            childFragmentManager.commit {
                replace(R.id.container, fragment)
                // The transaction goes on the child back stack under this name, so it can be
                // popped by that name.
                addToBackStack("live_invite_co_host_dialog")
            }
        }
    }
}
