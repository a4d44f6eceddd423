/*
 * Shows one ranked list of like values for a live task, chosen by listType, inside an activity
 * that shares one LikeValueViewModel across these fragments. Arguments written by newInstance are
 * read in onCreate. onViewCreated then builds the views, subscribes to this listType's LiveData
 * and asks the view model to fetch. When data arrives, the adapter is refreshed. A bottom bar with
 * the viewer's own photo and nickname appears only for a viewer who is neither the host nor among
 * the ranked profiles. The bar's send button builds a LiveTaskIdEvent from the task id, hands it
 * to org.greenrobot.eventbus.c.d().b and finishes the activity.
 */
package com.elrinix.app.podcast.ui.liveroom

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.event.LiveTaskIdEvent
import com.elrinix.app.podcast.model.LikeValue
import com.elrinix.app.podcast.model.LiveTask
import e.i.a.i_2

class LikeValueListFragment : Fragment() {
    /**
     * listType is the key into both the likeValues and loadingStates maps of the view model.
     */
    private var listType: Int = 0
    private var liveTask: LiveTask? = null
    private var isHost: Boolean = false
    private var viewModel: LikeValueViewModel? = null
    private var adapter: BaseQuickAdapter<LikeValue, BaseViewHolder>? = null
    private var loadingBar: ProgressBar? = null
    private var bottomTools: LinearLayout? = null
    private var myLogo: ImageView? = null
    private var myNickname: TextView? = null
    private var sendButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the defaults stay: list type 0, no task, not host.
        arguments?.let {
            listType = it.getInt("list_type")
            liveTask = it.getParcelable("live_task")
            isHost = it.getBoolean("is_host")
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
        // The order matters. Views come first because the observers write into them. The view
        // model is assigned in observeViewModel, so fetching before it would do nothing, since
        // loadLikeValues uses a safe call.
        initViews(view)
        observeViewModel()
        loadLikeValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // The ViewModel is scoped to the activity, so sibling fragments share one instance and its
        // cached lists. activity!! requires the fragment to be attached.
        viewModel =
                ViewModelProviders.of(activity!!).get(LikeValueViewModel::class.java)
        // If the map has no entry for listType, nothing is observed. viewLifecycleOwner ends
        // delivery when the view is destroyed, so the observer never touches views that are gone.
        viewModel?.likeValues?.get(listType)?.observe(viewLifecycleOwner, Observer {
            i_2.c("like value list $it")
            it?.let {
                it.list?.let {
                    adapter?.setNewData(it)
                    var isRanked = false
                    // The whole list is scanned for the viewer's own profile id.
                    it.forEach {
                        if (it.profile.id == viewModel?.myProfile?.id) {
                            isRanked = true
                        }
                    }
                    // For example, a host never sees the bar, and a viewer already ranked sees it
                    // hidden. Only an unranked audience member gets the prompt to send a gift.
                    if (!isRanked && !isHost) {
                        bottomTools?.visibility = View.VISIBLE
                        val request = e.c.a.g_2.a(this@LikeValueListFragment).a(viewModel?.myProfile?.photo)
                        request.b(g.a.a.a.b(context))
                        request.a(myLogo)
                        myNickname?.text = viewModel?.myProfile?.nickname?.toString()
                    } else {
                        bottomTools?.visibility = View.GONE
                    }
                }
            }
        })
        viewModel?.loadingStates?.get(listType)?.observe(viewLifecycleOwner, Observer {
            // Null or false hides the progress bar, and only true shows it.
            loadingBar?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }

    private fun initViews(view: View) {
        val recyclerView = view.findViewById(R.id.rv_like_value_list) as RecyclerView
        e.l.a.b.a(context)
            .c(1)
            .a(ContextCompat.getColor(context!!, R.color.ll_divider))
            .b().run {
                recyclerView.addItemDecoration(this)
            }
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = object : BaseQuickAdapter<LikeValue, BaseViewHolder>(
            R.layout.like_value_item
        ) {
            override fun convert(helper: BaseViewHolder, item: LikeValue?) {
                helper.getView<TextView>(R.id.tv_nickname)?.text = item?.profile?.nickname.toString()
                val request = e.c.a.g_2.a(this@LikeValueListFragment).a(item?.profile?.photo)
                request.b(g.a.a.a.b(context))
                request.a(helper.getView<ImageView>(R.id.iv_user_logo))
                val orderCount = helper.adapterPosition.toString()
                helper.getView<TextView>(R.id.tv_order)?.text = orderCount
                helper.getView<TextView>(R.id.tv_likevalue)?.text = item?.likeCount.toString()
                // The first three positions show medal icons and hide the number text. Later rows
                // show a one-based rank, so position 3 reads "4".
                if (helper.adapterPosition < 3) {
                    helper.getView<ImageView>(R.id.iv_order)?.visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.iv_order)?.setImageResource(
                        when (helper.adapterPosition) {
                            0 -> R.mipmap.icon_top1
                            1 -> R.mipmap.icon_top2
                            2 -> R.mipmap.icon_top3
                            else -> 0
                        }
                    )
                    helper.getView<TextView>(R.id.tv_order)?.visibility = View.GONE
                } else {
                    helper.getView<ImageView>(R.id.iv_order)?.visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_order)?.visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_order)?.text = "${helper.adapterPosition + 1}"
                }
            }
        }
        // The adapter shows this view instead of rows while the list is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_likes_yet, null)
        emptyView.findViewById<TextView>(R.id.tv_desc).text = getString(R.string.no_fan_engagement_yet)
        adapter?.emptyView = emptyView
        recyclerView.adapter = adapter
        loadingBar = view.findViewById(R.id.pb_loading) as ProgressBar?
        bottomTools = view.findViewById(R.id.ll_bottom_tools) as LinearLayout?
        myLogo = view.findViewById(R.id.iv_my_logo) as ImageView?
        myNickname = view.findViewById(R.id.tv_my_nickname) as TextView?
        sendButton = view.findViewById(R.id.btn_send_gift) as Button?
        sendButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no task id the tap does nothing and the activity stays open.
                liveTask?.liveTaskId?.let {
                    org.greenrobot.eventbus.c.d().b(LiveTaskIdEvent(it))
                    activity?.finish()
                }
            }

        })
    }

    private fun loadLikeValues() {
        // The view model decides how the result arrives; this fragment only reacts to the LiveData
        // observed above.
        viewModel?.fetchLikeValues(listType)
    }

    companion object {
        /**
         * The keys written here must match those read in onCreate. A mismatch would leave the
         * defaults in place.
         */
        fun newInstance(
            listType: Int,
            liveTask: LiveTask,
            isHost: Boolean
        ): Fragment {
            val fragment = LikeValueListFragment()
            val args = Bundle()
            args.putInt("list_type", listType)
            args.putParcelable("live_task", liveTask)
            args.putBoolean("is_host", isHost)
            fragment.arguments = args
            return fragment
        }
    }
}
