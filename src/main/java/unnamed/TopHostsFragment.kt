/*
 * Shows the top hosts list in a fragment nested inside a parent that owns LiveShowsViewModel.
 * onCreateView inflates the layout, binds the progress bar, list and subtitle, and reports the
 * first one that is missing. onViewCreated then configures the RecyclerView, wires the adapter and
 * its click handler, observes loading state and data against the view's lifecycle, and asks the
 * view model to load.
 */
package unnamed

import rx.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.liveroom.TopHostsAdapter
import java.util.Objects

class TopHostsFragment : BaseFragment() {
    lateinit var binding: ViewBindingHolder
    lateinit var adapter: TopHostsAdapter
    lateinit var viewModel: LiveShowsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are looked up one at a time, and id always holds the one currently being looked
        // up, so the error below names the first absent view.
        val view: View = inflater.inflate(R.layout.fragment_top_hosts, container, false)
        val pb_loading: ProgressBar?
        var id: Int = R.id.pb_loading
        pb_loading = ViewBindings.findChildViewById(
            view, R.id.pb_loading
        )
        if (pb_loading != null) {
            val rv_top_hosts: RecyclerView?
            id = R.id.rv_top_hosts
            rv_top_hosts = ViewBindings.findChildViewById(
                view, R.id.rv_top_hosts
            )
            if (rv_top_hosts != null) {
                val tv_subtitle: TextView?
                id = R.id.tv_subtitle
                tv_subtitle = ViewBindings.findChildViewById(
                    view, R.id.tv_subtitle
                )
                if (tv_subtitle != null) {
                    return (view as ConstraintLayout).also {
                        // binding is assigned only on this path. onViewCreated reads it, and
                        // Android calls onViewCreated only when this method returns a non-null
                        // view.
                        binding = ViewBindingHolder(it, pb_loading, rv_top_hosts, tv_subtitle, 19)
                    }
                }
            }
        }
        // When a view is missing, the problem is reported, and if raise returns, null is returned,
        // so the fragment gets no view.
        ErrorReporter.raise(
            "Missing required view with ID: ".plus(
                view.getResources().getResourceName(id)
            )
        )
        return null
    }

    override fun onResume() {
        super.onResume()
        val tree = Logger.tree
        tree.tag(logTag)
        tree.debug("top hosts fragment resume")
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (binding.tertiaryView as RecyclerView).setLayoutManager(
            LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false
            )
        )
        (binding.tertiaryView as RecyclerView).setHasFixedSize(true)
        val recyclerView = binding.tertiaryView as RecyclerView
        val divider = DividerBuilder(getContext())
        divider.orientation(LinearLayoutManager.VERTICAL)
        divider.color(ContextCompat.getColor(requireContext(), R.color.ll_divider))
        recyclerView.addItemDecoration(divider.build())
        // The adapter is attached before its click listener is set. Item clicks go to a
        // MapFunction bound to this fragment.
        adapter = TopHostsAdapter(this)
        (binding.tertiaryView as RecyclerView).setAdapter(adapter)
        adapter.setOnItemClickListener(MapFunction(this, 6))
        // The view model comes from the parent fragment's store, so it is shared with the parent
        // and outlives this view. requireNonNull throws if this fragment has no parent.
        viewModel = ViewModelProvider(Objects.requireNonNull<Fragment>(getParentFragment()))
            .get(LiveShowsViewModel::class.java)
        // Both observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed. A recreated view registers fresh ones without piling up duplicates.
        viewModel.isLoading.observe(getViewLifecycleOwner(), TopHostsObserver(this, 0))
        viewModel.liveData.observe(getViewLifecycleOwner(), TopHostsObserver(this, 1))

        // load() runs on every view creation, including when the fragment's view is recreated.
        viewModel.load()
    }
}
