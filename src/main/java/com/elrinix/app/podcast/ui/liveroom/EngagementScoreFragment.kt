/*
 * Shows one ranked engagement-score list for a live room, chosen by the list type passed in the
 * fragment arguments. onViewCreated builds the RecyclerView and adapter, then subscribes to the
 * activity-scoped LikeValueViewModel's LiveData for that list type, and only then asks the view
 * model to load. Because of that order, the adapter and progress bar already exist when a value
 * arrives. Results fill the adapter and the loading flag toggles the progress bar. The adapter's
 * empty view stays visible until a non-empty list arrives.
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
import com.elrinix.app.podcast.model.LikeValue
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.json.LikeValueList

class EngagementScoreFragment : Fragment() {

    private var listType = 0
    private var viewModel: LikeValueViewModel? = null
    private var adapter: BaseQuickAdapter<LikeValue, BaseViewHolder>? = null
    private var progressBar: ProgressBar? = null

    private fun observeData() {
        // Scoped to the host activity, so fragments in that activity share one view model and tell
        // their lists apart by the listType keys in its maps.
        viewModel =
            activity!!.run { ViewModelProviders.of(this).get(LikeValueViewModel::class.java) }
        // Observed with viewLifecycleOwner, so the observers go away when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel?.likeValueMap()?.get(listType)?.observe(viewLifecycleOwner, Observer<LikeValueList?> {
            e.i.a.i_2.c("engagement score result =  $it")

            // A null result, a result with an error, or an empty or null list leaves the adapter's
            // current data untouched.
            if (it != null && it.error == null) {
                if (it.list?.size ?: 0 > 0) {
                    it.list?.let { list ->
                        adapter?.setNewData(list)
                    }
                }
            }
        })
        viewModel?.loadingMap()?.get(listType)?.observe(viewLifecycleOwner, Observer<Boolean?> {
            // Only an explicit true shows the progress bar; false or null hides it.
            progressBar?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }

    private fun initRecyclerView(view: View) {
        val rv = view.findViewById<RecyclerView>(R.id.rv_like_value_list)
        rv.addItemDecoration(
            e.l.a.b.a(context).c(1).a(
                ContextCompat.getColor(
                    context!!,
                    R.color.ll_divider
                )
            ).b()
        )
        rv.layoutManager = LinearLayoutManager(context)
        adapter = object : BaseQuickAdapter<LikeValue, BaseViewHolder>(R.layout.like_value_item_for_host) {
            override fun convert(helper: BaseViewHolder, item: LikeValue?) {
                helper.getView<TextView>(R.id.tv_nickname)?.text = item?.profile?.nickname.toString()
                e.c.a.g_2.a(activity).a(item?.profile?.photo)
                    .b(g.a.a.a.b(context)).a(helper.getView<ImageView>(R.id.iv_user_logo))

                helper.getView<TextView>(R.id.tv_order)?.text = helper.adapterPosition.toString()
                helper.getView<TextView>(R.id.tv_likevalue)?.text = item?.likeCount.toString()

                // Rank labels come from the row position. Positions 0 to 2 get a top-three image
                // and hide the text. Later rows show the 1-based rank, so position 3 shows 4.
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
                    helper.getView<TextView>(R.id.tv_order)?.text =
                        (helper.adapterPosition + 1).toString()
                }

            }
        }

        // The adapter shows this view, with the no-engagement text, in place of rows while it
        // holds no data.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_likes_yet, null)
        emptyView.findViewById<TextView>(R.id.tv_desc).text = getString(R.string.no_fan_engagement_yet)
        adapter?.setEmptyView(emptyView)
        rv.adapter = adapter

        progressBar = view.findViewById(R.id.pb_loading)
    }

    private fun requestLikeValues() {
        viewModel?.loadLikeValues(listType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, which matches the field's default.
            listType = it.getInt(LIST_TYPE)
            val liveTask = it.getParcelable(LIVE_TASK) as LiveTask?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_like_value_list_for_host, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(view)
        observeData()
        requestLikeValues()
    }

    companion object Factory {
        private const val LIST_TYPE = "list_type"
        private const val LIVE_TASK = "live_task"

        /**
         * Packs the list type and live task into the arguments bundle, which onCreate reads back,
         * so both values survive fragment recreation.
         */
        fun newInstance(listType: Int, liveTask: LiveTask): Fragment {
            return EngagementScoreFragment().apply {
                arguments = Bundle().apply {
                    putInt(LIST_TYPE, listType)
                    putParcelable(LIVE_TASK, liveTask)
                }
            }
        }
    }
}
