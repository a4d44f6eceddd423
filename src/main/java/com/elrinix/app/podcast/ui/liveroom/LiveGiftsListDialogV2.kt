package com.elrinix.app.podcast.ui.liveroom

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.LiveRoomUserProperty
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment

import unnamed.FanClubConfirmDialog

import unnamed.LiveAudioGiftPopWindowBinding

import com.bumptech.glide.Glide

import com.bumptech.glide.load.resource.bitmap.CircleCrop

import unnamed.AppUtils2
import unnamed.LiveAudioViewModel
import unnamed.LiveGiftsPagerAdapter

import unnamed.Logger

class LiveGiftsListDialogV2 : CustomBottomSheetDialogFragment() {

    interface OnGiftActionListener {
        fun onFanClubConfirmed()
        fun onSendGift(gift: LiveRoomGift?, hosts: List<UserProfile>)
        fun onRecharge()
    }

    private lateinit var binding: LiveAudioGiftPopWindowBinding
    private var viewModel: LiveAudioViewModel? = null
    private var listener: OnGiftActionListener? = null
    private var giftAdapter: LiveGiftsPagerAdapter? = null
    private var hostAdapter: BaseQuickAdapter<UserProfile, BaseViewHolder>? = null
    private var enableFanClub: Boolean? = null
    private var currentUserId: String? = null
    private val selectedHosts = ArrayList<UserProfile>()
    /** The hosts on the mic (the gift's possible receivers) and the gift picked on a page. */
    @Suppress("UNCHECKED_CAST")
    private val hosts get() = viewModel?.speakerListData as LiveData<List<UserProfile>>?
    private val currentGift get() = viewModel?.currentGiftData?.value as LiveRoomGift?
    private val tabTitles: List<String> by lazy {
        listOf(
            resources.getString(R.string.live_gift_dialog_tab_normal_gift),
            resources.getString(R.string.live_gift_dialog_tab_fans_club_gift)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            enableFanClub = it.getBoolean(KEY_ENABLE_FAN_CLUB, false)
            Logger.d("live gifts list dialog on create is enable fan club = $enableFanClub")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.d("live gifts list dialog on create dialog")
        return super.onCreateDialog(
            savedInstanceState,
            R.style.TransparentBottomSheetDialog
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d("live gifts list dialog on create view")
        binding = LiveAudioGiftPopWindowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        // Views and adapters are set up before the ViewModel observers attach, so hostAdapter
        // exists when an observer runs with an already stored value.
        initViews()
        initViewModel()
    }

    private fun initViews() {
        activity?.let {
            giftAdapter = LiveGiftsPagerAdapter(it, enableFanClub)
            binding.viewPager.adapter = giftAdapter
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabTitles[position]
            }).attach()


        binding.selectAll.setOnClickListener {
            hosts?.value?.let {
                // Acts as a toggle: when every host is already selected, the selection falls back
                // to the current user only. Otherwise every host is selected.
                if (selectedHosts.size == it.size) {
                    reselectHosts()
                } else {
                    selectedHosts.clear()
                    selectedHosts.addAll(it)
                }
                hostAdapter?.notifyDataSetChanged()
            }
        }
        binding.hostList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, itemPosition: Int, parent: RecyclerView
            ) {
                // The first host sits flush on the left, and every later host is offset by 10dp.
                outRect.left = if (itemPosition == 0) {
                    0
                } else {
                    AppUtils2.dpToPx(activity, 10)
                }
            }
        })
        hostAdapter =
            object : BaseQuickAdapter<UserProfile, BaseViewHolder>(R.layout.live_gift_host_list_item) {
                override fun convert(helper: BaseViewHolder, item: UserProfile?) {
                    val header = helper.getView<ImageView>(R.id.iv_header)
                    Glide.with(this@LiveGiftsListDialogV2)
                        .load(item?.photo)
                        .placeholder(R.mipmap.my_pdc_logo_circle)
                        .error(R.mipmap.my_pdc_logo_circle)
                        .transform(CircleCrop())
                        .into(header)
                    helper.setVisible(R.id.iv_host_label, item?.id?.toString() == currentUserId)
                    helper.setVisible(R.id.view_selected, selectedHosts.contains(item))
                }
            }
        binding.hostList.adapter = hostAdapter

        hostAdapter?.setOnItemClickListener { _, _, position ->
            Logger.tagD("GiftsListDialogV2").d("host list item clicked: $position")
            hosts?.value?.let {
                val item = it[position]
                if (selectedHosts.contains(item)) {
                    selectedHosts.remove(item)
                } else {
                    selectedHosts.add(item)
                }
            }
            hostAdapter?.notifyDataSetChanged()

        }

        binding.sendGift.setOnClickListener {

            val selectedGift = currentGift
            Logger.tagD("GiftsListDialogV2")
                .d("selected gift name = ${selectedGift?.name}, selected host size = ${selectedHosts.size}")
            // Page 1 is the fan club tab, matching the order of tabTitles. If the user profile has
            // not loaded, sending goes ahead with no fan club check.
            if (binding.viewPager.currentItem == 1) {
                viewModel?.userProfileInfoData?.value?.user_profile?.let {
                    if (!it.isInFanClubOfLiveRoom) {
                        // The sheet is dismissed first and the confirm dialog is shown on the
                        // activity, so it does not depend on this fragment staying attached.
                        dismiss()
                        FanClubConfirmDialog().show(activity) {
                            listener?.onFanClubConfirmed()
                        }
                        return@setOnClickListener

                    }
                }
            }
            // Nothing is sent when no host is selected or no gift is chosen.
            if (selectedHosts.size > 0) {
                currentGift?.let {
                    // The button stays disabled after a send until setSendButtonEnabled(true) is
                    // called. The live selectedHosts list itself is passed, not a copy.
                    setSendButtonEnabled(false)
                    listener?.onSendGift(it, selectedHosts)

                }
            }
        }
        binding.beansCount.setOnClickListener {
            Logger.tagD("GiftsListDialogV2").d("enter recharge activity")
            listener?.onRecharge()
        }

        dialog?.setOnShowListener {
            Logger.d("live gifts list dialog on create dialog is showing")
            // The layout root's parent is the bottom sheet container. Forcing it expanded keeps
            // the sheet from opening half collapsed.
            val bottomSheet = binding.root.parent as View
            val bottomSheetBehaviour =
                BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    private fun initViewModel(){

        activity?.let {
            viewModel = ViewModelProvider(it).get(LiveAudioViewModel::class.java)

            // Read once here and not observed, so the host label and default selection use the id
            // present when the view is created.
            currentUserId = (viewModel?.liveTaskData?.value as LiveTask?)?.userProfile?.id?.toString()

            viewModel?.userPropertyData?.observe(viewLifecycleOwner, Observer {
                updateBeansCount((it as LiveRoomUserProperty?)?.beans)
            })
            hosts?.observe(viewLifecycleOwner, Observer {
                hostAdapter?.setNewData(it)
                // Each new hosts list resets the selection to the current user, unlike
                // updateHostList, which keeps earlier picks.
                reselectHosts()
            })
        }
    }
    
    /**
     * Drops every selection except the current user's own entry, so the selection ends up holding
     * that one host or nothing.
     */
    private fun reselectHosts(){
        hosts?.value?.let {
            selectedHosts.clear()
            val me = it.firstOrNull { host ->
                host.id.toString() == currentUserId
            }
            if (me != null){
                selectedHosts.add(me)
            } else {
                return
            }

        }
    }



    fun updateBeansCount(count: Long?) {
        Logger.d("gift v2 dialog count = $count")
        // Calls from outside are ignored unless the dialog is showing, so the binding is only
        // touched once the view exists.
        if (dialog?.isShowing == true) {
            val text = String.format(getString(R.string.golden_beans_number), count)
            val ss = SpannableString(text)
            val redSpan = ForegroundColorSpan(Color.WHITE)

            // The span covers the last count.toString().length characters, so the digits must end
            // the formatted text: for "Beans: 120" (length 10) it colours positions 7 to 10. A
            // null count is formatted as text with no span.
            if (count != null) {
                ss.setSpan(
                    redSpan,
                    text.length - count.toString().length,
                    text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.beansCount.text = ss
        }
    }
    
    fun updateHostList(users:List<UserProfile>?){
        if (dialog?.isShowing == true) {
            // keep only the previously selected hosts that are still in the new list
            val tmpHostList = ArrayList<UserProfile>()
            tmpHostList.addAll(selectedHosts)
            selectedHosts.clear()
            if (users != null) {
                tmpHostList.forEach {
                    if(users.contains(it)){
                        selectedHosts.add(it)
                    }
                }
            }
            hostAdapter?.setNewData(users)
            Logger.tagD("GiftsListDialogV2").d("refresh host list selected host size = ${selectedHosts.size}")
        }
    }
    
    fun setListener(v: OnGiftActionListener?) {
        this.listener = v
    }

    fun setSendButtonEnabled(enabled: Boolean) {
        if (dialog?.isShowing == true) {
            binding.sendGift.isEnabled = enabled
        }
    }

    companion object{
        private const val KEY_ENABLE_FAN_CLUB = "is_enable_fan_club"

        @JvmStatic
        fun newInstance(isEnableFanClub: Boolean?): LiveGiftsListDialogV2 {
            return LiveGiftsListDialogV2().apply {
                val bundle = Bundle()
                // A null flag is stored as false, so fan club stays disabled unless it is passed
                // in as true.
                bundle.putBoolean(KEY_ENABLE_FAN_CLUB, isEnableFanClub ?: false)
                arguments = bundle
            }
        }
    }
}
