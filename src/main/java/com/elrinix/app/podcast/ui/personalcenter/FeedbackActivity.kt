/*
 * Collects a feedback message typed by the user and sends it with FeedbackSender from a coroutine
 * tied to the activity's lifecycle. When the call returns, the reply is shown in a dialog. A
 * successful send closes the screen once OK is tapped. onCreate inflates the binding before
 * setupViews, so the submit listener can read the text field.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import unnamed.ActivityFeedbackBinding
import unnamed.BaseActivity
import unnamed.FeedbackSender
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedbackBinding

    private fun setupTitleBar() {
        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.feedback_title)
        titleBar.setListener(TitleBar.simpleListener(this, true))
    }

    private fun setupViews() {
        setupTitleBar()

        binding.btnSubmit.setOnClickListener { _ ->
            val msg = binding.etFeedback.text.toString()
            // An empty field sends nothing and shows no dialog, but whitespace-only text passes
            // this check and is sent.
            if (msg.isNotEmpty()) {
                val vm = FeedbackSender()
                // lifecycleScope cancels the send if the activity is destroyed, and then no dialog
                // is shown on a finished activity.
                lifecycleScope.launch {
                    vm.sendFeedback(msg, Dispatchers.IO).let { response ->
                        val builder = AlertDialog.Builder(this@FeedbackActivity)
                        // The server's message is shown on success, and the error text is shown
                        // otherwise.
                        builder.setMessage(if (response.error == null)
                            response.msg
                        else
                            response.error
                        )
                        builder.setTitle(R.string.message_title)
                        builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            // The screen only closes after a successful send, so after an error
                            // the typed text stays in the field for another try.
                            if (response.error == null) {
                                onBackPressed()
                            }
                        }
                        builder.create().show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be assigned before setupViews, because the click listener reads
        // binding.etFeedback.
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        addContentView(binding.root)
        setupViews()
    }
}
