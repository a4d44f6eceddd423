/*
 * Lets the user edit the profile passed in as the user_profile extra. onCreate binds the avatar,
 * progress bar, bio and nickname views, and showProfile fills them, loading the photo through
 * Glide. For the avatar, onEditHeadIcon opens PickAndCropImageActivity with request code 3;
 * onActivityResult then checks the picked file and starts the upload coroutine. The nickname and
 * bio are edited in AlertDialogs whose buttons are handled by listener objects that hold this
 * activity. Rx requests added through addSubscription share one CompositeSubscription, which
 * onDestroy unsubscribes after dismissing the bio dialog.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.EditPdcFormData
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity
import com.elrinix.app.podcast.widget.TitleBar
import java.io.File
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.BioDismissListener
import unnamed.BioTextWatcher
import unnamed.ClickRouter
import unnamed.CircleCropTransformation
import unnamed.DeleteConfirmListener
import unnamed.DispatchingApiCallback
import unnamed.DownsampleStrategy
import unnamed.FocusRunnable
import unnamed.ImageLoadListener
import unnamed.LazyValue
import unnamed.MultiTypeHolder2
import unnamed.ProfileActionCoroutine
import unnamed.ScreenBinding
import unnamed.SocialMediaLinksDialogFragment
import unnamed.TaskUtils
import unnamed.UserProfileCache
import unnamed.AccountDataChangedEvent
import unnamed.ViewBindingHolder
import unnamed.AppGlobals2
import unnamed.Logger3
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class EditUserProfileActivity : BaseActivity() {
	/**
	 * Read from the intent in onCreate; onEditNickname and onEditBio prefill their fields from it.
	 */
	var userProfile: UserProfile? = null
	@JvmField var formData: EditPdcFormData? = null
	var bioDialog: AlertDialog? = null
	/**
	 * Absolute path of the last accepted picked image, set in onActivityResult before the upload
	 * starts.
	 */
	@JvmField var photoPath: String? = null
	/** The stored key of the uploaded photo (PdcPhotoUploadContinuation registers it with the server). */
	@JvmField var photoKey: String? = null
	lateinit var mBinding: ScreenBinding
	/**
	 * Created on first access, which happens in subscribeEvents.
	 */
	val profileCache: UserProfileCache by unnamed.LazyValue { UserProfileCache() }
	/** Not shown by this version; the bio request's failure dismisses it if set. */
	var progressDialog: AppCompatDialog? = null
	private val requests = CompositeSubscription()
	var originalName: String? = null

	public override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		userProfile = intent.getParcelableExtra("user_profile")
		// finish() does not return from onCreate: the layout is still bound, and showProfile gets
		// null, which it ignores.
		if (userProfile == null) {
			AppUtils2.showToast(this, 0, getString(R.string.invalid_param))
			finish()
		}
		val view = layoutInflater.inflate(R.layout.activity_edit_user_profile, null, false)
		// Bind the layout's views; a missing one ends in an exception naming its id
		var missingId = R.id.iv_head_icon
		mBinding = run {
			val ivHeadIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_head_icon) ?: return@run null
			missingId = R.id.pb_head_icon
			val pbHeadIcon = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_head_icon) ?: return@run null
			missingId = R.id.tvBio
			val tvBio = ViewBindings.findChildViewById<TextView>(view, R.id.tvBio) ?: return@run null
			missingId = R.id.tv_nickname
			val tvNickname = ViewBindings.findChildViewById<TextView>(view, R.id.tv_nickname) ?: return@run null
			ScreenBinding(view as LinearLayout, ivHeadIcon, pbHeadIcon, tvBio, tvNickname, 2, false)
		} ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
		addContentView(view)
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
		titleBar.init(com.elrinix.app.podcast.R.drawable.back_btn_bg, 0, com.elrinix.app.podcast.R.string.edit)
		titleBar.setListener(TitleBar.simpleListener(this, true))
		showProfile(userProfile)
	}

	/**
	 * Does nothing for null. Otherwise a null or empty bio shows the bio_empty string instead.
	 */
	fun showProfile(userProfile: UserProfile?) {
		if (userProfile != null) {
			(mBinding.secondView as TextView).setText(this.userProfile?.nickname)
			(mBinding.thirdView as ProgressBar).visibility = View.VISIBLE
			val requestManager = Glide.with(this)
			requestManager.applyDefaultRequestOptions(AppGlobals2.defaultOptions)
			// The photo is circle-cropped into the avatar view, and the placeholder is used both
			// while loading and when the load fails.
			requestManager.load(userProfile.photo)
				.circleCrop()
				.placeholder(R.mipmap.placeholder)
				.error(R.mipmap.placeholder)
				.listener(ImageLoadListener(this, 1) as RequestListener<Drawable>)
				.into(mBinding.firstView as ImageView)
			(mBinding.fourthView as TextView).text =
				if (TextUtils.isEmpty(userProfile.bio)) getString(R.string.bio_empty) else userProfile.bio
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Request code 3 is the one onEditHeadIcon uses; any other code, or a result other than
		// RESULT_OK, is ignored.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			Logger3.logDebug("requestCode = %d", requestCode)
			val path: String? = data?.getStringExtra("path")
			val imgFile = File(path ?: "")
			// A null path, or a file that does not exist, is skipped without any message.
			if (null != path && imgFile.exists()) {
				val logoSize: Long = imgFile.length()
				val logoName: String = imgFile.name
				photoPath = imgFile.absolutePath
				Logger3.logDebug("fullPath = %s", photoPath)
				Logger3.logDebug("logoSize = %d", logoSize)
				Logger3.logDebug("logoName = %s", logoName)
				// The limit is 1024 * 1024 = 1,048,576 bytes and is strict: a 819,200-byte file is
				// uploaded, while a file of exactly 1,048,576 bytes gets the max_size_1m toast.
				if (logoSize < 1024 * 1024) {
					showLoadingDialog(R.string.loading)
					// The loading dialog is shown first. The coroutine runs in lifecycleScope, so
					// it is cancelled if the activity is destroyed.
					lifecycleScope.launch { ProfileActionCoroutine(this@EditUserProfileActivity, logoName, logoSize, null, 2).invoke(this) }
				} else {
					AppUtils2.showToast(this, 0, getString(R.string.max_size_1m))
				}
			}
		}
	}

	fun subscribeEvents() {
		// The observation is kept in requests so that onDestroy ends it. The
		// AccountDataChangedEvent then goes to every subscriber of the default EventBus.
		addSubscription(profileCache.observeProfile(DispatchingApiCallback(this, 3)))
		EventBus.getDefault().post(AccountDataChangedEvent())
	}

	override fun onDestroy() {
		// Dismissing the bio dialog here keeps its window from outliving the activity.
		bioDialog?.dismiss()
		// Once unsubscribed, CompositeSubscription immediately unsubscribes anything added to it
		// later.
		requests.unsubscribe()
		super.onDestroy()
	}

	fun onSocialMedia(view: View) {
		SocialMediaLinksDialogFragment().show(supportFragmentManager, "edit_social_links")
	}

	fun onEditHeadIcon(view: View?) {
		val intent = Intent(this, PickAndCropImageActivity::class.java)
		intent.putExtra("requestCode", 3)
		startActivityForResult(intent, 3)
	}

	fun onEditNickname(view: View?) {
		val inflated = MultiTypeHolder2.inflate(layoutInflater)
		inflated.secondary.let {
			// A single line prefilled with the current nickname, with the cursor at its end (0
			// when there is no nickname) and Done as the keyboard action.
			it.setSingleLine(true)
			it.setText(userProfile?.nickname)
			it.setSelection(userProfile?.nickname?.length ?: 0)
			it.setImeOptions(EditorInfo.IME_ACTION_DONE)
			it.setHint(getString(R.string.modify_nickname))
		}

		val builder = AlertDialog.Builder(this)
		builder.setTitle(R.string.modify_nickname).setView(inflated.primary)
			.setNegativeButton(R.string.cancel, null as DialogInterface.OnClickListener?)
		builder.setPositiveButton(
			R.string.ok, DeleteConfirmListener(
				1,
				inflated,
				this
			)
		)
		builder.show()
	}

	fun onEditBio(view: View?) {
		val dialogView = layoutInflater.inflate(R.layout.profile_dialog_bio, null, false)
		// Bind the dialog's views; a missing one ends in an exception naming its id
		var missingId = R.id.btn_done
		val inflated: ViewBindingHolder = run {
			val btnDone = ViewBindings.findChildViewById<Button>(dialogView, R.id.btn_done) ?: return@run null
			missingId = R.id.clBio
			ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.clBio) ?: return@run null
			missingId = R.id.et_bio
			val etBio = ViewBindings.findChildViewById<EditText>(dialogView, R.id.et_bio) ?: return@run null
			missingId = R.id.tvBioTitle
			ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvBioTitle) ?: return@run null
			missingId = R.id.tv_cur_length
			val tvCurLength = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv_cur_length) ?: return@run null
			ViewBindingHolder(dialogView as ConstraintLayout, btnDone, etBio, tvCurLength, 27)
		} ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
		(inflated.tertiaryView as EditText).let {
			// FocusRunnable is posted to run 100 ms later on the field.
			it.postDelayed(FocusRunnable(it, 0), 100)
			// The watcher is added before the bio is set, so prefilling the text also reaches it.
			it.addTextChangedListener(BioTextWatcher(inflated, this, 0))
			if (!TextUtils.isEmpty(userProfile?.bio)) {
				it.setText(userProfile?.bio)
				it.setSelection(it.text.length)
			}
			(inflated.secondaryView as Button).setOnClickListener(ClickRouter(4, inflated, this))
		}
		val builder: AlertDialog.Builder = AlertDialog.Builder(this)
			.setView(dialogView)
			.setOnDismissListener(BioDismissListener(this, inflated))
		// Kept in bioDialog so that onDestroy can dismiss it; BioDismissListener is told when the
		// dialog is dismissed.
		bioDialog = builder.create()
		bioDialog?.show()
	}

	/** The screen's requests (rx), unsubscribed when it closes. */
	fun addSubscription(request: Subscription?) {
		// A null request is skipped.
		request?.let { requests.add(it) }
	}

	companion object {
		const val DEFAULT_FLAG = 0
	}
}
