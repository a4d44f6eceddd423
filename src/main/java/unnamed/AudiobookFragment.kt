/*
 * Shows a list in a pull-to-refresh layout, backed by a view model scoped to the fragment.
 * onCreateView builds the binding only when the list view is present; otherwise it reports an
 * error and returns null. onViewCreated then sets up the list, the refresh listener, a
 * loading-state observer and a state-flow collector, so it relies on that binding. Pulling down
 * calls onRefresh, which starts a new load.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import kotlinx.coroutines.launch
import java.util.Objects

class AudiobookFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only in onCreateView when the list view is found; reading it earlier throws.
     */
    lateinit var binding: FansBinding

    /**
     * The owner is the fragment itself, so the view model outlives the view and survives view
     * recreation.
     */
    val viewModel: CoroutineViewModel by viewModels({this}) {
        defaultViewModelProviderFactory
    }

    lateinit var mAdapter: CategoryRecommendAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_audiobook, null, false)
        val rvAudiobooksList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvAudiobooksList)
        return if (rvAudiobooksList != null) {
            // The root is the refresh layout, so the same instance is passed as both the root and
            // the refresh view.
            val swipeRefreshLayout = root as SwipeRefreshLayout
            binding = FansBinding(swipeRefreshLayout, rvAudiobooksList, swipeRefreshLayout, 2)
            swipeRefreshLayout
        } else {
            ErrorReporter.throwNullPointer(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.rvAudiobooksList
                    )
                )
            )
            // A null view leaves binding unset, so onViewCreated never runs for it.
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // requireContext throws when the fragment is detached, so requireNonNull never receives
        // null here.
        mAdapter = CategoryRecommendAdapter(Objects.requireNonNull(requireContext()))
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed.
        viewModel.getLoadingState().observe(viewLifecycleOwner) { CallbackDispatcher(this, 5).invoke(it) }

        // The view model loads on creation; the list follows its state while the view lives.
        // A pull-to-refresh load runs in the view model's scope instead.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect(UiUpdateCollector(this@AudiobookFragment, 0))
        }

        // No event is logged when analytics is null.
        GeneralUtils.analytics?.logEvent("screen_audiobook", null)
    }

    override fun onRefresh() {
        viewModel.viewModelScope.launch {
            ProfileLoadCoroutine3(viewModel, true, null, 0).invoke(this)
        }
    }
}
