/*
 * Shows the fan club's posts in a list with pull-to-refresh, load-more, an empty view and a button
 * to create a post. The FanClubViewModel is scoped to the activity, so post data outlives this
 * fragment's view. onCreateView must set binding before onViewCreated wires the adapter and
 * listeners. LiveData observers are tied to viewLifecycleOwner, and each one forwards to a
 * FanClubPostsCallback selected by a distinct number. EventBus registration spans onViewCreated to
 * onDestroyView. During that span a NewPostPublished event marks the data dirty, and the next
 * onResume reloads.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.NewPostPublished
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubPostAdapterV2
import com.elrinix.app.podcast.widget.LiveListLoadMoreView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FanClubFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding

    /**
     * Assigned in onViewCreated with an empty list; posts arrive later through the postsLiveData
     * observer.
     */
    lateinit var adapter: FanClubPostAdapterV2
    private var initialized = false
    val viewModel by activityViewModels<FanClubViewModel>()
    /** The target post's comments were opened once (FanClubPostsCallback). */
    @JvmField var commentShown = false
    /** A post's open action sheet (ChildRegistry). */
    @JvmField var popup: DispatchHolder? = null

    /**
     * Set by onNewPostPublished and cleared by onResume once a reload has been requested.
     */
    private var dataDirty = false

    var deleteCommentAction: (DeleteCommentAction)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScreenBinding.inflateFanClub(layoutInflater)
        return binding.frameRoot
    }

    override fun onDestroyView() {
        // Pairs with the register call at the end of onViewCreated, so the fragment is subscribed
        // once per view. Events sent while no view exists are not seen.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewPostPublished(event: NewPostPublished) {
        Logger3.d("on new post is published: $event")
        // Only flags the change; the reload waits for the next onResume.
        dataDirty = true
    }

    override fun onResume() {
        super.onResume()
        Logger3.d("post list size = ${viewModel.posts.size}, data dirty = $dataDirty")
        // Loads when the list is empty or dirty and passes the dirty flag along. Clearing the flag
        // right after the call stops later resumes from reloading again.
        if (viewModel.posts.size == 0 || dataDirty) {
            viewModel.loadPosts(dataDirty)
            dataDirty = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.thirdView as RecyclerView).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The host flag chosen here also decides which empty view is shown below.
        adapter = FanClubPostAdapterV2(requireContext(), mutableListOf(), viewModel.votedUpIds, viewModel.isHost())
        adapter.setOnItemChildClickListener(FanClubPostListener2(this))
        adapter.setOnItemClickListener(GuideListener(11))
        // Hosts see a prompt plus a visible button that opens post creation, while other users see
        // a "no post" text and no button.
        ScreenBinding.inflateEmptyView(layoutInflater).apply {
            root.visibility = View.VISIBLE
            (firstView as ImageView).setImageResource(R.mipmap.fan_club_posts_placeholder)
            val action = fourthView as TextView
            action.text = getString(R.string.post)
            adapter.emptyView = root
            if (viewModel.isHost()) {
                (secondView as TextView).text = getString(R.string.you_do_not_have_any_post_yet)
                action.visibility = View.VISIBLE
                action.setOnClickListener { PreferenceHelper.openCreatePostActivity(requireActivity()) }
            } else {
                (secondView as TextView).text = getString(R.string.no_post_yet)
                action.visibility = View.GONE
            }
        }
        adapter.setLoadMoreView(LiveListLoadMoreView())
        // The same FanClubPostListener2 type serves child clicks, load-more and refresh, each as a
        // new instance bound to this fragment.
        adapter.setOnLoadMoreListener(FanClubPostListener2(this), binding.thirdView as RecyclerView)
        (binding.thirdView as RecyclerView).adapter = adapter
        (binding.firstView as FloatingActionButton).setOnClickListener { PreferenceHelper.openCreatePostActivity(requireActivity()) }

        (binding.secondView as SwipeRefreshLayout).setOnRefreshListener(FanClubPostListener2(this))
        // data
        viewModel.postsLiveData.observe(viewLifecycleOwner, LiveDataObserver2(FanClubPostsCallback(this, 3), 22))
        // Each callback number (0 to 7) picks the handler for one LiveData. messageEvent alone
        // uses LiveDataObserver instead of LiveDataObserver2.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, LiveDataObserver2(FanClubPostsCallback(this, 4), 22))
        viewModel.updatedPosition.observe(viewLifecycleOwner, LiveDataObserver2(FanClubPostsCallback(this, 5), 22))
        viewModel.messageEvent.observe(viewLifecycleOwner, LiveDataObserver(FanClubPostsCallback(this, 6), 22))
        viewModel.removedPosition.observe(viewLifecycleOwner, LiveDataObserver2(FanClubPostsCallback(this, 7), 22))

        viewModel.actionLoading.observe(viewLifecycleOwner, LiveDataObserver2(FanClubPostsCallback(this, 0), 22))
        viewModel.liveTaskData.observe(viewLifecycleOwner, LiveDataObserver2(FanClubPostsCallback(this, 1), 22))
        viewModel.liveJoinedData.observe(viewLifecycleOwner, LiveDataObserver2(FanClubPostsCallback(this, 2), 22))

        // Registered last, after all views and observers are set up, so an event never reaches a
        // half-built view.
        EventBus.getDefault().register(this@FanClubFragment)
    }
}
