/*
 * Handles clicks on the crop screen's buttons. The quit action cancels and closes the activity.
 * Any other action does one of three things: relaunches the image picker, saves the cropped image,
 * or shows a toast. To save, it takes the crop view's bitmap, names a cache file from the
 * activity's request code and writes a JPEG, with a size-limited loop for code 6. It then returns
 * the file path in a "path" extra with RESULT_OK. The listener reads and changes the activity's
 * unsupportedSource, cropping and bitmap fields, so their values at click time decide the branch.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.customized.cropperimage.CropImageView
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

/**
 * Only ACTION_QUIT (0) is handled specially; every other action value takes the confirm branch.
 */
class ImageActionClickListener(
    val activity: PickAndCropImageActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_QUIT -> {
                // The user quits cropping.
                activity.setResult(Activity.RESULT_CANCELED, null)
                activity.finish()
            }

            else -> {
                if (activity.unsupportedSource) {
                    // The flag is cleared before launching, so the next click goes to the crop or
                    // toast branch unless the activity sets the flag again.
                    activity.unsupportedSource = false
                    activity.mImgPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else if (activity.cropping) {
                    try {
                        // The cropped result replaces activity.bitmap, which the save step below
                        // reads with a non-null assertion.
                        activity.bitmap = (activity.mBinding.config as CropImageView).croppedImage
                    } catch (ex: IllegalArgumentException) {
                        Logger3.error("picture error: %s", ex)
                        AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.invalid_picture))
                        // The activity finishes without calling setResult here, so nothing is
                        // written and no path is returned.
                        activity.finish()
                        return
                    }

                    // Save the cropped Bitmap to a private file and then finish Activity.
                    val path: File
                    val intent: Intent
                    val directory = activity.externalCacheDir
                    // The prefix depends on the request code, and codes 1 and 3 share one. The
                    // millisecond suffix keeps repeated saves from reusing a name. For example,
                    // code 4 at time 12345 gives "live_bg_logo_12345.jpg".
                    when (activity.requestCode) {
                        1 -> path = File(directory, "pdc_logo_" + System.currentTimeMillis() + ".jpg")
                        2 -> path = File(directory, activity.draftId + System.currentTimeMillis() + ".jpg")
                        3 -> path = File(directory, "pdc_logo_" + System.currentTimeMillis() + ".jpg")
                        4 -> path = File(directory, "live_bg_logo_" + System.currentTimeMillis() + ".jpg")
                        5 -> path = File(directory, "create_live_logo_" + System.currentTimeMillis() + ".jpg")
                        6 -> path = File(directory, "live_msg_img_" + System.currentTimeMillis() + ".jpg")
                        else -> path = File(directory, "img_selected_" + System.currentTimeMillis() + ".jpg")
                    }

                    Logger3.debug("save cropped request code = %d, image path = %s", activity.requestCode, path.absolutePath)

                    val originalBitmap = activity.bitmap!!
                    // Live message images (code 6) go through the size-capped loop. All other
                    // codes are written once at fixed quality 50, with no size limit.
                    if (activity.requestCode == 6) {
                        compressForMessage(originalBitmap, path)
                    } else {
                        val outputFile = File(path.absolutePath)
                        val out: FileOutputStream? = try {
                            FileOutputStream(outputFile)
                        } catch (e: FileNotFoundException) {
                            Logger3.error("error: %s", e)
                            // If the file cannot be opened, the activity finishes without setting
                            // a result.
                            activity.finish()
                            return
                        }
                        if (out != null) {
                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                            try {
                                out.flush()
                            } catch (e: IOException) {
                                // Flush and close errors are only logged, so the path below is
                                // still returned after them.
                                Logger3.error("error: %s", e)
                            } finally {
                                try {
                                    out.close()
                                } catch (e: IOException) {
                                    Logger3.error("error: %s", e)
                                }
                            }
                        }
                    }

                    // Write back the path of private file back to source activity.
                    intent = Intent()
                    // The caller reads the saved file's absolute path from the "path" extra.
                    intent.putExtra("path", path.absolutePath)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    // Neither picking nor cropping is active, so the activity stays open and only
                    // the toast appears.
                    Toast.makeText(
                        activity,
                        R.string.no_picture_selected,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // Compresses an image for a live message, shrinking it step by step until it fits in 26KB.
    private fun compressForMessage(originalBitmap: Bitmap, outputFile: File) {
        val maxSize = 26 * 1024 // 26KB

        var currentBitmapToCompress: Bitmap = originalBitmap
        // Quality drops by 10 each round with a floor of 10: 70, 60, 50, 40, 30, 20, 10, 10 and so
        // on.
        var quality = 70 // Initial quality
        // This is a cumulative factor, so after n rounds it is 0.9^n. It falls below 0.1 after 22
        // rounds (0.9^22 is about 0.098).
        var scale = 1.0f
        val minScaleDimension = 100 // Minimum width/height to try before giving up

        try {
            // The loop ends only through one of three breaks or an exception. Each break follows a
            // write of the current best bitmap.
            while (true) {
                val compressedBytes = ByteArrayOutputStream()
                // Compressing to memory first measures the size without touching the output file.
                currentBitmapToCompress.compress(Bitmap.CompressFormat.JPEG, quality, compressedBytes)
                val currentSize = compressedBytes.size().toLong()
                compressedBytes.close()

                Logger3.debug("Trying with scale " + String.format("%.2f", scale) + ", size: " + currentSize / 1024 + "KB for " + outputFile.absolutePath)

                if (currentSize <= maxSize) {
                    writeBitmap(currentBitmapToCompress, outputFile, quality, "Error writing final bitmap to file: %s") {
                        Logger3.debug("Saved " + outputFile.absolutePath + ", final size: " + outputFile.length() / 1024 + "KB, scale: " + String.format("%.2f", scale))
                    }
                    break // Successfully compressed
                }

                // Not small enough, try to reduce further
                if (currentBitmapToCompress.width <= minScaleDimension || currentBitmapToCompress.height <= minScaleDimension || scale < 0.1f) {
                    // At this point the bitmap has reached the dimension or scale floor, so it is
                    // saved even though it is still over 26KB.
                    Logger3.warn("Reached minimum dimension or scale limit for " + outputFile.absolutePath + ". Current size: " + currentSize / 1024 + "KB still exceeds maxSize (26KB). Saving current best.")
                    writeBitmap(currentBitmapToCompress, outputFile, quality, "Error writing best effort bitmap to file: %s") // Save the smallest effort
                    break
                }

                scale *= 0.9f
                quality = max(quality - 10, 10) // Also reduce quality, minimum 10

                // Sizes come from the original times the cumulative scale. For example, 1000x800
                // after two rounds (scale 0.81) gives 810x648.
                val newWidth = (originalBitmap.width * scale).toInt()
                val newHeight = (originalBitmap.height * scale).toInt()

                if (newWidth <= 0 || newHeight <= 0) {
                    Logger3.warn("Scaled dimensions too small, stopping for " + outputFile.absolutePath + ".")
                    // At the first step the original bitmap is saved
                    writeBitmap(
                        if (scale / 0.9f == 1.0f) originalBitmap else currentBitmapToCompress,
                        outputFile,
                        quality,
                        "Error writing bitmap before invalid scale: %s"
                    )
                    break
                }

                val matrix = Matrix().apply { setScale(scale, scale) }
                // The original is never recycled because it is activity.bitmap. Only intermediate
                // copies made by this loop are freed.
                if (currentBitmapToCompress != originalBitmap && !currentBitmapToCompress.isRecycled) {
                    currentBitmapToCompress.recycle() // Recycle intermediate scaled bitmap if it was created in the loop
                }
                // Always scale from the original bitmap
                currentBitmapToCompress = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
            }
        } catch (e: FileNotFoundException) {
            Logger3.error("File not found for saving bitmap: %s", e.message)
        } catch (e: Exception) {
            // Any other failure deletes a partly written file and saves the unscaled original at
            // whatever quality the loop had reached.
            Logger3.error("Error during bitmap processing for " + outputFile.absolutePath + ": %s", e.message)
            // Fall back to saving the original bitmap
            if (outputFile.exists()) outputFile.delete()
            writeBitmap(
                originalBitmap,
                outputFile,
                quality,
                "Error saving original bitmap after an error: %s",
                "Error closing FileOutputStream after saving original: %s"
            ) {
                Logger3.debug("Saved original bitmap due to error during resizing for " + outputFile.absolutePath + ".")
            }
        } finally {
            // This frees the last intermediate copy, including one that was just written to the
            // file.
            if (currentBitmapToCompress != originalBitmap && !currentBitmapToCompress.isRecycled) {
                currentBitmapToCompress.recycle()
            }
        }
    }

    // Helper method to write a bitmap to a file with given quality; write and close errors are logged with the given messages
    private fun writeBitmap(
        bitmap: Bitmap,
        outputFile: File,
        quality: Int,
        writeErrorMessage: String,
        closeErrorMessage: String = "Error closing FileOutputStream: %s",
        onWritten: () -> Unit = {}
    ) {
        // The stream starts as null so the finally block can skip close when the constructor
        // throws.
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(outputFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            out.flush()
            // The callback runs only after both compress and flush complete without an exception.
            onWritten()
        } catch (e: IOException) {
            // The caller's message is used as the format, with the exception message as its
            // argument.
            Logger3.error(writeErrorMessage, e.message)
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    Logger3.error(closeErrorMessage, e.message)
                }
            }
        }
    }

    companion object {
        /**
         * This value makes the listener cancel instead of saving.
         */
        private const val ACTION_QUIT = 0
    }
}
