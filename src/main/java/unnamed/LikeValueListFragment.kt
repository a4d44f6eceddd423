/*
 * Shows one ranking of gift or like givers for a live task, chosen by the "list_type" argument,
 * and a bottom bar inviting the current viewer to send a gift. The list type indexes two maps in
 * the fragment's own view model: one holds the ranking LiveData, the other a loading flag.
 * onViewCreated wires the list and observes both entries. It then sets the flag to true and starts
 * an Rx load on the io scheduler, whose result and error are both routed back into the view model
 * for that type.
 */
package unnamed

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.json.LikeValueList

class LikeValueListFragment : Fragment() {

    /**
     * Key into the view model's likeValueMap and liveValues; stays 0 when no arguments are given.
     */
    private var listType: Int = 0
    @JvmField var liveTask: LiveTask? = null
    private var isHost: Boolean = false

    @JvmField var likeValueAdapter: LikeValueListAdapter? = null
    private var loadingProgress: ProgressBar? = null
    private var bottomTools: LinearLayout? = null
    private var myLogo: ImageView? = null
    private var userProfile: UserProfile? = null

    private val likeViewModel by viewModels<LikeValueLiveData>()
    val giftViewModel by activityViewModels<LiveAudioViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        val dividerBuilder = DividerBuilder(context)
        dividerBuilder.orientation(1)
        dividerBuilder.setColor(ContextCompat.getColor(requireContext(), R.color.ll_divider))
        val itemDecoration = dividerBuilder.build()
        // Throws if the layout has no rv_like_value_list.
        recyclerView!!.addItemDecoration(itemDecoration)
        //adapter
        likeValueAdapter = LikeValueListAdapter(this)
        // Taps on a giver's photo open the profile dialog (ListenerDispatcher's default arm).
        likeValueAdapter?.setOnItemChildClickListener(ListenerDispatcher(this, -1))

        // Inflated with no parent; the adapter shows it while the ranking is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_likes_yet, null)
        emptyView.findViewById<TextView>(R.id.tv_desc)?.text = getString(R.string.no_gift_yet)
        likeValueAdapter?.setEmptyView(emptyView)
        recyclerView.adapter = likeValueAdapter

        loadingProgress = view.findViewById(R.id.pb_loading)
        bottomTools = view.findViewById(R.id.ll_bottom_tools)
        myLogo = view.findViewById(R.id.iv_my_logo)
        val myNickName = view.findViewById<TextView>(R.id.tv_my_nickname)

        view.findViewById<Button>(R.id.btn_send_gift)?.setOnClickListener(ClickHandler(this, 26))
        // A null ranking still clears the adapter, because a null list is replaced by an empty
        // one. For the bar, a host, or a viewer whose profile id appears in the list, gets it
        // hidden while keeping its space. Otherwise the bar is filled with the viewer's photo and
        // nickname and shown, and this includes the case where the list is null.
        @Suppress("UNCHECKED_CAST")
        (likeViewModel.likeValueMap[listType] as LiveData<LikeValueList?>).observe(viewLifecycleOwner) { likeValueList ->
            val list = likeValueList?.list
            likeValueAdapter?.setNewData(list ?: arrayListOf())
            // The bar shows only for a viewer who is not the host and not in this ranking.
            if (isHost || list?.any { it.profile.id == userProfile?.id } == true) {
                bottomTools?.isInvisible = true
                return@observe
            }
            myLogo?.let { logo ->
                ImageLoader2.loadImageWithDefaults(context, userProfile?.photo, logo, 24)
            }
            myNickName?.text = userProfile?.nickname
            bottomTools?.isVisible = true
        }
        // The progress bar is visible only while the flag is exactly true; false or null hide it.
        @Suppress("UNCHECKED_CAST")
        (likeViewModel.liveValues[listType] as LiveData<Boolean?>).observe(viewLifecycleOwner) {
            loadingProgress?.isInvisible = it != true
        }

        val viewModel = likeViewModel
        val liveTaskId = liveTask?.liveTaskId
        val type = listType
        // Sets the loading flag before the request starts, so the spinner shows until a callback
        // for this type changes it.
        @Suppress("UNCHECKED_CAST")
        (viewModel.liveValues[type] as MutableLiveData<Boolean>).value = true
        // Loads the list for this type and live task on the io scheduler, then delivers it on the
        // main thread where the LiveData is updated.
        val request = ValueSingle(type)
            .map { CacheWriter.getLikeValueList(it, liveTaskId ?: "") }
            .subscribeOn(SchedulerProvider.getInstance().io)
            .observeOn(AndroidSchedulers.mainThread())
        // The subscription is handed to the view model to hold. Success goes through
        // LiveTaskFunction and failure through TaskCallback, both bound to the same view model and
        // type.
        viewModel.addDisposable(
            request.subscribe(
                AdapterCallbackDispatcher(LiveTaskFunction(viewModel, type, 0), 17),
                @Suppress("UNCHECKED_CAST") (TaskCallback(viewModel, type, 0) as Action1<Throwable>)
            )
        )
    }
}
