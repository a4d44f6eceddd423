/*
 * Watches the upload view model's uri while the activity is at least started, and for each new
 * non-null value prepares generation state and opens a confirmation dialog; a null value clears
 * the memory of the last uri shown.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.ui.ai.AiUploadActivity

private suspend fun AiUploadActivity.collectAiUploadStart() {
    // Declared outside repeatOnLifecycle, so it keeps its value when collection restarts after a
    // stop, and a uri that was already shown opens no second dialog.
    var shownUri: Any? = null
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        aiUploadViewModel.uri.collect { uri ->
            if (uri == null) {
                shownUri = null
                return@collect
            }
            if (uri == shownUri) return@collect
            shownUri = uri
            aiUploadViewModel.cloneGenerateSelected()
            // Each newly seen non-null uri shows a dialog. Confirming sets the action before starting
            // generation.
            val fg = AiUploadFragment(
                onConfirm = { _, _ ->
                    aiUploadViewModel.setGenerateAction()
                    aiUploadViewModel.startGenerate()
                },
                onDismiss = { aiUploadViewModel.onBackPressed() }
            )
            fg.show(supportFragmentManager, "UploadAiFragment")
        }
    }
}
