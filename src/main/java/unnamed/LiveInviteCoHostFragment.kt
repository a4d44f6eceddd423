package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveCoHostInfo
import rx.android.schedulers.AndroidSchedulers

/**
 * The co-host invite page of a live task (arguments live_task_id, channel_id and from: "creating",
 * "create_group_recording", "group_recording", "scheduled_live" or "live"): the invite link to copy,
 * the recent co-hosts with an invite button each, inviting by email, and the done button. The
 * invite state lives in the parent's MainViewModel; the results go through CoHostResultHandler.
 */
class LiveInviteCoHostFragment : Fragment() {
    @JvmField var liveTaskId: String? = null
    @JvmField var channelId: String? = null
    @JvmField var from: String? = null
    /** Cleared after the first co-host list arrives. */
    @JvmField var isFirstLaunch = true
    @JvmField var adapter: BaseQuickAdapter<LiveCoHostInfo, BaseViewHolder>? = null
    @JvmField var binding: InviteBindingBase? = null

    fun isFromCreating() = from == "creating"
    fun isFromCreateGroupRecording() = from == "create_group_recording"
    fun isFromGroupRecording() = from == "group_recording"
    fun isFromLive() = from == "live"

    /** The invite state, shared with the add-by-email page through the parent fragment. */
    fun getInviteViewModel(): MainViewModel {
        val factory = ViewModelFactory3(requireActivity().application)
        factory.first = liveTaskId
        factory.second = channelId
        return ViewModelProvider(requireParentFragment(), factory)[MainViewModel::class.java]
    }

    /** The create-live state of the screen (its latest co-host list, the live task). */
    fun getLiveRoomViewModel(): LiveRoomViewModel = ViewModelProvider(requireActivity())[LiveRoomViewModel::class.java]

    /** The create-live state of the parent page (ready, loading, close). */
    fun getDialogViewModel(): LiveRoomViewModel = ViewModelProvider(requireParentFragment())[LiveRoomViewModel::class.java]

    fun showContent() {
        binding?.hostListView?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            liveTaskId = it.getString("live_task_id")
            channelId = it.getString("channel_id")
            from = it.getString("from")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = InviteBindingBase.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val viewModel = getInviteViewModel()
        @Suppress("UNCHECKED_CAST")
        val rows = object : BaseQuickAdapter<LiveCoHostInfo, BaseViewHolder>(R.layout.item_live_co_host, viewModel.items as MutableList<LiveCoHostInfo>) {
            override fun convert(helper: BaseViewHolder, item: LiveCoHostInfo?) {
                helper.setText(R.id.tv_name, item?.nickname)
                Glide.with(mContext).load(item?.photo).placeholder(R.mipmap.my_pdc_logo_default)
                    .transform(CircleCrop()).into(helper.getView<ImageView>(R.id.iv_header))
                helper.addOnClickListener(R.id.btn_invite)
            }
        }
        adapter = rows
        rows.setOnItemChildClickListener(AdapterCallbackDispatcher(this, 99))
        b.hostListView.layoutManager = LinearLayoutManager(requireContext())
        b.hostListView.adapter = rows

        b.doneButton.setOnClickListener(LiveRoomClickListener(this, 0))
        b.copyLinkButton.setOnClickListener(LiveRoomClickListener(this, 1))
        b.addEmailLayout.setOnClickListener(LiveRoomClickListener(this, 3))

        viewModel.liveShowResult.observe(viewLifecycleOwner, Observer<Any?> { CoHostResultHandler(this, 1).invoke(it) })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer<Any?> { CoHostResultHandler(this, 2).invoke(it) })
        // An address added on the email page: listed at the top and invited.
        viewModel.selectedItem.observe(viewLifecycleOwner, Observer<Any?> {
            if (it is LiveCoHostInfo) {
                viewModel.selectedItem.value = null
                CoHostResultHandler(this, 3).invoke(it)
            }
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer<Any?> {
            // The invite sheet closes itself (CallbackDispatcher 19); another parent closes here.
            if (it == true && parentFragment !is LiveInviteCoHostDialogFragment) {
                (parentFragment as? DialogFragment)?.dismissAllowingStateLoss() ?: activity?.finish()
            }
        })

        // A created live started from this page (done: TaskCoroutine 19) opens its room.
        val dialogViewModel = getDialogViewModel()
        dialogViewModel.liveData.observe(viewLifecycleOwner) { DispatchFunction(10, this, dialogViewModel).invoke(it) }

        // The recent co-hosts and the invite link of this live task, once: back from the email page keeps the list.
        if (isFirstLaunch) viewModel.addDisposable(
            ValueSingle(0)
                .map { ApiClient.getService().reqLatestCoHosts(liveTaskId, channelId).execute().body() }
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ CoHostResultHandler(this, 0).invoke(it) }, { Logger4.e("latest co hosts: %s", it) })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
