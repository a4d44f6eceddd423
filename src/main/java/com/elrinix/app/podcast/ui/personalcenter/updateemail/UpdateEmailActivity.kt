package com.elrinix.app.podcast.ui.personalcenter.updateemail

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import kotlinx.coroutines.launch
import unnamed.ActionClickListener
import unnamed.ActivityStoreProvider3
import unnamed.BaseActivity
import unnamed.SuspendTaskLambda
import unnamed.UpdateEmailBinding

/**
 * Change the account's email (S10 row "account/email"): the current address is shown, the new
 * one and the password go to the server (ActionClickListener 27 checks them and sends the
 * request; ConnectionListener.onEmailUpdated closes the screen when it succeeded).
 */
class UpdateEmailActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 1305
    }

    lateinit var mBinding: UpdateEmailBinding

    private val model by ViewModelLazy(
        UpdateEmailViewModel::class,
        { ActivityStoreProvider3(this, 0).invoke() as androidx.lifecycle.ViewModelStore },
        { defaultViewModelProviderFactory },
        { ActivityStoreProvider3(this, 1).invoke() as androidx.lifecycle.viewmodel.CreationExtras }
    )

    fun getViewModel(): UpdateEmailViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UpdateEmailBinding.inflate(layoutInflater)
        addContentView(mBinding.root)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.change_email)
        titleBar.setListener(TitleBar.simpleListener(this, true))

        model.load(this)
        model.emailLiveData.observe(this) { email -> mBinding.emailInput.setText(email) }
        // The line above the fields: the current address (UiUpdateCollector, kind 3).
        lifecycleScope.launch { SuspendTaskLambda(26, this@UpdateEmailActivity).invoke(this) }
        mBinding.submitButton.setOnClickListener(ActionClickListener(this, 27))
    }
}
