package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveCoHostInfo

/**
 * Invites a co-host by email (arguments live_task_id, channel_id, from): the address goes to the
 * invite page's MainViewModel (selectedItem), which lists and invites it; back returns there.
 */
class LiveInviteAddEmailFragment : Fragment() {
    @JvmField var liveTaskId: String? = null
    @JvmField var channelId: String? = null
    @JvmField var fromSource: String? = null
    @JvmField var binding: Binding? = null

    /** The page's views: its box, the email input and the invite button. */
    class Binding(@JvmField val root: LinearLayout, @JvmField val emailInput: EditText, @JvmField val submit: Button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            liveTaskId = it.getString("live_task_id")
            channelId = it.getString("channel_id")
            fromSource = it.getString("from")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_live_invite_add_email, container, false)
        val box = root.findViewById<LinearLayout>(R.id.ll_add_email)!!
        val input = EditText(requireContext())
        input.id = R.id.et_email
        input.hint = getString(R.string.email)
        val submit = Button(requireContext())
        submit.setText(R.string.invite)
        box.addView(input)
        box.addView(submit)
        binding = Binding(box, input, submit)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_back)?.setOnClickListener { parentFragmentManager.popBackStack() }
        binding?.emailInput?.post(TaggedRunnable(this, 7))
        binding?.submit?.setOnClickListener {
            val email = binding?.emailInput?.text?.toString()?.trim().orEmpty()
            if (!AppUtils2.isValidEmail(email)) {
                AppUtils2.toastResId(R.string.invalid_param, requireContext())
                return@setOnClickListener
            }
            // The invite page's view model (ComponentFactory2 4) adds the address at the top of its list and invites it.
            (ComponentFactory2(this, 4).invoke() as MainViewModel).selectedItem.setValue(LiveCoHostInfo(nickname = email, id = email))
            parentFragmentManager.popBackStack()
        }
    }
}
