package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult

/**
 * Observers of the create-live page, by kind: 0 the form (its logo into the image, the upload
 * spinner hidden), 1 a logo pick request (opens the image picker, as a tap on the image does).
 */
class CreateLiveObserver(private val fragment: CreateLiveFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val form = value as CreateLiveTaskFormResult? ?: return
            fragment.binding.imgLoading.visibility = View.GONE
            Glide.with(fragment.requireContext()).load(form.defaults?.logo).into(fragment.binding.imgLive)
        } else if (value == true) {
            ClickRouter2(fragment, 3).onClick(fragment.binding.imgLive)
        }
    }
}
