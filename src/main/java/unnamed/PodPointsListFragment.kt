package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile

class PodPointsListFragment : Fragment() {

    lateinit var binding: CommentBinding

    private var liveTask: LiveTask? = null

    private var likeValueAdapter: LikeValueAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            arguments.getInt("list_type")
            liveTask = arguments.getParcelable("live_task")
            val user = arguments.getParcelable<UserProfile>("user_profile")
        }
    }

    /**
     * Scoped to the activity, so the selected period and loaded points are shared with other
     * fragments of it.
     */
    val podPointsViewModel by activityViewModels<TopLikeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_pod_points, container, false)
        // Look up every required child view; the id of the first missing one is reported
        var missingId = R.id.ll_type_container
        val typeContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_type_container)
        if (typeContainer != null) {
            missingId = R.id.pb_loading
            val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading)
            if (loading != null) {
                missingId = R.id.rv_like_value_list
                val likeValueList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_like_value_list)
                if (likeValueList != null) {
                    missingId = R.id.tv_type
                    val typeText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_type)
                    if (typeText != null) {
                        // The cast assumes the layout root is a ConstraintLayout; any other root
                        // throws ClassCastException.
                        val root = view as ConstraintLayout
                        // binding is lateinit and set only here, so using it before onCreateView
                        // throws.
                        binding = CommentBinding(root, typeContainer, loading, likeValueList, typeText, 1)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the first view that was
        // not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Draws ll_divider-coloured dividers between the vertical rows.
        val itemDecorBuilder = p02(context)
        itemDecorBuilder.setOrientation(RecyclerView.VERTICAL)
        itemDecorBuilder.setColor(ContextCompat.getColor(requireContext(), R.color.ll_divider))
        binding.recyclerView.addItemDecoration(itemDecorBuilder.build())

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        likeValueAdapter = LikeValueAdapter()
        likeValueAdapter?.setOnItemChildClickListener(LiveProfileClickListener(this))

        // Inflated with no parent, so the root layout params in no_likes_yet are ignored. The
        // adapter shows this view while the list is empty.
        val empty = LayoutInflater.from(context).inflate(R.layout.no_likes_yet, null)
        empty.findViewById<ImageView>(R.id.iv_empty).apply { setImageResource(R.mipmap.icon_no_gift) }
        empty.findViewById<TextView>(R.id.tv_desc).apply {text = getString(R.string.no_gift_yet)}
        likeValueAdapter?.setEmptyView(empty)

        binding.recyclerView.adapter = likeValueAdapter
        binding.typeView.setOnClickListener(FragmentClickListener(this, 16))

        // Each period that has LiveData reloads the list with its time range. Labels with no entry
        // in periodData are skipped.
        for (key in podPointsViewModel.periodLabels) {
            podPointsViewModel.periodData[key]?.observe(viewLifecycleOwner) { refreshData(it.time) }
        }
        // When periodValue counts as empty, an empty list replaces the old rows so the empty view
        // appears. notifyDataSetChanged then redraws every row.
        podPointsViewModel.pointsData.observe(viewLifecycleOwner) { points ->
            if (isEmpty(points.periodValue)) {
                likeValueAdapter?.setList(emptyList())
            } else {
                likeValueAdapter?.setList(points.periodValue)
            }
            likeValueAdapter?.notifyDataSetChanged()
        }
        // A period change reloads with no request filter and writes the period text to the type
        // label.
        podPointsViewModel.selectedPeriod.observe(viewLifecycleOwner) {
            podPointsViewModel.getPointsList(null, liveTask, null)
            binding.typeView.text = it
        }
    }

    private val liveRoomViewModel by activityViewModels<LiveAudioViewModel>()

    private fun refreshData(selectedTime: String) {
        val liveGift = GiftListRequest()
        liveGift.timeRange = selectedTime
        // The spinner is shown and the list hidden before the request is sent.
        showLoading()
        podPointsViewModel.getPointsList(liveGift, liveTask, null)
    }

    private fun showLoading() {
        binding.pbLoading.show()
        binding.recyclerView.hide()
    }

}
