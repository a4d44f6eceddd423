package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The social links sheet's state: the five handles its layout binds two-way (edit_social_media_links
 * through SocialLinksEditBinding), and the image and progress the sheet sets and logs.
 */
class ImageProgressViewModel : ViewModel() {
    @JvmField val facebookHandle = MutableLiveData<String?>()
    @JvmField val instagramHandle = MutableLiveData<String?>()
    @JvmField val linkedInHandle = MutableLiveData<String?>()
    @JvmField val twitterHandle = MutableLiveData<String?>()
    @JvmField val youtubeHandle = MutableLiveData<String?>()
    @JvmField val progressData = MutableLiveData<Int>()
    private val imageData = MutableLiveData<String?>()

    fun getImageData(): MutableLiveData<String?> = imageData

    fun setImage(url: String?) {
        imageData.value = url
    }

    fun setProgress(progress: Int) {
        progressData.value = progress
    }
}
