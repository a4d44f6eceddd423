/*
 * Shows a list of engagement scores with a loading indicator and a type header, binding the views
 * from the fragment_engagement_score layout by hand. onCreateView builds the binding, and it must
 * succeed before onViewCreated runs. onViewCreated sets up the list's divider, layout manager,
 * adapter and empty view, then subscribes to the fragment's own ViewModel with one observer per
 * tab's LiveData, plus observers for the selected tab and the loading flag. All observers are tied
 * to the view lifecycle, so they stop when the view is destroyed. An activity-scoped
 * AdminViewModel is also fetched so state can be shared with the host activity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.liveroom.toplikevalue.EngagementScoreAdapter

class ChooseLanguageFragment : Fragment() {
    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBinding
    lateinit var viewModel: ChooseLanguageViewModel
    lateinit var activityViewModel: AdminViewModel
    var adapter: EngagementScoreAdapter? = null
    /**
     * Read from the "live_task" argument in onCreate; it stays null when no arguments were passed.
     */
    var liveTask: LiveTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            liveTask = it.getParcelable("live_task")
            val userProfile = it.getParcelable<UserProfile>("user_profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_engagement_score, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.llTypeContainer
        val typeContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTypeContainer)
        if (typeContainer != null) {
            missingId = R.id.pb_loading
            val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading)
            if (loading != null) {
                missingId = R.id.rv_like_value_list
                val likeValueList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_like_value_list)
                if (likeValueList != null) {
                    missingId = R.id.tv_type
                    val type = ViewBindings.findChildViewById<TextView>(view, R.id.tv_type)
                    if (type != null) {
                        // This cast holds only while the layout root is a ConstraintLayout; with
                        // any other root type it throws ClassCastException.
                        val root = view as ConstraintLayout
                        binding = FragmentBinding(root, typeContainer, loading, likeValueList, type, 0)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, so missingId names that view; for
        // example, it names tv_type when only that view is absent.
        ExceptionHelper.throwException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnClickListener(IndexedClickListener(this, 17))
        binding.rvLikeValueList.apply {
            val dividerItemDecoration = DividerBuilder(this@ChooseLanguageFragment.context)
            dividerItemDecoration.setOrientation(LinearLayout.VERTICAL)
            dividerItemDecoration.setColor(
                ContextCompat.getColor(
                    requireContext(), R.color.ll_divider
                )
            )
            addItemDecoration(dividerItemDecoration.build())
        }
        binding.rvLikeValueList.layoutManager = LinearLayoutManager(context)
        val scoreAdapter = EngagementScoreAdapter(this)
        adapter = scoreAdapter
        scoreAdapter.setOnItemChildClickListener(ScoreItemChildClickListener(this))
        // Inflated without a parent, so layout params on the empty view's root are not taken from
        // any container.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.no_fan_engagements, null)
        emptyView.findViewById<TextView>(R.id.tv_desc).text =
            getString(R.string.no_fan_engagement_yet)
        adapter?.setEmptyView(emptyView)
        binding.rvLikeValueList.adapter = adapter
        // Starts the adapter with an empty list before any observer delivers data.
        adapter?.setNewData(ArrayList())
        // Scoped to the host activity, so other fragments of that activity get this same instance.
        activityViewModel = ViewModelProvider(requireActivity()).get(AdminViewModel::class.java)
        viewModel = ViewModelProvider(this).get(ChooseLanguageViewModel::class.java)
        // Tabs with no entry in tabData yield null and get no observer.
        viewModel.tabs.forEach { title ->
            val liveData = viewModel.tabData[title] as MutableLiveData<*>?
            liveData?.observe(viewLifecycleOwner, FunctionObserver(ScoreObserverCallback(this, 0), 19))
        }
        viewModel.selectedTab.observe(viewLifecycleOwner, FunctionObserver(ScoreObserverCallback(this, 1), 19))
        viewModel.isLoading.observe(viewLifecycleOwner, FunctionObserver(ScoreObserverCallback(this, 2), 19))
    }
}
