/*
 * Shows fan-club posts held in a view model shared across the activity, and asks for a refresh on
 * resume when the list is empty or a vote has made it stale. EventBus vote events only set the
 * dirty flag, and onResume acts on it by posting a RefreshTask. onViewCreated builds the adapter,
 * its empty view and its listeners; item-child clicks, load-more and pull-to-refresh all go to
 * FanClubPostListener. Seven live-data streams from the two view models are observed there, each
 * routed to FanClubPostsHandler under its own index from 0 to 6.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LivePostVoted
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubPostAdapterV2
import com.elrinix.app.podcast.widget.LiveListLoadMoreView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FanClubPostsFragment : BaseFragment() {

    /**
     * Written by onPostVoted and read by onResume; the JvmField exposes it as a plain field to
     * Java callers.
     */
    @JvmField var dirty = false
    lateinit var mBinding: FanClubPostsBinding
    lateinit var adapter: FanClubPostAdapterV2

    /**
     * The activity is the owner, so other fragments of the same activity share this instance, and
     * its items survive this fragment's view being rebuilt.
     */
    val postsViewModel: SharedViewModel by viewModels({ requireActivity() })
    private val userViewModel: FollowingViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and not with the view, so votes that arrive while the view is
        // gone still mark the list dirty; onDestroy removes the registration.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FanClubPostsBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN delivery keeps this write on the same thread as the read in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostVoted(event: LivePostVoted) {
        Logger.d("on post voted: $event")
        dirty = true
    }

    override fun onResume() {
        super.onResume()
        Logger.d("following post resume: list size = ${postsViewModel.items.size}, dirty = $dirty")
        if (postsViewModel.items.isEmpty() || dirty) {
            // Posting defers RefreshTask to the view's message queue, so it runs after onResume
            // returns and not inside it.
            mBinding.refreshLayout.post(RefreshTask(this, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Starts with an empty list; rows arrive through the observers below.
        adapter = FanClubPostAdapterV2(
            requireContext(),
            ArrayList(),
            postsViewModel.selection,
            false
        )
        adapter.setOnItemChildClickListener(FanClubPostListener(this))
        adapter.setOnItemClickListener(GuideListener(19))
        // The placeholder the adapter shows when it has no rows: an image and a message, with the
        // fourth view hidden.
        ScreenBinding.inflateEmptyView(layoutInflater).apply {
            root.visibility = View.VISIBLE
            (firstView as ImageView).setImageResource(R.mipmap.fan_club_posts_placeholder)
            (fourthView as TextView).text = getString(R.string.post)
            (secondView as TextView).text = getString(R.string.no_post_yet)
            (fourthView as TextView).visibility = View.GONE
        }.run { adapter.setEmptyView(root) }
        adapter.setLoadMoreView(LiveListLoadMoreView())
        adapter.setOnLoadMoreListener(FanClubPostListener(this), mBinding.recyclerView)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener(FanClubPostListener(this))
        // Bound to viewLifecycleOwner, so each observer is dropped when the view is destroyed and
        // added again in the next onViewCreated, which avoids double delivery.
        postsViewModel.getResultLiveData()
            .observe(viewLifecycleOwner, FunctionObserver(FanClubPostsHandler(this, 0), 28))
        postsViewModel.getSelectedPosition()
            .observe(viewLifecycleOwner, FunctionObserver(FanClubPostsHandler(this, 1), 28))
        postsViewModel.getEventLiveData()
            .observe(viewLifecycleOwner, FunctionObserver(FanClubPostsHandler(this, 2), 28))
        postsViewModel.getLoadingState()
            .observe(viewLifecycleOwner, FunctionObserver(FanClubPostsHandler(this, 3), 28))
        postsViewModel.getEnabledState()
            .observe(viewLifecycleOwner, FunctionObserver(FanClubPostsHandler(this, 4), 28))
        userViewModel.currentLiveTask
            .observe(viewLifecycleOwner, FunctionObserver(FanClubPostsHandler(this, 5), 28))
        userViewModel.currentLiveJoined
            .observe(viewLifecycleOwner, FunctionObserver(FanClubPostsHandler(this, 6), 28))
    }
}
