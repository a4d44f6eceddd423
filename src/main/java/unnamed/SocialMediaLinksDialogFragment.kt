/*
 * Bottom sheet for editing five social media handles held in the activity-scoped
 * ImageProgressViewModel. On view creation it fetches the user's profile on the IO dispatcher and
 * copies its links into the handles, and tapping the text view sends all five handles back to the
 * server. Both calls run in lifecycleScope with failures turned into null, and
 * SettingsResultHandler reports the busy state and the save result.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.CustomBottomSheetDialogFragment

class SocialMediaLinksDialogFragment : CustomBottomSheetDialogFragment() {

    lateinit var binding: ImageProgressBinding
    private val viewModel by activityViewModels<ImageProgressViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Delegates to the parent's overload so the sheet uses the BottomSheetDialogFragment
        // style.
        return onCreateDialog(savedInstanceState, R.style.BottomSheetDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.edit_social_media_links, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(this.viewModel)
        // The fragment itself, not its view lifecycle, drives the binding's LiveData updates.
        binding.lifecycleOwner = this

        binding.imageView.setOnClickListener {
            // Choosing the image stores this asset URL in the shared view model and closes the
            // sheet.
            viewModel.setImage("file:///android_asset/images/logo.png")
            dismiss()
        }

        binding.textView.setOnClickListener {
            viewModel.setProgress(0)
            val vm = viewModel
            // Kind 0 gets true before the request and false after it ends, whether it succeeded or
            // failed.
            SettingsResultHandler(this, 0).invoke(true)
            lifecycleScope.launch {
                // The handles are read when the IO block runs, and an exception or a missing body
                // leaves bean null.
                val bean = withContext(Dispatchers.IO) { runCatching { ApiClient.getService().reqChangeSocialMediaLink(vm.facebookHandle.value,
                    vm.twitterHandle.value, vm.instagramHandle.value, vm.youtubeHandle.value, vm.linkedInHandle.value).execute().body() }.getOrNull() }
                SettingsResultHandler(this@SocialMediaLinksDialogFragment, 0).invoke(false)
                // Kind 1 receives the response bean, which may be null.
                SettingsResultHandler(this@SocialMediaLinksDialogFragment, 1).invoke(bean)
            }
        }
        // The fields start from the links the server holds for this user; the bar shows until they come.
        lifecycleScope.launch {
            val links = withContext(Dispatchers.IO) { runCatching { ApiClient.getService().requestUserProfile(0, null).execute().body()?.socialMediaLinks }.getOrNull() }
            SettingsResultHandler(this@SocialMediaLinksDialogFragment, 0).invoke(false)
            // With no links, the fields keep whatever they held.
            links?.let { viewModel.facebookHandle.value = it.facebookUserName; viewModel.twitterHandle.value = it.twitterUsername
                viewModel.instagramHandle.value = it.instagramUsername; viewModel.youtubeHandle.value = it.youtubeUsername; viewModel.linkedInHandle.value = it.linkedinUsername }
        }

        viewModel.getImageData().observe(this) { image ->
            Logger.debug("getImageData $image");
        }

        viewModel.progressData.observe(this) {
            Logger.debug("onProgress $it");
        }
    }
}
