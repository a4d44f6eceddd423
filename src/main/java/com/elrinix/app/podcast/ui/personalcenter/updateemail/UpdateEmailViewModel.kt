package com.elrinix.app.podcast.ui.personalcenter.updateemail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrinix.app.podcast.R
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.TokenStorage

/** The update-email screen's state: the account's current email and the line that shows it. */
class UpdateEmailViewModel : ViewModel() {
    @JvmField
    val emailLiveData = MutableLiveData<String?>()

    val state = MutableStateFlow("")

    /** The current email is the one the stored sign-in carries. */
    fun load(context: Context) {
        val email = TokenStorage.readTokenFromMmkv(context)?.email
        emailLiveData.value = email
        state.value = if (email.isNullOrEmpty()) "" else context.getString(R.string.current_email_fmt, email)
    }
}
