package unnamed

import rx.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.liveroom.toplikevalue.LikeValueListAdapter

/**
 * Shows the like-value list of one type for a live task; listType indexes the view model's
 * per-type LiveData lists, so it must be in range for them.
 */
class LikeValueListFragment : Fragment() {

    private var listType: Int = 0
    @JvmField var liveTask: LiveTask? = null
    private var isHost: Boolean = false

    @JvmField var likeValueAdapter: LikeValueListAdapter? = null
    private var loadingProgress: ProgressBar? = null
    private var bottomTools: LinearLayout? = null
    private var myLogo: ImageView? = null
    private var userProfile: UserProfile? = null

    private val likeViewModel by viewModels<LikeViewModel>()
    val giftViewModel by activityViewModels<LiveAudioViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay: type 0, not host, and a null task, which sends a
        // null id to the request.
        arguments?.let {
            listType = it.getInt("list_type")
            liveTask = it.getParcelable("live_task")
            isHost = it.getBoolean("is_host")
            userProfile = it.getParcelable("user_profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_like_value_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_like_value_list)
        val dividerBuilder = DividerDecorationBuilder(context)
        dividerBuilder.setMode(1)
        dividerBuilder.setColor(ContextCompat.getColor(requireContext(), R.color.ll_divider))
        val itemDecoration = dividerBuilder.build()
        recyclerView.addItemDecoration(itemDecoration)
        //adapter
        likeValueAdapter = LikeValueListAdapter(this)
        likeValueAdapter?.setOnItemChildClickListener { adapter, v, position ->
            val adapter1 = adapter as LikeValueListAdapter
            val item = adapter1.getItem(position) ?: return@setOnItemChildClickListener
            // Non-host users get no response from rows where is_host_likeValue is 1.
            if (!isHost && item.is_host_likeValue == 1) {
                return@setOnItemChildClickListener
            }
            if (v.id == R.id.iv_gift_and_blue_v) {
                toast(R.string.coming_soon)
            } else if (v.id == R.id.iv_fan_lv || v.id == R.id.tv_fan_lv_badge) {
                toast(R.string.coming_soon)
            }
        }

        // Inflated without a parent, so layout params on the layout's root are not applied; the
        // adapter attaches it when the list is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_likes_yet, null)
        emptyView.findViewById<TextView>(R.id.tv_desc).text = getString(R.string.no_gift_yet)
        likeValueAdapter?.setEmptyView(emptyView)
        recyclerView.adapter = likeValueAdapter

        loadingProgress = view.findViewById(R.id.pb_loading)
        bottomTools = view.findViewById(R.id.ll_bottom_tools)
        myLogo = view.findViewById(R.id.iv_my_logo)
        val myNickName = view.findViewById<TextView>(R.id.tv_my_nickname)

        val sendGift = view.findViewById<Button>(R.id.btn_send_gift)
        sendGift?.setOnClickListener(ClickHandler(this, 26))
        likeViewModel.returnValueLiveDataList[listType].observe(viewLifecycleOwner) { rewardValue ->

            if (rewardValue == null) {
                // Invisible rather than gone keeps the bar's space, so the list does not resize.
                bottomTools?.isInvisible = true
                return@observe
            }
            myLogo?.let { logo ->
                MediaPlaybackManager.getThumbFile(rewardValue.giver_logo, logo, R.drawable.default_logo_userlogo)
            }
            bottomTools?.isVisible = true
        }
        likeViewModel.isLoadingLiveDataList[listType].observe(viewLifecycleOwner) {
            // Invisible keeps the spinner's space reserved while hidden.
            loadingProgress?.isInvisible = !it
        }

        val viewModel = likeViewModel
        // Task id and type are copied into locals so the request lambdas do not read fragment
        // fields later.
        val liveTaskId = liveTask?.liveTaskId
        val type = listType
        // The spinner is set before subscribing so it shows at once, while the request is still
        // running.
        viewModel.isLoadingLiveDataList[type].value = true
        // Work runs on the io scheduler and results return on the main thread, so the view model
        // callbacks can set LiveData values directly.
        val request = JustValueStream(type)
            .flatMap { viewModel.requestValueList(liveTaskId, type) }
            .subscribeOn(SchedulerProvider.getInstance().io)
            .observeOn(AndroidSchedulers.mainThread())
        viewModel.addDisposable(
            request.subscribe(
                { viewModel.onValueListLoaded(type, it) },
                { viewModel.onValueListFailed(type, it) }
            )
        )
    }
}
