/*
 * Opens the system photo picker as soon as setup ends, then loads a chosen image off the main
 * thread for cropping. onCreate inflates the layout, checks three child views, reads the request
 * code and draft id from the intent, sets the crop mode and button listeners, then launches the
 * picker. loadImage keeps one subscription in disposable, which it cancels before each new load;
 * onDestroy also cancels it. The aspect ratio fields are saved and restored across recreation.
 */
package com.elrinix.app.podcast.ui.publish

import android.widget.Toast
import rx.android.schedulers.AndroidSchedulers
import android.graphics.Bitmap
import rx.functions.Func1
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.customized.cropperimage.CropImageView
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.CallbackDispatcher
import unnamed.DispatchFunction
import unnamed.ErrorReporter
import unnamed.ImageActionClickListener
import unnamed.Logger4
import unnamed.PhotoPickCallback
import unnamed.RxFunction
import unnamed.SchedulerProvider
import rx.Subscription
import unnamed.TaskUtils
import unnamed.ValueSingle
import unnamed.ViewBindingHolder

class PickAndCropImageActivity : BaseActivity() {

    /**
     * Built from the checked views and read back through config, secondaryView and tertiaryView
     * with casts, so the constructor order must match those casts.
     */
    lateinit var mBinding: ViewBindingHolder


    /**
     * Both default to 10 and are written to and read from instance state under ASPECT_RATIO_X and
     * ASPECT_RATIO_Y.
     */
    var aspectRatioX = 10
    var aspectRatioY = 10

    lateinit var mImgPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    var bitmap: Bitmap? = null
    /**
     * -1 means the intent carried no request code, and onCreate then finishes the activity.
     */
    var requestCode = -1
    var draftId: String? = null
    var unsupportedSource = false
    var cropping = false
    /**
     * Holds the subscription for the current image load; loadImage replaces it and onDestroy
     * cancels it.
     */
    var disposable: Subscription? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before any content is set, so this runs
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_pick_and_crop_image, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.btnCancel
        // Each lookup first stores its id, so a failed lookup reports that view; for example, a
        // missing ivCrop reports R.id.ivCrop.
        val btnCancel = ViewBindings.findChildViewById<Button>(view, R.id.btnCancel)
        if (btnCancel != null) {
            id = R.id.btnChoose
            val btnChoose = ViewBindings.findChildViewById<Button>(view, R.id.btnChoose)
            if (btnChoose != null) {
                id = R.id.ivCrop
                val ivCrop = ViewBindings.findChildViewById<CropImageView>(view, R.id.ivCrop)
                if (ivCrop != null) {
                    val root = view as LinearLayout
                    mBinding = ViewBindingHolder(root, btnCancel, btnChoose, ivCrop, 3)
                    addContentView(root)
                    titleBar.visibility = View.GONE

                    requestCode = intent.getIntExtra("requestCode", -1)
                    // For example, an intent without the extra yields -1, so a toast shows and the
                    // activity finishes before the picker is launched.
                    if (requestCode == -1) {
                        AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param))
                        finish()
                        return
                    }
                    draftId = intent.getStringExtra("draftId")

                    Logger4.d("request code = %d", requestCode)
                    // With request code 6 or 4 the crop box can be dragged freely; any other code
                    // keeps a fixed ratio.
                    if (6 == requestCode || 4 == requestCode) {
                        (mBinding.config as CropImageView).setFixedAspectRatio(false)
                    } else {
                        (mBinding.config as CropImageView).setFixedAspectRatio(true)
                    }
                    (mBinding.config as CropImageView).setAspectRatio(10, 10)
                    (mBinding.secondaryView as Button).setOnClickListener(ImageActionClickListener(this, 0))
                    (mBinding.tertiaryView as Button).setOnClickListener(ImageActionClickListener(this, 1))
                    // Registration has to happen during creation, before the activity starts; the
                    // picker allows at most two items and shows images only.
                    mImgPickerLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(2), PhotoPickCallback(this))
                    mImgPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    return
                }
            }
        }
        // Reached only when one of the three lookups returns null.
        ErrorReporter.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        // Cancels a pending load, so its result is not delivered after the activity is gone.
        TaskUtils.unsubscribeQuietly(disposable)
        super.onDestroy()
    }

    /**
     * @param uri the uri of the picked image
     */
    fun loadImage(uri: Uri?) {
        // A uri with no host skips this check; a uri from this storage host sets
        // unsupportedSource, shows a toast and is not loaded.
        if (uri?.host != null) {
            if (uri.host == "com.google.android.apps.docs.storage") {
                unsupportedSource = true
                AppUtils2.showToast(this, 0, getString(R.string.unsupported_image))
                return
            }
            Logger4.d("uri = %s", uri.toString())
        }
        // Cancels any earlier load, so only the latest pick reaches the UI.
        TaskUtils.unsubscribeQuietly(disposable)
        // The mapping runs on the io scheduler. Success goes to DispatchFunction along with the
        // uri, and errors go to PhotoPickCallback, both on the main thread.
        disposable = ValueSingle(uri)
                .map(Func1<Any?, Any?> { CallbackDispatcher(this, 27).invoke(it) })
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxFunction(DispatchFunction(19, this, uri), 1), PhotoPickCallback(this))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt returns 0 when a key is absent.
        aspectRatioX = savedInstanceState.getInt("ASPECT_RATIO_X")
        aspectRatioY = savedInstanceState.getInt("ASPECT_RATIO_Y")

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("ASPECT_RATIO_X", aspectRatioX)
        outState.putInt("ASPECT_RATIO_Y", aspectRatioY)

    }

    companion object {


        /**
         * Static, so every instance shares it and it outlives the activity; JvmField exposes it to
         * Java as a plain field.
         */
        @JvmField
        var cachedBitmap: Bitmap? = null

    }
}
