/*
 * Shows one gift image at a time and tells a callback when it is ready for the next.
 * addSuperFanGift files a gift in the manager's per-sender queue and asks the manager for the next
 * gift, and loadView fetches its picture with Glide. A loaded image stays up three seconds, hides,
 * and 200 ms later onGifEndReadyNext fires; a failed load skips straight to the hide. Detaching
 * cancels pending runnables, hides the view, clears the queue and drops the callback.
 */
package com.elrinix.app.podcast.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.GiftSendBean
import unnamed.AppLogger
import unnamed.ImageContainerBinding
import unnamed.LiveAudioViewModel
import unnamed.SuperFanGiftManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.ArrayList

/**
 * How long a successfully loaded gift stays visible before giftViewRunnable hides it.
 */
private const val SUPER_FAN_GIFT_SHOW_TIME_MS = 3000L
/**
 * Gap between hiding one gift and asking the callback for the next: 2 * 100 gives 200 ms.
 */
private const val SUPER_FAN_GIFT_PERIOD_TIME_MS = 2 * 100L

class SuperFanGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding =
        DataBindingUtil.inflate<ImageContainerBinding>(
            LayoutInflater.from(context),
            R.layout.live_audio_super_fan_gift_view_layout, this, true
        )

    /**
     * Set by each loadView and cleared on detach; while null, readyShowNextRunnable does nothing.
     */
    private var callback: ISuperFanGiftViewShowState? = null

    /**
     * Set true as soon as loadView starts a load, before the image arrives, and false when the
     * view hides or is released.
     */
    var isShowing = false
    private val giftManager by lazy { SuperFanGiftManager(this) }
    private val liveViewModel by lazy {
        // Resolved on first use; the cast throws if the context is not an AppCompatActivity.
        ViewModelProvider(context as AppCompatActivity).get(LiveAudioViewModel::class.java)
    }
    private val giftViewRunnable by lazy {
        Runnable {
            binding.container.visibility = GONE
            isShowing = false
            // Removing first keeps at most one next-gift request pending.
            binding.container.removeCallbacks(readyShowNextRunnable)
            binding.container.postDelayed(readyShowNextRunnable, SUPER_FAN_GIFT_PERIOD_TIME_MS)
        }
    }
    private val readyShowNextRunnable by lazy {
        Runnable {
            callback?.onGifEndReadyNext()
        }
    }

    private fun hideGiftView() {
        binding.container.postDelayed(giftViewRunnable, SUPER_FAN_GIFT_SHOW_TIME_MS)
    }

    private fun releaseGiftView() {
        binding.container.removeCallbacks(giftViewRunnable)
        binding.container.removeCallbacks(readyShowNextRunnable)
        binding.container.visibility = GONE
        isShowing = false
        giftManager.getQueue().clearQueue()
        callback = null
    }

    private fun showGiftView() {
        // Drops any earlier hide so the full three seconds counts from this show.
        binding.container.removeCallbacks(giftViewRunnable)
        binding.container.visibility = VISIBLE
        hideGiftView()
    }

    fun addSuperFanGift(giftModel: GiftSendBean) {
        val queue = giftManager.getQueue()
        // The lock covers only the append; showNextGift runs outside it.
        synchronized(queue) {
            // gifts are queued per sending user
            val list = queue.queue.get(giftModel.sendUserId)
            AppLogger.debug("super fan gift queue add one gift queue list = $list")
            // The first gift from a sender creates its list; later gifts from that sender append
            // in arrival order.
            if (list == null) {
                val newList = ArrayList<GiftSendBean>()
                newList.add(giftModel)
                queue.queue.put(giftModel.sendUserId, newList)
            } else {
                list.add(giftModel)
            }
            AppLogger.debug("super fan gift queue add one gift queue = ${queue.queue}")
        }
        giftManager.showNextGift()
    }

    /**
     * True when the host Activity is finishing or destroyed; any non-Activity context gives false.
     */
    fun hasDestroyed(): Boolean {
        return if (context is Activity) {
            if ((context as Activity).isFinishing) {
                true
            } else {
                (context as Activity).isDestroyed
            }

        } else {
            false
        }
    }

    fun loadView(giftModel: GiftSendBean, callBack: ISuperFanGiftViewShowState? = null) {
        // Returning here leaves callback and isShowing as they were.
        if (hasDestroyed()) return
        callback = callBack
        // A null room manager or unknown gift id leaves gift null, so Glide is asked to load null.
        val gift = liveViewModel.getRoomManager()?.getGiftByType(giftModel.giftId)
        AppLogger.debug("super fan gift view load gift begin, gift name = ${gift?.name}, gift photo = ${gift?.photo}")
        Glide.with(context).load(gift?.photo)
            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.gift_palceholder).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    AppLogger.error("super fan gift view load gift error = $e")
                    binding.container.removeCallbacks(giftViewRunnable)
                    // Posted rather than run inline, so the hide still comes after isShowing is
                    // set true below, even if the failure is reported during into().
                    binding.container.post(giftViewRunnable)
                    // Returning false lets Glide go on to update the target as it normally would.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    AppLogger.debug("super fan gift view load gift ready")
                    // A successful load shows the view and schedules the hide and next
                    // request. A failed load hides at once and requests the next.
                    showGiftView()
                    return false
                }

            }).into(binding.imageView)
        isShowing = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseGiftView()
    }

    interface ISuperFanGiftViewShowState {
        fun onGifEndReadyNext()
    }
}
