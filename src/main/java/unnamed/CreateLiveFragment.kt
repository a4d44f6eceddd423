/*
 * Sets up a live session screen that shares its view model with the parent fragment and routes six
 * buttons through one click class, selected by index. The viewModel field is assigned in
 * onViewCreated, so result handling depends on the view having been created. A picked image is
 * previewed at once with Glide. Its upload then runs on a background scheduler and reports back on
 * the main thread, and the subscription is handed to the view model.
 */
package unnamed

import rx.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrinix.app.podcast.R
import java.io.File
import java.util.Objects

class CreateLiveFragment : Fragment() {

    lateinit var binding: CreateLiveBinding
    lateinit var viewModel: LiveRoomViewModel
    @JvmField val lazyValue = LazyValue(StateFactory(28))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = this.arguments

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_create_live_main,
            container,
            false)
        // Lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 5 with RESULT_OK is handled as an image pick.
        if(requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // Null when there is no intent or no "path" extra.
            val path = data?.getStringExtra("path");
            Logger4.d("selected image result = %s", data)
            // An empty path never exists, so a missing extra is skipped below
            val file = File(path.orEmpty())
            if (path != null && file.exists()) {
                val logoFileName = file.name
                val logoFilePath = file.absolutePath
                val logoFileLength = file.length()
                Logger4.d("logo size = %d", logoFileLength)
                Logger4.d("logo path = %s", logoFilePath)

                // The image is shown locally before any upload, so the preview appears even if the
                // upload later fails.
                Glide.with(requireContext())
                    .load(File(path))
                    .into(binding.imgLive)
                binding.imgLoading.visibility = View.VISIBLE

                // The upload starts only if liveInfo already holds a value.
                viewModel.liveInfo.value?.also {
                    // A mutable holder passed into the upload task, which shares it with that
                    // task.
                    val uploaded = Ref.ObjectRef<Any?>()
                    viewModel.loading().value = true
                    // map runs on the background scheduler set by subscribeOn. Success goes to the
                    // create callback and errors go to the error callback, both on the main
                    // thread.
                    ValueSingle(0)
                        .map { TaggedUiCallback(LogoUploadTask(viewModel, logoFileName, logoFileLength, uploaded, logoFilePath), 9).callForResult(it) }
                        .subscribeOn(SchedulerProvider.instance().background)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TaggedUiCallback(LiveCreateCallback(viewModel, 2), 10), LiveErrorCallback(viewModel, 0))
                        .also {
                            // The subscription is handed to the view model rather than kept by the
                            // fragment.
                            viewModel.addDisposable(it)
                        }
                }
            }

        } else {
            Toast.makeText(context, R.string.invalid_param, Toast.LENGTH_SHORT).show()
        }
        // The superclass receives every result, handled here or not.
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment throws if this fragment is not nested, and the parent's view model
        // is shared with it.
        viewModel = ViewModelProvider(requireParentFragment()).get(LiveRoomViewModel::class.java)
        binding.setViewModel(viewModel)

        // The two observers use the same callback class with indices 0 and 1 to select their
        // actions.
        viewModel.liveInfo.observe(viewLifecycleOwner, LiveDataObserver(CreateLiveTaskCallback(this, 0), 15))

        viewModel.pickLogoRequest.observe(viewLifecycleOwner, LiveDataObserver(CreateLiveTaskCallback(this, 1), 15))

        // Indices 0 to 5 select which action each button triggers.
        binding.btnActionEnd.setOnClickListener(ClickRouter2(this, 0))
        binding.btnActionStart.setOnClickListener(ClickRouter2(this, 1))
        binding.btnStartLater.setOnClickListener(ClickRouter2(this, 2))
        binding.imgLive.setOnClickListener(ClickRouter2(this, 3))
        binding.btnActionBack.setOnClickListener(ClickRouter2(this, 4))
        binding.btnActionPreview.setOnClickListener(ClickRouter2(this, 5))
    }

}
