/*
 * Shows the live streams of one category in a two-column grid that loads more pages on demand,
 * refreshes on swipe and reflects follow changes. onCreate reads the category from the arguments,
 * onCreateView builds the binding around the swipe layout and list, and onViewCreated wires the
 * adapter, its listeners and the observers of an activity-scoped view model whose data is looked
 * up by categoryId. onResume asks for the first page whenever the current list is null or empty.
 * Follow events update a per-user flag map in the view model before the grid is redrawn.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.liveroom.LiveShowListAdapter
import com.elrinix.app.podcast.widget.LiveListLoadMoreView
import com.elrinix.app.podcast.widget.SuperSwipeRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveShowListPageFragment : BaseFragment() {
    lateinit var viewModel: LiveShowsViewModel2
    lateinit var adapter: LiveShowListAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null while no view exists; later
     * uses go through safe calls.
     */
    var binding: ConnectionHandler2 ? = null
    /**
     * Width of one grid cell, derived in onViewCreated from the screen width.
     */
    var itemWidth = 0
    /**
     * Key for every view-model lookup; it stays empty when the fragment has no arguments or the
     * key is absent.
     */
    var categoryId: String = ""
    var categoryName: String? = null
    var followingText: String? = null
    var emptyView: View? = null
    var primaryColor = 0
    var redColor = 0
    var premiumColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so follow events reach the fragment for
        // its whole lifetime, not only while a view exists.
        EventBus.getDefault().register(this)
        if (arguments != null) {
            categoryId = requireArguments().getString("category_id", "")
            categoryName = requireArguments().getString("category_name", "")
        }
        Logger4.instance.setTag(logTag)
        Logger4.instance.info("live show fragment on create: $categoryId, $categoryName")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup ?, savedInstanceState: Bundle ?): View? {
        val view = inflater.inflate(R.layout.fragment_live_show_list, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvLiveShows)
        val holder: ConnectionHandler2?
        if (recyclerView != null) {
            val layout = view as SuperSwipeRefreshLayout
            // The inflated root must be the SuperSwipeRefreshLayout; it is passed both as the root
            // and as the refresh layout.
            holder = ConnectionHandler2(layout, recyclerView, layout, 21)
        } else {
            ErrorHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(R.id.rvLiveShows))
            holder = null
        }
        binding = holder
        return holder!!.root as SuperSwipeRefreshLayout
    }

    override fun onDestroy() {
        Logger4.instance.setTag(logTag)
        Logger4.instance.info("live show fragment on destroy: $categoryId")
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger4.instance.setTag(logTag)
        Logger4.instance.info("live show fragment on destroy view: $categoryId")
        // Drops the binding so the destroyed view is not kept; the next onCreateView builds a new
        // one.
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FollowUserEvent?) {
        Logger4.debug("live show list follow event: event = %s", event)
        // A null event stores false under a null key; the whole grid is redrawn because the change
        // is not tied to one position.
        viewModel.errorStates[event?.userId] = event?.followed ?: false
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        val list = viewModel.getCurrentShowListLiveData(categoryId) .value
        Logger4.instance.setTag(logTag)
        Logger4.instance.info("live show fragment on resume-" + categoryId + ": " + list?.size)
        // A null list counts as size 0, so both a missing and an empty list lead to loadShows(0,
        // 20, categoryId).
        if ((list?.size ?: 0) <= 0) {
            Logger4.debug("load data in live shows list")
            viewModel.loadShows(0, 20, categoryId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        primaryColor = ContextCompat.getColor(requireContext(), R.color.elrinix_color)
        redColor = ContextCompat.getColor(requireContext(), R.color.pb_red)
        premiumColor = ContextCompat.getColor(requireContext(), R.color.pdc_premium_btn_bg_color)
        followingText = getString(R.string.following)
        val space = AppUtils2.dpToPx(context, 15)
        val spacing = AppUtils2.dpToPx(context, 6)
        // Two columns share the width left after two outer margins and two gaps; for a 1080 px
        // screen where space is 45 px and spacing 18 px this gives (1080 - 126) / 2 = 477 px.
        itemWidth = (AppUtils2.getScreenWidth(context) - (space + spacing) * 2) / 2
        (binding?.recyclerView as RecyclerView?)?.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        (binding?.recyclerView as RecyclerView?)?.setHasFixedSize(true)
        (binding?.recyclerView as RecyclerView?)?.addItemDecoration(FragmentSpacingDecoration(this))
        adapter = LiveShowListAdapter(this)
        // The same listener class handles item clicks, load-more and pull-to-refresh, each through
        // its own instance.
        adapter.setOnItemClickListener(LiveShowsListener(this))
        adapter.bindToRecyclerView(binding?.recyclerView as RecyclerView?)
        // Inflated with no parent and handed to the adapter as its empty view.
        emptyView = LayoutInflater.from(context).inflate(R.layout.no_data_placeholder_layout, null)
        emptyView?.visibility = View.VISIBLE
        emptyView?.findViewById<ImageView>(R.id.empty)?.setImageResource(R.mipmap.emptylive)
        (emptyView?.findViewById<View>(R.id.hintMessage) as TextView?)?.text = getString(R.string.no_live_stream)
        adapter.emptyView = emptyView
        val moreView = LiveListLoadMoreView()
        adapter.setLoadMoreView(moreView)
        adapter.setOnLoadMoreListener(LiveShowsListener(this), binding?.recyclerView as RecyclerView?)
        (binding?.refreshLayout as SuperSwipeRefreshLayout?)?.setOnRefreshListener(LiveShowsListener(this))
        // Scoped to the activity, so fragments for other categories under the same activity share
        // this instance and its per-category data.
        viewModel = ViewModelProvider(requireActivity())[LiveShowsViewModel2::class.java]
        Logger4.debug("init view model in live show list fragment-" + categoryId + ": data size = " + viewModel.getCurrentShowListLiveData(categoryId) .value?.size)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated; the numeric arguments select the callback
        // case.
        viewModel.getLoadingLiveData(categoryId) .observe(viewLifecycleOwner, ShowListObserver(this, 3))
        viewModel.getShowLiveData(categoryId) .observe(viewLifecycleOwner, ObserverWrapper(LiveShowListCallbacks(this, 0), 10))
        viewModel.singleEvent.observe(viewLifecycleOwner, ObserverWrapper(LiveShowListCallbacks(this, 1), 10))
        viewModel.getCurrentShowListLiveData(categoryId)
                .observe(viewLifecycleOwner, ObserverWrapper(LiveShowListCallbacks(this, 2), 10))
    }
}
