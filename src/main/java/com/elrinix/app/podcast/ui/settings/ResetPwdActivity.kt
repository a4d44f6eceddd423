/*
 * Builds the change-password screen by inflating activity_reset_pwd and binding it to a
 * ResetPasswordViewModelB from ViewModelProvider. It also wires two click listeners and three
 * observers. The model is handed to the binding so the layout works on its fields. The observers
 * react to its message, resultData and loadingFlag for as long as the activity lives.
 */
package com.elrinix.app.podcast.ui.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.ActivityResetPwdBinding
import unnamed.BaseActivity
import unnamed.ResetPasswordViewModelB
import unnamed.ResetPwdClickListener
import unnamed.ResetPwdObserver

/**
 * Change password (users/changePassword): the current password and the new one twice.
 * ResetPwdClickListener checks and sends them; ResetPwdObserver shows the messages and the answer.
 */
class ResetPwdActivity : BaseActivity() {
    @JvmField
    var viewModel: ResetPasswordViewModelB? = null

    lateinit var binding: ActivityResetPwdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_reset_pwd, null, false)
        binding = ActivityResetPwdBinding(view, null)
        addContentView(view)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.change_password)
        titleBar.setListener(TitleBar.simpleListener(this, true))
        val model = ViewModelProvider(this)[ResetPasswordViewModelB::class.java]
        viewModel = model
        // The lifecycle owner must be set so that LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.setViewModel(model)
        binding.btnSubmit.setOnClickListener(ResetPwdClickListener(this, 0))
        binding.tvForgetPwd.setOnClickListener(ResetPwdClickListener(this, 1))
        model.message.observe(this, ResetPwdObserver(this, 0))
        model.resultData.observe(this, ResetPwdObserver(this, 1))
        // True shows the loading indicator; false or null hides it.
        model.loadingFlag.observe(this) { loading ->
            if (loading == true) showLoading(R.string.loading) else hideLoading()
        }
    }

    companion object {
        @JvmField
        val stable = 0

        @JvmField
        val INIT_MARKER = 0
    }
}
