/*
 * Runs one entry of the host's live room menu, chosen by kind, on the activity reached through
 * host. The menu dialog is dismissed before any branch runs, so kind 0 only closes it. Kinds 1 and
 * 3 start screens for a result, and the results return to the activity under codes 4 and 1102. The
 * last kind edits the greeting and hands the text to LiveChatActionCoroutine in the view model's
 * scope.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAdminManagementDialog
import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity
import kotlinx.coroutines.launch

/**
 * Buttons of the host's live room menu (dialog_live_menu), by kind: 0 closes the menu, 1 picks an
 * own image for the room background (request 4), 2 opens the admin list, 3 picks a background
 * theme (request 1102), 4 edits the greeting sent to new listeners. Each action closes the menu
 * first.
 */
class ActionButtonListener(
    private val host: AddMusicDialogHolder,
    private val menuDialog: VariantHolder,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = host.activity
        menuDialog.dismissDialog()
        when (kind) {
            0 -> Unit
            1 -> {
                val intent = Intent(activity, PickAndCropImageActivity::class.java)
                intent.putExtra("requestCode", 4)
                activity.startActivityForResult(intent, 4)
            }
            2 -> {
                val dialog = LiveAdminManagementDialog(activity)
                activity.adminListDialog = dialog
                dialog.show(activity.mVM)
            }
            3 -> {
                // liveTaskData or its value may be null. In that case the current theme URL extra
                // is null.
                val task = activity.mVM.liveTaskData?.value as LiveTask?
                val intent = Intent(activity, SelectLiveThemeActivity::class.java)
                intent.putExtra("channel_id", activity.liveChannelId)
                intent.putExtra("current_theme_url", task?.backgroundImage)
                activity.startActivityForResult(intent, 1102)
            }
            else -> {
                val viewModel = activity.mVM
                val task = viewModel.liveTaskData?.value as LiveTask?
                val input = EditText(activity)
                input.id = R.id.et_greeting
                input.setText(task?.greets)
                AlertDialog.Builder(activity)
                    .setTitle(R.string.live_greeting)
                    .setView(input)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        val text = input.text.toString().trim()
                        // The text is trimmed, and an empty greeting is still sent. The coroutine
                        // runs in viewModelScope, so it continues after the dialog closes and is
                        // cancelled when the view model is cleared.
                        viewModel.viewModelScope.launch { LiveChatActionCoroutine(viewModel, text, 0)() }
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }
}
