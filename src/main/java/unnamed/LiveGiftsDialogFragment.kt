/*
 * A bottom-sheet dialog for sending gifts in a live audio room, sharing LiveAudioViewModel with
 * the hosting activity. onCreate reads the fan club flag, and onCreateView inflates the layout and
 * builds the binding by hand, failing fast if a required view is missing. onViewCreated must run
 * after that, because it reads the lateinit binding to wire the gift pager, the tabs, the host
 * list and the click listeners. It then fills selectedUserId and observes beansData and
 * roomInfoData for the view's lifetime. updateBalance and setSendEnabled change the views only
 * while the dialog is showing.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import unnamed.TabLayoutMediator
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.liveroom.LiveGiftsHostAdapter
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment

class LiveGiftsDialogFragment : CustomBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so this dialog reads the same room, task and balance data as the
     * other screens of that activity.
     */
    val viewModel: LiveAudioViewModel by activityViewModels()

    /**
     * Filled by filterSelectedHost with at most one host, the first whose id matches
     * selectedUserId.
     */
    val filteredHosts = arrayListOf<UserProfile>()

    /**
     * Stays null when no arguments bundle was supplied, and is passed as it is to
     * LiveGiftsPagerAdapter.
     */
    var enableFanClub: Boolean? = null


    /**
     * 选择某个主持人的 user id 字符串
     */
    var selectedUserId: String? = null
    /**
     * Built lazily, so the callback object exists only once it is first read. When called, it
     * hides the host list and the "all" label and clears the adapter's selection. It then disables
     * itself, so the next back press gets the default handling.
     */
    val backPressCallback = lazy {
        object : OnBackPressedCallback(true) {
            @SuppressLint("NotifyDataSetChanged")
            override fun handleOnBackPressed() {
                Logger3.d("user info dialog back call back")
                (binding.rvHostList as View).visibility = View.GONE
                adapter?.run {
                    selectedHost = null
                    notifyDataSetChanged()
                }
                (binding.tvAll as View).visibility = View.GONE
                isEnabled = false
            }
        }
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FanClubJoinMessageBinding

    var listener: LiveGiftsListener? = null

    /**
     * Compares each host id as a string with selectedUserId and stops at the first match. If
     * roomInfoData or its value is null, the earlier list is left as it was rather than cleared.
     */
    fun filterSelectedHost() {
        viewModel.roomInfoData?.value?.let { hosts ->
            filteredHosts.clear()
            for (host in hosts) {
                if (host.id.toString() == selectedUserId) {
                    filteredHosts.add(host)
                    break
                }
            }
        }
    }

    /**
     * Null until onViewCreated creates it, so the back handler's safe call is a no-op before then.
     */
    var adapter: LiveGiftsHostAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing key yields false, so once arguments exist the flag is never null.
            enableFanClub = getBoolean("is_enable_fan_club", false)
            Logger3.d("live gifts list dialog on create is enable fan club = $enableFanClub")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger3.d("live gifts list dialog on create dialog")
        // Delegates to the overload that takes a theme, so the dialog uses the transparent
        // bottom-sheet style.
        return onCreateDialog(savedInstanceState, R.style.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger3.d("live gifts list dialog on create view")
        val rootView = inflater.inflate(R.layout.live_audio_gift_pop_window, container, false)
        // the id being looked up, reported if that view is missing
        var missingId = R.id.barrier_bottom
        // Each found view advances missingId to the next id checked, so a failure reports the
        // first absent view. For example, if tv_all is missing, the chain stops with missingId set
        // to tv_all. barrier_bottom, iv_balance and tv_to are checked for presence but not stored.
        if (ViewBindings.findChildViewById<Barrier>(rootView, R.id.barrier_bottom) != null) {
            missingId = R.id.btnSendGift
            val btnSendGift = ViewBindings.findChildViewById<Button>(rootView, R.id.btnSendGift)
            if (btnSendGift != null) {
                missingId = R.id.iv_balance
                if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_balance) != null) {
                    missingId = R.id.pb_loading_gifts
                    if (ViewBindings.findChildViewById<ContentLoadingProgressBar>(rootView, R.id.pb_loading_gifts) != null) {
                        missingId = R.id.rvHostList
                        val rvHostList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvHostList)
                        if (rvHostList != null) {
                            missingId = R.id.tab_layout
                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tab_layout)
                            if (tabLayout != null) {
                                missingId = R.id.tv_all
                                val tvAll = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_all)
                                if (tvAll != null) {
                                    missingId = R.id.tv_balance
                                    val tvBalance = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_balance)
                                    if (tvBalance != null) {
                                        missingId = R.id.tv_to
                                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_to) != null) {
                                            missingId = R.id.view_pager
                                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView,
                                                R.id.view_pager)
                                            if (viewPager != null) {
                                                // Assumes the layout root is a ConstraintLayout; any
                                                // other root type throws ClassCastException.
                                                val root = rootView as ConstraintLayout
                                                binding = FanClubJoinMessageBinding(root, btnSendGift, rvHostList,
                                                    tabLayout, tvAll, tvBalance, viewPager, 3)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.viewPager as ViewPager2).adapter = LiveGiftsPagerAdapter(requireActivity(), enableFanClub)
        (binding.rvHostList as RecyclerView).isNestedScrollingEnabled = false
        // attach() links the tabs to the pager, so the pager adapter has to be set before this
        // call.
        TabLayoutMediator(binding.tabLayout as TabLayout, binding.viewPager as ViewPager2, HostListSelectionListener(this))
            .attach()

        (binding.tvAll as TextView).setOnClickListener(GiftClickListener(this, 0))
        (binding.rvHostList as RecyclerView).addItemDecoration(SpacingItemDecoration(this))
        // Created before the host list's adapter is set and before the item click listener is
        // added, which both need a non-null adapter.
        adapter = LiveGiftsHostAdapter(this)
        (binding.rvHostList as RecyclerView).adapter = adapter
        adapter?.setOnItemClickListener(HostListSelectionListener(this))
        (binding.btnSendGift as Button).setOnClickListener(GiftClickListener(this, 1))
        (binding.tvBalance as TextView).setOnClickListener(GiftClickListener(this, 2))
        // Skipped when no dialog exists yet, because of the safe call.
        dialog?.setOnShowListener(DialogShowListener2(this, 9))

        // Null if any of liveTaskData, its value or the profile is null. It is set before the
        // observers below are registered, so their first delivery already sees it.
        selectedUserId =
            viewModel.liveTaskData?.value?.userProfile?.run { SharedUtils.userIdString(this) }

        viewModel.beansData?.observe(viewLifecycleOwner, ObserverWrapper(
            GiftObserverLambda(this, 0), 8))
        viewModel.roomInfoData?.observe(viewLifecycleOwner, ObserverWrapper(
            GiftObserverLambda(this, 1), 8))
    }

    /**
     * 在对话框上显示用户的金币数
     */
    fun updateBalance(count: Long?) {
        // Ignores the call unless a dialog exists and is showing, so values delivered while hidden
        // are not drawn.
        Logger3.d("gift v2 dialog count = $count")
        val d = dialog ?: return
        if (d.isShowing) {
            val str = String.format(
                getString(R.string.golden_beans_number),
                count
            )
            val spanStr = SpannableString(str)
            val white = ForegroundColorSpan(Color.WHITE)
            count?.let {
                // 只改数字的颜色，不改“金豆”
                spanStr.setSpan(white, str.length - it.toString().length, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            (binding.tvBalance as TextView).text = spanStr
        } else return

    }

    /**
     * 发送按钮是否可用
     */
    fun setSendEnabled(isEnabled: Boolean) {
        // Like updateBalance, this does nothing when the dialog is absent or hidden.
        val d = dialog ?: return
        if (d.isShowing) {
            (binding.btnSendGift as Button).isEnabled = isEnabled
        } else return
    }



}
