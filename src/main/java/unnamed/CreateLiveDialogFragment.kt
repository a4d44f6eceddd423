package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment

/**
 * The create-live sheet. It hosts the create flow's fragments, which share its LiveRoomViewModel
 * (scoped to this parent): "for_what" "live" starts with CreateLiveFragment, "group_recording"
 * with CreateGroupRecordingFragment. It closes when the flow asks (closeEvent) or once the live
 * has started.
 */
class CreateLiveDialogFragment : CustomBottomSheetDialogFragment() {

    private var forWhat = "live"

    val viewModel: LiveRoomViewModel by lazy { ViewModelProvider(this)[LiveRoomViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forWhat = arguments?.getString("for_what") ?: "live"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState, R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_create_live, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.closeEvent.observe(viewLifecycleOwner) { if (it == true) dismiss() }
        viewModel.liveStarted.observe(viewLifecycleOwner) { if (it == true) dismiss() }
        // On recreation the child fragment manager restores the current step itself.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.container, if (forWhat == "group_recording") CreateGroupRecordingFragment() else CreateLiveFragment())
                // On the child back stack, as the co-host invite sheet's first page: back from a page the
                // first one opened (ClickRouter2) pops to it, and back on it closes the sheet.
                addToBackStack("create_live_dialog")
            }
        }
    }

    /**
     * The Live info page's Submit, handed on by the host activity (FragmentViewCallback, action 100: title, category_id
     * and description as JSON): they go into the form, the description as its notice (the category's name is already
     * in the form's defaults, ListenerDispatcher2), and the sheet returns to its first page.
     */
    fun setLiveInfo(data: String) {
        val info = AppUtils5.getJsonParser().fromJson(data, JsonObject::class.java)
        viewModel.title.value = info.get("title").asString
        viewModel.selectedCategoryIndex.value = info.get("category_id").asInt
        viewModel.notice.value = info.get("description").asString
        childFragmentManager.popBackStack()
    }

    companion object {
        /** The sheet opened on [forWhat]: "live" or "group_recording". */
        @JvmStatic
        fun newInstance(forWhat: String): CreateLiveDialogFragment =
            CreateLiveDialogFragment().apply { arguments = Bundle().apply { putString("for_what", forWhat) } }
    }
}
