/*
 * Drives the account screen. onViewCreated attaches click handlers to the menu views and profile
 * header. It observes the profile and following view models and registers with EventBus and a
 * login broadcast helper, and onDestroyView undoes those registrations. onClick routes plain menu
 * items by view id, while numbered AccountClickListener instances handle the other views. Profile
 * data comes from ProfileViewModel: onResume loads it when none is present, and an
 * AccountDataChangedEvent or a request-code-2 activity result reloads it. The binding exists only
 * between onCreateView and onDestroyView, and onResume/onPause switch the shared page visibility
 * flag on and off.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import com.elrinix.app.podcast.ui.personalcenter.FeedbackActivity
import com.elrinix.app.podcast.ui.listeninglevel.ListeningLevelActivity
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class AccountFragment : BaseFragment(), View.OnClickListener {
    /**
     * Created in onViewCreated only while the fragment has an activity, and released in
     * onDestroyView through a safe call, so a null helper is simply skipped.
     */
    var billingManager: LoginBroadcastHelper? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on
     * running inside that window.
     */
    var binding: AccountBinding? = null
    var dataDirty = false
    /**
     * True while the scheduled view is slid in. showScheduledGRView uses it to act only on a real
     * change, and onStart resets it to false.
     */
    var scheduledGRViewShown = false

    /**
     * The provider runs once, on the first read of value, and the same view is reused for every
     * later show or hide.
     */
    val scheduledGRView: Lazy<View?> = lazy(ScheduledGRViewProvider(this, 0))

    /**
     * activityViewModels gives the instance scoped to the host activity, so other fragments of
     * that activity share this state.
     */
    val accountViewModel: ProfileViewModel by activityViewModels()
    val mainViewModel: FollowingViewModel by activityViewModels()

    /**
     * Animates only on a change of state. Not shown + true slides the view in, shown + false
     * slides it out, and the other two combinations do nothing.
     */
    fun showScheduledGRView(bool: Boolean) {
        Logger.d("showScheduledGRView:show = %b, %b", bool, scheduledGRViewShown)
        if (!scheduledGRViewShown || !bool) {
            if (scheduledGRViewShown || bool) {
                val view = scheduledGRView.value
                if (bool) {
                    if (view != null) {
                        Logger.d("showScheduledGRView:show 1")
                        view.setOnClickListener(AccountClickListener(this, 5))
                        // translationX 0 returns the view to its laid-out position over 300 ms.
                        view.animate()?.translationX(0f)?.setDuration(300)?.start()
                        // The flag changes only when the view exists, so with a null view the
                        // state stays the same and a later call tries again.
                        scheduledGRViewShown = true
                    }
                } else if (view != null) {
                    Logger.d("showScheduledGRView:show 2")
                    // Slides the view right by a full screen width; on a 1080 px wide screen the
                    // target translationX is 1080.
                    view.animate()?.translationX(AppUtils2.getScreenWidth(requireContext()).toFloat())?.setDuration(300)?.start()
                    scheduledGRViewShown = false
                }
            }
        }
    }

    /**
     * i is the request code and i2 the result code.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        Logger.d("account fragment on activity result request code = %d, result code = %d", Integer.valueOf(i), Integer.valueOf(i2))
        // Defaults sent when the profile has no podcasts: PodcastActivity then receives "0" and an
        // empty id tag.
        var tempId: String? = "0"
        var tempIdTag: String? = ""
        if (i == 2) {
            // Only result codes 2 and 3 reload the profile and open the first podcast; other
            // results for request 2 do nothing.
            if (i2 == 3 || i2 == 2) {
                Logger.d("requestCode = %d", Integer.valueOf(i))
                accountViewModel.loadUserProfile(getActivity(), true)
                val intValue = accountViewModel.getUserProfileLiveData().value?.podcasts?.size ?: 0
                if (intValue > 0) {
                    tempId = accountViewModel.getUserProfileLiveData().value?.podcasts?.get(0)?.id
                    tempIdTag = accountViewModel.getUserProfileLiveData().value?.podcasts?.get(0)?.idTag
                }

                startActivity(Intent(requireActivity(), PodcastActivity::class.java).putExtra("podcast_id", tempId).putExtra("id_tag", tempIdTag))
            }
        } else if (i == 1001) {
            val intExtra = intent?.getIntExtra("RESPONSE_CODE", 0)
            var str = intent?.getStringExtra("INAPP_PURCHASE_DATA")
            Logger.d("res code = %d, purchaseData = %s, data signature = %s", intExtra, str, intent?.getStringExtra("INAPP_DATA_SIGNATURE"))
            // -1 is Activity.RESULT_OK. Purchase data that is not JSON or lacks productId raises
            // JSONException, which is only logged.
            if (i2 == -1) {
                try {
                    str = JSONObject(str).getString("productId")
                    Logger.d("You have bought the $str. Excellent choice, adventurer!")
                } catch (e: JSONException) {
                    Logger.d("Failed to parse purchase data.")
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onClick(view: View?) {
        val valueOf = view?.id
        // btnSettings skips every branch and reaches the final startActivity, opening the same
        // screen as settings_menu.
        if (valueOf == null || valueOf != R.id.btnSettings) {
            if (valueOf != null && valueOf == R.id.settings_menu) {
                startActivity(Intent(getActivity(), SettingsActivity::class.java))
                return
            } else if (valueOf == null || valueOf != R.id.tvBio) {
                if (valueOf == null || valueOf != R.id.tvNickname) {
                    if (valueOf == null || valueOf != R.id.ivMePhoto) {
                        if (valueOf == null || valueOf != R.id.cb_edit_btn) {
                            if (valueOf != null && valueOf == R.id.remove_ads_menu) {
                                // Login is checked first, then Play Services. Either failure
                                // returns before the purchase screen opens and before the
                                // analytics event is logged.
                                if (!AppUtils2.ensureLoggedIn(activity)) {
                                    return
                                }
                                if (!AppUtils.isPlayServicesAvailable(activity)) {
                                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, "The function won't run without Google Play Service")
                                    return
                                }
                                DataTypeHolder.openPremiumPurchase(requireActivity(), false)
                                GeneralUtils.analytics?.logEvent("buy_golden_member", null)
                                return
                            } else if (valueOf != null && valueOf == R.id.comments_menu) {
                                ManageCommentsActivity.start(activity)
                                return
                            } else if (valueOf != null && valueOf == R.id.listening_level_menu) {
                                startActivity(Intent(activity, ListeningLevelActivity::class.java))
                                AppUtils2.overrideEnterTransition(activity)
                                return
                            } else if (valueOf != null && valueOf == R.id.faq) {
                                CommonWebViewActivity.start(requireContext(), R.string.faq, getString(R.string.elrinix_support_fap))
                                return
                            } else if (valueOf != null && valueOf == R.id.recommend_app_menu) {
                                BuildInfo.recommendApp(activity)
                                return
                            } else if (valueOf != null && valueOf == R.id.feedback_menu) {
                                startActivity(Intent(activity, FeedbackActivity::class.java))
                                AppUtils2.overrideEnterTransition(activity)
                                return
                            } else if (valueOf != null && valueOf == R.id.rate_us_menu) {
                                // Stores the click time under "rate_us_time" before opening the
                                // store page.
                                TokenStorage.putLong(requireContext(), "rate_us_time", System.currentTimeMillis())
                                MarketHelper.openAppPage(requireContext())
                                return
                            }
                            // Ids with no branch, including a view with no id, end here and do
                            // nothing.
                            return
                        }
                    }
                }
            }
            // Profile header views and the edit button open the profile editor
            if (accountViewModel.getUserProfileLiveData().value != null && activity != null && AppUtils2.ensureLoggedIn(activity)) {
                // The checks short-circuit left to right, so ensureLoggedIn runs only once a
                // profile is loaded and the fragment is attached. The value!! depends on the first
                // check.
                AppHelpers.openEditProfile(requireActivity(), accountViewModel.getUserProfileLiveData().value!!.user_profile)
            }
            return
        }
        startActivity(Intent(getActivity(), SettingsActivity::class.java))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Logger.d("account fragment on create")
        val arguments = arguments
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        Logger.d("account fragment on create view")
        binding = AccountBinding.inflate(this.layoutInflater, viewGroup)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onViewCreated, so each view instance is registered only
        // once. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().unregister(this)
        billingManager?.unregister()
        // Any binding!! access after this point throws until onCreateView runs again.
        binding = null
    }

    /**
     * Delivered on the main thread, so it can safely start a profile reload that drives UI
     * observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(accountDataChangedEvent: AccountDataChangedEvent) {
        dataDirty = true
        accountViewModel.loadUserProfile(getActivity(), true)
        val tree = Logger.tree
        tree.tag(logTag)
        tree.d("account fragment data dirty = %b", dataDirty)
    }

    override fun onHiddenChanged(z: Boolean) {
        super.onHiddenChanged(z)
        val tree = Logger.tree
        tree.tag(logTag)
        tree.d("account fragment on hidden changed")
    }

    override fun onPause() {
        super.onPause()
        // Counterpart of onResume, which sets the shared flag back to true.
        mainViewModel.pageVisible.value = false
    }

    override fun onResume() {
        super.onResume()
        val tree = Logger.tree
        tree.tag(logTag)
        tree.d("account fragment on resume")
        // Loads only when no profile exists yet. Later refreshes come from AccountDataChangedEvent
        // and activity results.
        if (accountViewModel.getUserProfileLiveData().value == null) {
            accountViewModel.loadInfo(requireContext())
        }
        // Refreshes the new live post comment flag that the comments menu shows.
        mainViewModel.viewModelScope.launch { RefreshCoroutine(mainViewModel).refresh(2) }
        mainViewModel.pageVisible.value = true
        val accountBinding = binding
        val goldBadgeTextView = accountBinding!!.tvPremiumLabel
        // Premium is checked before pro, so a user matching both sees the premium label; a user
        // matching neither has the label hidden.
        if (CouponHelper.isPremiumMember()) {
            goldBadgeTextView.visibility = View.VISIBLE
            goldBadgeTextView.text = getString(R.string.premium_member_ship)
        } else if (CouponHelper.isProMember()) {
            goldBadgeTextView.visibility = View.VISIBLE
            goldBadgeTextView.text = getString(R.string.premium_pro_member_ship)
        } else {
            goldBadgeTextView.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        Logger.d("account fragment on start...")
        // After a restart the flag reads as hidden, so the next showScheduledGRView(true) runs the
        // slide-in again.
        scheduledGRViewShown = false
        accountViewModel.loadResult()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Logger.d("account fragment on view created")
        // Kept as a local so the insets listener below captures this binding directly.
        val accountBinding = binding!!
        binding!!.btnSettings.setOnClickListener(this)
        binding!!.settingsMenu.setOnClickListener(this)
        binding!!.cbEditBtn.setOnClickListener(this)
        binding!!.removeAdsMenu.setOnClickListener(this)
        binding!!.commentsMenu.setOnClickListener(this)
        binding!!.listeningLevelMenu.setOnClickListener(this)
        binding!!.faq.setOnClickListener(this)
        binding!!.recommendAppMenu.setOnClickListener(this)
        binding!!.feedbackMenu.setOnClickListener(this)
        binding!!.rateUsMenu.setOnClickListener(this)

        // The count and its label share one listener, so tapping either one behaves the same; the
        // followers pair below works the same way.
        val followingClickListener = AccountClickListener(this, 6)
        binding!!.tvFollowingCount.setOnClickListener(followingClickListener)
        binding!!.tvFollowingLabel.setOnClickListener(followingClickListener)
        val followerClickListener = AccountClickListener(this, 8)
        binding!!.tvFollowerCount.setOnClickListener(followerClickListener)
        binding!!.tvFollowerLabel.setOnClickListener(followerClickListener)
        binding!!.menuPdc.setOnClickListener(AccountClickListener(this, 9))
        binding!!.menuRecording.setOnClickListener(AccountClickListener(this, 10))

        binding!!.ivFb.setOnClickListener(AccountClickListener(this, 0))
        binding!!.ivTwitter.setOnClickListener(AccountClickListener(this, 1))
        binding!!.ivInstagram.setOnClickListener(AccountClickListener(this, 2))
        binding!!.ivYoutube.setOnClickListener(AccountClickListener(this, 3))
        binding!!.ivLinkedIn.setOnClickListener(AccountClickListener(this, 4))

        binding!!.appBarLayout.addOnOffsetChangedListener(AccountOffsetListener(this, 0))

        binding!!.llZenPlayer.setOnClickListener(AccountClickListener(this, 7))

        binding!!.ivMePhoto.setOnClickListener(this)
        binding!!.tvBio.setOnClickListener(this)
        binding!!.tvNickname.setOnClickListener(this)

        ViewCompat.setOnApplyWindowInsetsListener(accountBinding.root, AccountInsetsListener(accountBinding, 0))

        // The observers are tied to viewLifecycleOwner and removed when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        accountViewModel.getUserProfileLiveData().observe(viewLifecycleOwner, AccountDataObserver(this, 0))

        accountViewModel.getResultLiveData().observe(viewLifecycleOwner, AccountDataObserver(this, 1))

        accountViewModel.getLoadingState().observe(viewLifecycleOwner, AccountDataObserver(this, 2))

        mainViewModel.tabSelection.observe(viewLifecycleOwner, AccountDataObserver(this, 3))

        val tree = Logger.tree
        tree.tag(logTag)
        tree.d("account fragment data dirty = %b", dataDirty)
        // Registered here, after the binding and observers are ready, so events that reload the
        // profile find them in place.
        EventBus.getDefault().register(this)
        if (activity != null) {
            billingManager = LoginBroadcastHelper(requireActivity(), AccountLoginCallback(this, 0))
            billingManager!!.register()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(screenRotationEvent: ScreenRotationEvent) {
        Logger.d("ScreenRotationEvent")
        // activity!! throws if the event arrives after the fragment is detached.
        // SCREEN_ORIENTATION_USER hands orientation back to the user's rotation preference.
        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }
}
