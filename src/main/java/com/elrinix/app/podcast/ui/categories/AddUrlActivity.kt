package com.elrinix.app.podcast.ui.categories

import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import unnamed.AddUrlBinding
import unnamed.AddUrlKeyListener
import unnamed.AddUrlTask
import unnamed.ApiClient
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.ClickHandler
import unnamed.Logger4
import unnamed.MultiTextWatcher
import unnamed.CoroutineTask2

/**
 * Subscribe by feed address (from the following menu, the old search, or an open-feed link whose
 * address is the link's url parameter): the address goes to podcasts/addUrl, and the podcast it
 * answers with is followed and opens. An address on the clipboard is offered (AddUrlTask 1).
 */
class AddUrlActivity : BaseActivity(), TitleBar.TitleClickListener {
    companion object {
        const val STABILITY = 0
        const val DEFAULT_ZERO = 0
    }

    lateinit var binding: AddUrlBinding

    /** Follows the added feed's podcast (PodcastDataLoader kind 0 reads it). */
    @JvmField val followManagerLazy = unnamed.LazyValue { unnamed.PodcastFollowManager() }

    /** The podcast lookups of an address sent from a link (CoroutineTask2 kind 0). */
    @JvmField val viewModel: Lazy<unnamed.AddUrlViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddUrlBinding.inflate(layoutInflater)
        addContentView(binding.root)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.add_feed_url)
        titleBar.showTvRightBtn(R.string.add)
        titleBar.setListener(this)
        binding.urlInput.addTextChangedListener(MultiTextWatcher(this, 1))
        binding.urlInput.setOnKeyListener(AddUrlKeyListener(this))
        binding.clearButton.setOnClickListener(ClickHandler(this, 1))

        val link = intent.data
        val url = link?.getQueryParameter("url") ?: link?.toString()
        if (!url.isNullOrEmpty()) {
            // An address from a link is sent at once.
            binding.urlInput.setText(url)
            binding.urlInput.post(AddUrlTask(this, 0))
        } else {
            binding.urlInput.post(AddUrlTask(this, 1))
            binding.urlInput.post(AddUrlTask(this, 2))
        }
    }

    override fun onLeftBtnClick(view: View?) {
        finish()
        AppUtils2.overrideExitTransition(this)
    }

    /** Sends the typed address; an address that is no web address is refused. */
    override fun onRightBtnClick(view: View?) {
        val url = binding.urlInput.text.toString().trim()
        if (!URLUtil.isNetworkUrl(url)) {
            AppUtils2.toastResId(R.string.invalid_feed_url, this)
            return
        }
        showLoadingDialog(R.string.loading)
        addDisposable(
            ApiClient.getService().addUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    dismissLoadingDialog()
                    when {
                        result == null -> AppUtils2.toastResId(R.string.failed_try_again_later, this)
                        result.error != null -> showInfoDialog(result.error)
                        // The feed's podcast: its info, followed, its page (CoroutineTask2 0).
                        else -> lifecycleScope.launch { CoroutineTask2(this@AddUrlActivity, result.pdcId, result.idTag, 0).invoke(null) }
                    }
                }, { error ->
                    Logger4.error("error: %s", error)
                    dismissLoadingDialog()
                    AppUtils2.toastResId(R.string.network_error_try_again, this)
                })
        )
    }
}
