/*
 * Shows a dialog for joining a host's fan club. It reads the host id, id tag and source flags from
 * its arguments, then gets a FanClubViewModel in onViewCreated. LiveData observers show or hide
 * the progress bar, refresh the price label from the host and own profiles, open a golden-beans
 * dialog when beans run short, and handle the join result. Each resume loads profiles if they have
 * never been loaded and re-fetches the user's own profile in the host's channel. A successful join
 * posts FanClubJoinedEvent, reloads profiles and closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import android.widget.TextView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveRoomUserProperty
import com.elrinix.app.podcast.model.json.UserProfileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class FanClubJoinFragment : BaseDialogFragment() {

    private lateinit var binding: FragmentJoinFansClubLayoutV2Binding
    lateinit var mActivateFanClubVM: FanClubViewModel

    /**
     * Defaults to 0 when the argument is absent. It is passed to the ViewModel factory together
     * with hostIdTag.
     */
    private var hostUserId: Int = 0
    private var fromLiveRoom: Boolean = true
    private var fromGlobalPostList: Boolean = false
    private lateinit var hostIdTag: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fromLiveRoom = it.getBoolean("from_live_room", true)
            fromGlobalPostList = it.getBoolean("from_global_post_list", false)
            hostUserId = it.getInt("host_user_id", 0)
            hostIdTag = it.getString("host_user_id_tag", "")
            Logger.d("from live room: $fromLiveRoom, host id = $hostUserId, host id tag = $hostIdTag")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentJoinFansClubLayoutV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Profiles are requested only while profilesLoaded is still null. Resumes after it has
        // been set do not start another load.
        if (mActivateFanClubVM.profilesLoaded.value == null) {
            mActivateFanClubVM.loadProfiles(false)
        }
        // This runs in the ViewModel's scope, so the fetch is bound to the ViewModel's lifetime
        // rather than the view's. It repeats on every resume.
        mActivateFanClubVM.viewModelScope.launch {
            userLevelDataLoader(mActivateFanClubVM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From the global post list, the ViewModel is keyed to this fragment. Otherwise it is
        // shared with the activity, so other users of the activity-scoped provider see the same
        // instance and state, and the factory arguments matter only on first creation.
        mActivateFanClubVM = if (fromGlobalPostList) {
            val hostModel = ViewModelProvider(
                this,
                ActivateFansClubViewModelFactory(hostUserId, hostIdTag, null, null, null)
            )[FanClubViewModel::class.java]
            hostModel
        } else {
            val hostModel = ViewModelProvider(
                requireActivity(),
                ActivateFansClubViewModelFactory(hostUserId, hostIdTag, null, null, null)
            )[FanClubViewModel::class.java]
            hostModel
        }

        binding.btnJoinNow.setOnClickListener(ClickHandler(this, 25))
        mActivateFanClubVM.profilesLoaded.observe(viewLifecycleOwner) {
            // A null value leaves the progress bar as it is.
            if (it == true) {
                hideProgressBar()
            } else if (it == false) {
                showProgressBar()
            }
        }
        // Both observers call the same update because the label needs the host's price, whichever
        // profile arrives first.
        mActivateFanClubVM.hostProfileInfo.observe(viewLifecycleOwner) {
            updateCurrentUserLevelView(it, binding.tvJoin)
        }
        mActivateFanClubVM.myProfileInfo.observe(viewLifecycleOwner) {
            updateCurrentUserLevelView(it, binding.tvJoin)
        }
        mActivateFanClubVM.joinResult.observe(viewLifecycleOwner) {
            handleJoinResult(it)
        }
        mActivateFanClubVM.notEnoughBeans.observe(viewLifecycleOwner) {
            if (it == true) {
                // The price falls back to 0 if the host profile has not loaded yet.
                GoldenBeansDialogHelper().show(requireActivity(), mActivateFanClubVM.hostProfileInfo.value?.user_profile?.fanClubGoldenBeanPrice ?: 0)
            }
        }
    }


    fun showProgressBar() {
        binding.pbLoading.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        binding.pbLoading.visibility = View.GONE
    }

    /** The join label shows the club's price in golden beans (the host's profile holds it). */
    private fun updateCurrentUserLevelView(info: UserProfileInfo?, label: TextView) {
        // Leaves the label untouched until a host profile with a price exists. The info argument
        // only decides whether to set the text; its contents are not read.
        val price = mActivateFanClubVM.hostProfileInfo.value?.user_profile?.fanClubGoldenBeanPrice ?: return
        if (info != null) {
            label.text = getString(R.string.fan_club_price, price.toString())
        }
    }

    /** My profile in the host's channel again (whether I am in the club now). */
    private suspend fun userLevelDataLoader(viewModel: FanClubViewModel) {
        // Without a channel id nothing is reloaded. The fetch runs on IO, and the assignment
        // happens back on viewModelScope's main dispatcher.
        val channel = viewModel.channelId() ?: return
        viewModel.myProfileInfo.value = withContext(Dispatchers.IO) { UserProfileCache.fetchUserProfileWithLiveInfo(channel, true) }
    }

    private fun handleJoinResult(result: LiveRoomUserProperty?) {
        // A null result is ignored.
        if (result == null) {
            return
        }
        // On error the message is toasted and the dialog stays open.
        if (result.error != null) {
            AppUtils2.showToast(result.error, requireContext())
            return
        }
        AppUtils2.toastResId(R.string.success, requireContext())
        EventBus.getDefault().post(FanClubJoinedEvent())
        // Reloads profiles with true before dismissing. dismissAllowingStateLoss also closes the
        // dialog when the host's state has already been saved.
        mActivateFanClubVM.loadProfiles(true)
        dismissAllowingStateLoss()
    }

}
