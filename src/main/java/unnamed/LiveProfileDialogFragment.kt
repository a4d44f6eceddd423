/*
 * Shows a bottom-sheet card with another user's profile and the actions the current viewer may
 * take on that user. onCreate reads the target and viewer profiles from the arguments, and
 * onCreateView builds both view bindings, which onViewCreated and refreshProfileView need.
 * onViewCreated then starts two background follow-state queries whose results come back on the
 * main thread, and fills the card. Labels and buttons depend on the host, admin, speaker and
 * group-recording state of the view model shared with the activity. Every subscription goes into
 * one CompositeSubscription, which is handed to TaskUtils.disposeAll on dismiss and again on view
 * destruction.
 */
package unnamed

import rx.Observable
import rx.subscriptions.CompositeSubscription
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import rx.android.schedulers.AndroidSchedulers
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment

class LiveProfileDialogFragment : CustomBottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException, as Kotlin lateinit does.
     */
    lateinit var binding: LiveDialogProfileBinding
    /**
     * Bound right after binding, from the same root view, so it is set only when binding is set
     * too.
     */
    lateinit var includedLayout: IncludeProfileMenuBinding

    /**
     * Both profiles are filled from the fragment arguments in onCreate and stay null when there
     * are no arguments or a key is absent.
     */
    @JvmField var targetProfile: UserProfile? = null
    @JvmField var myselfProfile: UserProfile? = null
    /**
     * updateFollowButton reads this to pick the label of llFollow.
     */
    @JvmField var isFollowing = false //是否已关注该用户

    /**
     * Lazy, so the set is created on first use; dismiss and onDestroyView read .value and create
     * an empty set if nothing was ever subscribed.
     */
    private val compositeDisposable = lazy { CompositeSubscription() }

    /**
     * activityViewModels returns the instance scoped to the host activity, so this dialog sees the
     * same room state as the activity and its other fragments.
     */
    val viewModel: LiveAudioViewModel by activityViewModels()

    override fun dismiss() {
        super.dismiss()

        // super.dismiss runs first, then the subscriptions are handed over; onDestroyView hands
        // over the same set, so both paths can run on one close.
        TaskUtils.disposeAll(compositeDisposable.value)
    }

    override fun onDestroyView() {
        // Also reached when the sheet is closed by swipe, back press or an outside tap.
        TaskUtils.disposeAll(compositeDisposable.value)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelable returns null for a missing key, and later checks treat a null profile as
        // "no match", so the @ button stays visible.
        arguments?.let {
            targetProfile = it.getParcelable("target_profile")
            myselfProfile = it.getParcelable("myself_profile")

            // The ids are read only for the debug log line below.
            val targetId = targetProfile?.id
            val myselfId = myselfProfile?.id
            Logger3.d("live dialog profile param" +
                    " target id = $targetId, myself id = $myselfId")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Hands the bottom-sheet style to the two-argument onCreateDialog of
        // CustomBottomSheetDialogFragment.
        return onCreateDialog(savedInstanceState, R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.live_dialog_profile, container, false)
        // 依次查找布局中必需的控件, 缺失时记录对应的ID
        var missingId = R.id.cl_host_level
        run bindViews@{
            val clHostLevel = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_host_level)
                ?: return@bindViews
            missingId = R.id.cl_normal_label
            val clNormalLabel = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cl_normal_label)
                ?: return@bindViews
            missingId = R.id.drag_indicator
            val dragIndicator = ViewBindings.findChildViewById<View>(view, R.id.drag_indicator)
                ?: return@bindViews
            missingId = R.id.flow_labels
            val flowLabels = ViewBindings.findChildViewById<Flow>(view, R.id.flow_labels)
                ?: return@bindViews
            missingId = R.id.iv_at_btn
            val ivAtBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_at_btn)
                ?: return@bindViews
            missingId = R.id.iv_header
            val ivHeader = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.iv_header)
                ?: return@bindViews
            missingId = R.id.iv_host_level_title
            val ivHostLevelTitle = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_host_level_title)
                ?: return@bindViews
            missingId = R.id.ivLoveIcon
            // This view and the follower and following text views are only checked for presence;
            // they are not passed into the binding.
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivLoveIcon) ?: return@bindViews
            missingId = R.id.iv_more
            val ivMore = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_more)
                ?: return@bindViews
            missingId = R.id.ll_follow
            val llFollow = ViewBindings.findChildViewById<TextView>(view, R.id.ll_follow)
                ?: return@bindViews
            missingId = R.id.tv_admin_label
            val tvAdminLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_admin_label)
                ?: return@bindViews
            missingId = R.id.tvBio
            val tvBio = ViewBindings.findChildViewById<TextView>(view, R.id.tvBio)
                ?: return@bindViews
            missingId = R.id.tv_connect
            val tvConnect = ViewBindings.findChildViewById<TextView>(view, R.id.tv_connect)
                ?: return@bindViews
            missingId = R.id.tv_follower_count
            val tvFollowerCount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_follower_count)
                ?: return@bindViews
            missingId = R.id.tv_follower_text
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_follower_text) ?: return@bindViews
            missingId = R.id.tv_following_count
            val tvFollowingCount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_following_count)
                ?: return@bindViews
            missingId = R.id.tv_following_text
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_following_text) ?: return@bindViews
            missingId = R.id.tv_host_label
            val tvHostLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_host_label)
                ?: return@bindViews
            missingId = R.id.tv_invite
            val tvInvite = ViewBindings.findChildViewById<TextView>(view, R.id.tv_invite)
                ?: return@bindViews
            missingId = R.id.tv_level
            val tvLevel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_level)
                ?: return@bindViews
            missingId = R.id.tvLoveText
            val tvLoveText = ViewBindings.findChildViewById<TextView>(view, R.id.tvLoveText)
                ?: return@bindViews
            missingId = R.id.tv_mute
            val tvMute = ViewBindings.findChildViewById<TextView>(view, R.id.tv_mute)
                ?: return@bindViews
            missingId = R.id.tv_name
            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                ?: return@bindViews
            missingId = R.id.tvRank
            val tvRank = ViewBindings.findChildViewById<TextView>(view, R.id.tvRank)
                ?: return@bindViews
            missingId = R.id.tv_super_fan_label
            val tvSuperFanLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_super_fan_label)
                ?: return@bindViews
            missingId = R.id.view_bottom
            val viewBottom = ViewBindings.findChildViewById<View>(view, R.id.view_bottom)
                ?: return@bindViews

            // Assumes the layout root is a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            val root = view as ConstraintLayout
            // The arguments are positional and must follow the parameter order of the
            // LiveDialogProfileBinding constructor.
            binding = LiveDialogProfileBinding(
                root, clHostLevel, clNormalLabel, dragIndicator, flowLabels, ivAtBtn,
                ivHeader, ivHostLevelTitle, ivMore, llFollow, tvAdminLabel,
                tvBio, tvConnect, tvFollowerCount, tvFollowingCount, tvHostLabel,
                tvInvite, tvLevel, tvLoveText, tvMute, tvName,
                tvRank, tvSuperFanLabel, viewBottom
            )

            // A second pass for the included menu views, searched from the same root, with its own
            // missing-id tracker.
            var includedMissingId = R.id.flow_profile_club
            run bindIncluded@{
                ViewBindings.findChildViewById<Flow>(root, R.id.flow_profile_club) ?: return@bindIncluded
                includedMissingId = R.id.ll_club_fan
                val llClubFan = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_club_fan)
                    ?: return@bindIncluded
                includedMissingId = R.id.tv_club_fan
                ViewBindings.findChildViewById<TextView>(root, R.id.tv_club_fan) ?: return@bindIncluded
                includedMissingId = R.id.tv_profile
                val tvProfile = ViewBindings.findChildViewById<TextView>(root, R.id.tv_profile)
                    ?: return@bindIncluded
                includedLayout = IncludeProfileMenuBinding(root, llClubFan, tvProfile, 29)
                // A non-local return out of both inline run blocks; this is the only path on which
                // onCreateView returns a view.
                return binding.root
            }
            // Reached only when an included menu view is absent; if the reporter call returns, no
            // view is produced.
            ErrorReporter.throwNullPointer(
                "Missing required view with ID: " + root.resources.getResourceName(includedMissingId)
            )
            return null
        }
        // Reached only when a main layout view is absent, with missingId naming it.
        ErrorReporter.throwNullPointer(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 查询主播是否已关注
        Observable.just(0)
            .map(LiveFollowCallback(this, 2))
            .subscribeOn(SchedulerProvider.getInstance().background)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger3.d("set button follow value $it")
                LiveFollowCallback(this, 3).call(it)
            }, { it.printStackTrace() })
            .also {
                // Registered so that dismiss() or onDestroyView() disposes it and no callback touches binding after
                // the dialog is gone.
                compositeDisposable.value.add(it)
            }

        // 查询用户是否已经关注过
        Observable.just(targetProfile)
            .map(LiveFollowCallback(this, 0))
            .subscribeOn(SchedulerProvider.getInstance().background)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LiveFollowCallback(this, 1).call(it)
            }, { it.printStackTrace() })
            .also {
                compositeDisposable.value.add(it)
            }

        // Runs synchronously before either query has returned, so the follow button shows the
        // layout's initial text until a callback updates it.
        refreshProfileView()
    }

    /**
     * Sets the llFollow label from isFollowing; it changes no state, so isFollowing must be
     * updated before this is called.
     */
    fun updateFollowButton() {
        binding.llFollow.apply {
            if (isFollowing) {
                setText(R.string.following)
            } else {
                setText(R.string.follow)
            }
        }
    }

    /**
     * Fills the card from targetProfile and the shared view model, decides which labels and host
     * controls are visible, and attaches a ProfileMenuClickListener to each control.
     */
    fun refreshProfileView() {
        // requireActivity throws if the fragment is not attached, and Glide ties the request to
        // that activity's lifecycle.
        val glide = Glide.with(requireActivity())
        //设置头像
        glide.load(targetProfile?.photo)
            .placeholder(R.mipmap.my_pdc_logo_default)
            .error(R.mipmap.my_pdc_logo_default)
            .into(binding.ivHeader)

        //设置昵称
        binding.tvName.text = targetProfile?.nickname

        //设置关注数
        val followingCount = targetProfile?.following_count ?: "0"
        // following_count is parsed with Integer.parseInt, with "0" when the profile is null; for
        // example "1200" becomes 1200 before formatting.
        binding.tvFollowingCount.text =
            AppUtils2.formatThousands(Integer.parseInt(followingCount))
        //设置粉丝数
        binding.tvFollowerCount.text =
            AppUtils2.formatThousands(targetProfile?.followersCount ?: 0)

        //设置签名
        val bio = targetProfile?.bio
        // TextUtils.isEmpty is true for both null and "", so either hides the bio; this code never
        // sets the view back to visible.
        if (TextUtils.isEmpty(bio))
            binding.tvBio.visibility = View.GONE
        else
            binding.tvBio.text = bio ?: ""

        //隐藏@按钮
        val myself = myselfProfile
        val target = targetProfile
        // Both profiles must be present, and the @ button is hidden only when they have the same
        // id, that is, when viewers open their own card.
        if (myself != null && target != null && myself.id == target.id) {
            binding.ivAtBtn.visibility = View.GONE
        }

        if (viewModel.isGroupRecordingLive) {
            // INVISIBLE keeps the space of the label flow in the layout, while GONE removes the
            // connect button from it.
            binding.flowLabels.visibility = View.INVISIBLE
            binding.tvConnect.visibility = View.GONE
        } else {
            // 显示主播等级信息
            if (viewModel.isHostUser(targetProfile?.let { SharedUtils.userIdString(it) })) {
                val level = binding.tvLevel
                val rank = binding.tvRank
                val levelTitle = binding.ivHostLevelTitle
                val hostLabel = binding.clHostLevel
                val userLabel = binding.clNormalLabel
                binding.tvHostLabel.visibility = View.VISIBLE
                userLabel.visibility = View.GONE

                // The LiveData value is cast to LiveTask?, and with no task data the level falls
                // back to 0.
                val levelValue = (viewModel.liveTaskData?.value as LiveTask?)?.engagementScoreLevel ?: 0
                LiveUtil.bindHostLevel(levelValue, null, level, hostLabel, false)

                val levelTitleValue = (viewModel.liveTaskData?.value as LiveTask?)?.hostLevelTitle
                LiveUtil.bindHostLevelTitle(levelTitleValue, levelTitle)

                val rankValue = (viewModel.liveTaskData?.value as LiveTask?)?.liveRoomRankMonth
                LiveUtil.bindHostTopRank(rankValue, rank)
            } else {
                binding.tvHostLabel.visibility = View.GONE
                binding.clNormalLabel.visibility = View.VISIBLE
                binding.tvLoveText.text =
                    AppUtils2.formatThousands(targetProfile?.userTotalLove ?: 0)

                // 显示房管标签
                if (viewModel.isAdminUser(targetProfile?.let { SharedUtils.userIdString(it) })) {
                    binding.tvAdminLabel.visibility = View.VISIBLE
                }

                // 显示超级粉丝标签
                if (targetProfile?.isInFanClubOfLiveRoom == true) {
                    binding.tvSuperFanLabel.visibility = View.VISIBLE
                }
            }
        }

        // 自己不是主播, 目标用户是主播
        val isTargetHost = !viewModel.isHost && viewModel.isHostUser(targetProfile?.let { SharedUtils.userIdString(it) })
        // 自己是主播, 目标用户不是主播
        val isSelfHost = viewModel.isHost && !viewModel.isHostUser(targetProfile?.let { SharedUtils.userIdString(it) })
        // 自己是房管, 目标用户不是房管
        val isSelfAdmin =
            viewModel.adminStateData?.value == true && !viewModel.isAdminUser(targetProfile?.let { SharedUtils.userIdString(it) })

        val isGroupRecording: Boolean = viewModel.isGroupRecordingLive

        Logger3.d("is target host = $isTargetHost, is self host = $isSelfHost, is self admin = $isSelfAdmin")

        // 只要有一个角色满足条件就显示状态菜单
        if ((isTargetHost || isSelfHost || isSelfAdmin) && !isGroupRecording) {
            binding.ivMore.visibility = View.VISIBLE
        }
        //主播
        if (viewModel.isHost) {
            if (!viewModel.isHostUser(targetProfile?.let { SharedUtils.userIdString(it) })) {
                if (viewModel.isSpeaker(targetProfile)) {
                    //挂断
                    if (!viewModel.isGroupRecordingLive) {
                        binding.tvConnect.visibility = View.VISIBLE
                        binding.tvConnect.text = activity?.getString(R.string.live_disconnect)
                    }

                    //静音
                    if (!isMuted) {
                        binding.tvMute.visibility = View.VISIBLE
                        binding.tvMute.text = activity?.getString(R.string.mute_str)
                    }
                } else {
                    //连线
                    binding.tvInvite.visibility = View.VISIBLE
                }
            }
        }

        // Each control's action is the ProfileMenuClickListener kind: 0 and 2 the profile page,
        // 1 the fan club, 3 remove the co-host, 4 mute, 5 invite to the mic, 6 follow or
        // unfollow, 7 the "more" sheet.
        binding.ivHeader.setOnClickListener(ProfileMenuClickListener(this, 0))

        // The fan-club entry is shown only for a host target whose live task enables it, and
        // hidden in group recording; otherwise the layout visibility stays.
        if (viewModel.isHostUser(targetProfile?.let { SharedUtils.userIdString(it) })) {
            // 目标用户是主播, 显示加入粉丝团按钮
            val broadcast = viewModel.liveTaskData?.value as LiveTask?
            if (broadcast?.isEnableFanClub == true) {
                if (!viewModel.isGroupRecordingLive) {
                    includedLayout.llClubFan.visibility = View.VISIBLE
                } else {
                    includedLayout.llClubFan.visibility = View.GONE
                }
            }
        }

        // The listeners are attached even to controls that stay hidden.
        includedLayout.llClubFan.setOnClickListener(ProfileMenuClickListener(this, 1))
        includedLayout.tvProfile.setOnClickListener(ProfileMenuClickListener(this, 2))
        binding.tvConnect.setOnClickListener(ProfileMenuClickListener(this, 3))
        binding.tvMute.setOnClickListener(ProfileMenuClickListener(this, 4))
        binding.tvInvite.setOnClickListener(ProfileMenuClickListener(this, 5))
        binding.llFollow.setOnClickListener(ProfileMenuClickListener(this, 6))
        binding.ivMore.setOnClickListener(ProfileMenuClickListener(this, 7))
    }

    /**
     * Lazy: viewModel.isCoHostMuted runs once per fragment instance, and later mute changes are
     * not reflected in this value.
     */
    private val isMuted: Boolean by lazy { viewModel.isCoHostMuted(targetProfile) }

    companion object {
        /**
         * Does nothing unless userlistVisible is true; isAdmin takes precedence over isNormal, and
         * with both false the label is left as it is. The binding must already be set.
         */
        fun updateOverlayVisibility(
            fragment: LiveProfileDialogFragment,
            userlistVisible: Boolean,
            isAdmin: Boolean = false,
            isNormal: Boolean = false
        ) {
            if (!userlistVisible)
                return

            if (isAdmin) {
                //房管
                fragment.binding.tvAdminLabel.visibility = View.VISIBLE
            } else if (isNormal) {
                //正常用户
                fragment.binding.tvAdminLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing when targetProfile is null; otherwise it dismisses first, then starts
     * PodcasterCenterActivity with the user_id, id_tag and is_animation extras.
     */
    fun openProfileCenter() {
        targetProfile?.apply {
            dismiss()
            val context: Context? = activity
            val intent = Intent(context, PodcasterCenterActivity::class.java)
            intent.putExtra("user_id", id)
            intent.putExtra("id_tag", id_tag)
            intent.putExtra("is_animation", true)
            // The !! throws NullPointerException if the fragment has no activity by this point.
            context!!.startActivity(intent)
            AppUtils2.overrideEnterTransition(context)
        }
    }
}
