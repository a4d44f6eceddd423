/*
 * Shows a live task's pod points ranking in a list, with a type row that selects the period.
 * onCreate reads the live task from the arguments, onCreateView builds the binding by hand and
 * fails fast on a missing child view, and onViewCreated wires the list before observing the
 * activity-scoped TopLikeViewModel. Each period's ranking LiveData, the loading state and the
 * selected period are observed for the view's lifetime, so only the selected period's data reaches
 * the adapter.
 */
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
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.RewardRankingList
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.liveroom.toplikevalue.PodPointsAdapter

class PodPointsListFragment : Fragment() {

    lateinit var binding: CommentBinding

    @JvmField var liveTask: LiveTask? = null

    @JvmField var likeValueAdapter: PodPointsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            arguments.getInt("list_type")
            // Null when the arguments lack "live_task".
            liveTask = arguments.getParcelable("live_task")
            val user = arguments.getParcelable<UserProfile>("user_profile")
        }
    }

    /**
     * Scoped to the hosting activity, so the selected period and loaded rankings are shared with
     * other fragments of that activity and outlive this view.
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
                        // The layout root is assumed to be a ConstraintLayout, and any other root
                        // type fails this cast.
                        val root = view as ConstraintLayout
                        binding = CommentBinding(root, typeContainer, loading, likeValueList, typeText, 1)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full name, e.g.
        // package:id/pb_loading when the progress bar is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemDecorBuilder = DividerBuilder(context)
        itemDecorBuilder.orientation(RecyclerView.VERTICAL)
        itemDecorBuilder.setColor(ContextCompat.getColor(requireContext(), R.color.ll_divider))
        binding.recyclerView.addItemDecoration(itemDecorBuilder.build())

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // A new adapter is built each time the view is created, replacing the field's previous
        // one.
        likeValueAdapter = PodPointsAdapter(this)
        likeValueAdapter?.setOnItemChildClickListener(LiveProfileClickListener(this))

        // Inflated without a parent and handed to the adapter as its empty view, with the no-gift
        // icon and text.
        val empty = LayoutInflater.from(context).inflate(R.layout.no_likes_yet, null)
        empty.findViewById<ImageView>(R.id.iv_empty)?.apply { setImageResource(R.mipmap.icon_no_gift) }
        empty.findViewById<TextView>(R.id.tv_desc)?.apply {text = getString(R.string.no_gift_yet)}
        likeValueAdapter?.setEmptyView(empty)

        binding.recyclerView.adapter = likeValueAdapter
        // The type row opens the period menu (ActionClickListener kind 16).
        binding.typeContainer.setOnClickListener(ActionClickListener(this, 16))

        // The chosen period's ranking, once loaded, replaces the rows; a missing list empties them
        // so the empty view appears.
        for (key in podPointsViewModel.periodLabels) {
            // Keys missing from periodData give null, so no observer is added for them.
            @Suppress("UNCHECKED_CAST")
            (podPointsViewModel.periodData[key] as LiveData<RewardRankingList?>?)?.observe(viewLifecycleOwner) {
                // A late result of a period no longer chosen leaves the rows as they are.
                if (key == podPointsViewModel.selectedPeriod.value) likeValueAdapter?.setNewData(it?.list ?: arrayListOf())
            }
        }
        // The updater of kind 0 receives every loading state value while the view lives.
        val loadingUpdater = LiveTaskUiUpdater(this, 0)
        podPointsViewModel.loadingState.observe(viewLifecycleOwner) { loadingUpdater.invoke(it) }
        // A period change writes the period text to the type label and loads its ranking.
        val periodUpdater = LiveTaskUiUpdater(this, 1)
        podPointsViewModel.selectedPeriod.observe(viewLifecycleOwner) { periodUpdater.invoke(it) }
    }

    /**
     * Also shared with the hosting activity and created lazily on first access.
     */
    val liveRoomViewModel by activityViewModels<LiveAudioViewModel>()
}
