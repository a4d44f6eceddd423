/*
 * Shows a ranked list of users by reward value in a live room screen, drawing each row with a
 * top-three badge or a rank number. A pager creates it through newInstance, which stores the list
 * type and live task in the arguments, and onCreate reads the list type back. Once the view
 * exists, onViewCreated builds the list, subscribes to the activity-scoped LikeValueViewModel's
 * reward ranking and to the loading flag for this list type, and then asks the view model to load
 * the ranking. Each good result replaces the adapter's rows, and the empty view appears when there
 * are none.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.RewardBean

class PodpointsFragment : Fragment() {

    /**
     * Index of this page in its pager, used to pick which loading flag to observe; it stays 0 when
     * no arguments are set.
     */
    private var listType = 0
    private var viewModel: LikeValueViewModel? = null
    private var adapter: BaseQuickAdapter<RewardBean, BaseViewHolder>? = null
    private var loadingBar: ProgressBar? = null

    companion object Factory {
        /**
         * The keys written here must match the ones read in onCreate. Arguments survive fragment
         * re-creation, unlike constructor parameters.
         */
        fun newInstance(listType: Int, liveTask: LiveTask): Fragment {
            val fragment = PodpointsFragment()
            val args = Bundle().apply {
                putInt("list_type", listType)
                putParcelable("live_task", liveTask)
            }

            fragment.arguments = args
            return fragment
        }
    }

    private fun observeData() {
        // Taken from the activity's ViewModelStore, so it is the same instance the activity
        // already created with its factory. Without an activity it throws.
        viewModel = activity?.let { ViewModelProviders.of(it).get(LikeValueViewModel::class.java) }
                ?: throw NullPointerException()

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // re-added on the next onViewCreated without piling up.
        viewModel?.rewardRanking()?.observe(viewLifecycleOwner, Observer { res ->
            e.i.a.i_2.c("pod points result = $res")
            // Rows change only for a non-null result with no error and a non-null list; otherwise
            // the previous rows stay on screen.
            if (res != null && res.error == null) {
                res.list?.let {
                    adapter?.setNewData(it)
                }
            }
        })

        // Each list type has its own loading flag. Null or false hides the bar; only true shows
        // it.
        viewModel?.loadingStates()?.get(listType)?.observe(viewLifecycleOwner, Observer { loading ->
            loadingBar?.visibility = if (loading == true) View.VISIBLE else View.GONE
        })
    }

    private fun initRecyclerView(root: View) {
        val rv = root.findViewById<RecyclerView>(R.id.rv_like_value_list)
        // The decoration builder gets the vertical orientation and the divider colour, and b()
        // yields the ItemDecoration attached to the list.
        val decoration = e.l.a.b.a(context)
        decoration.c(LinearLayoutManager.VERTICAL)
        decoration.a(ContextCompat.getColor(context!!, R.color.ll_divider))
        rv.addItemDecoration(decoration.b())
        rv.layoutManager = LinearLayoutManager(context)

        adapter = object: BaseQuickAdapter<RewardBean, BaseViewHolder>(R.layout.pod_points_item) {
            override fun convert(helper: BaseViewHolder, bean: RewardBean?) {
                // A null bean or profile writes an empty nickname, so a recycled row never keeps
                // stale text.
                helper.getView<TextView>(R.id.tv_nickname)?.text = bean?.userProfile?.nickname
                        ?.toString() ?: ""
                e.c.a.g_2.a(activity)
                        .a(bean?.userProfile?.photo)
                        .b(g.a.a.a.b(context))
                        .a(helper.getView<ImageView>(R.id.iv_user_logo))

                val order = helper.adapterPosition
                helper.getView<TextView>(R.id.tv_order)?.text = order.toString()
                helper.getView<TextView>(R.id.tv_likevalue)?.text = bean?.valueOfLove.toString()

                val iconTop = helper.getView<ImageView>(R.id.iv_order)

                // Order is the zero-based row position. Positions 0, 1 and 2 show the top1, top2
                // and top3 icons and hide the number. Position 3 shows the text "4", overwriting
                // the raw position written above.
                if (order < 3) {
                    iconTop?.visibility = View.VISIBLE
                    when (order) {
                        0 -> iconTop?.setImageResource(R.mipmap.icon_top1)
                        1 -> iconTop?.setImageResource(R.mipmap.icon_top2)
                        2 -> iconTop?.setImageResource(R.mipmap.icon_top3)
                        else -> iconTop?.setImageResource(0)
                    }
                    helper.getView<TextView>(R.id.tv_order)?.visibility = View.GONE
                } else {
                    // Both branches set the icon and number visibility because rows are recycled:
                    // a holder reused from rank 1 for rank 5 must lose its icon.
                    iconTop?.visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_order)?.visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_order)?.text = order.plus(1).toString()
                }
            }
        }

        // Inflated with no parent and handed to the adapter, which shows it while the data list is
        // empty. The shared layout gets the pod-points image and text.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_likes_yet, null)
        emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.icon_no_pod_points)
        emptyView.findViewById<TextView>(R.id.tv_desc).text = getString(R.string.no_pod_points_yet)
        adapter?.setEmptyView(emptyView)
        rv.adapter = adapter

        // Assigned here so it exists before observeData registers the observer that toggles it.
        loadingBar = root.findViewById(R.id.pb_loading)
    }

    private fun loadData() {
        viewModel?.loadRewardRanking()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave listType at 0.
        arguments?.let {
            listType = it.getInt("list_type")
            val task = it.getParcelable<LiveTask>("live_task")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_like_value_list_for_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. The adapter and loading bar must exist before the observers that
        // write to them, and the observers are in place before the load is requested.
        initRecyclerView(view)
        observeData()
        loadData()
    }
}
