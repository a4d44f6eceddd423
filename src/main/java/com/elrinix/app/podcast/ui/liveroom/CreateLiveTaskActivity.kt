/*
 * Screen for setting up a live broadcast: the user fills in title, notice, category, visibility,
 * explicit flag, logo and an optional scheduled start time, and submits the form to
 * LiveRoomViewModel. The view model's LiveData drive the flow: formResult fills the form or
 * redirects to a room that is already live, createTaskResult either lists a scheduled task or asks
 * to start the show, and startLiveShowResult opens the live room. Form edits are written straight
 * into formResult's defaults object, which the view model holds as shared state. onCreate sets up
 * views, then observers, then the service binding, so viewModel exists before any callback reads
 * it.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.Logger4
import com.elrinix.app.podcast.R
import unnamed.AccountRepository
import com.elrinix.app.podcast.live.LivecastService
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult
import unnamed.BaseActivity
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import com.elrinix.app.podcast.ui.customized.BottomMenuDialog
import com.elrinix.app.podcast.ui.customized.LiveCategoryMenuDialog
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity
import unnamed.AppUtils2
import unnamed.LivecastBinder
import unnamed.LiveRoomViewModel
import unnamed.LiveRoomLauncher
import unnamed.StatusBarHelper
import com.elrinix.app.podcast.widget.TitleBar
import kotlinx.android.synthetic.main.activity_create_live_task.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

/*
 * Create live task activity
 */

class CreateLiveTaskActivity : BaseActivity() {
    /**
     * Named companion so Java callers can use CreateLiveTaskLauncher.start(context); it starts the
     * activity with no extras.
     */
    companion object CreateLiveTaskLauncher {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, CreateLiveTaskActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Lazy because getString needs the activity's resources; index 0 is the public label and index
     * 1 the unlisted label, matching the values modeIndex takes.
     */
    @get:JvmName("visibilityOptionsValue") private val visibilityOptions by lazy {
        arrayOf(getString(R.string.live_public), getString(R.string.live_unlisted))
    }

    private val datePattern = "yyyy-MM-dd"
    private val timePattern = "HH:mm"

    /**
     * Both formatters use the device's default locale and time zone and render the same pubDate
     * object, so the date and time fields always agree.
     */
    private var dateFormat = SimpleDateFormat(datePattern)
    private var timeFormat = SimpleDateFormat(timePattern)

    /**
     * Holds the chosen publish moment; the reference never changes, but the Date is changed in
     * place by the date and time pickers, so every reader sees the latest choice.
     */
    private val pubDate = Date(System.currentTimeMillis())

    // the logo local file and file size
    private var logoFileName: String? = null
    /**
     * Path and size are kept together with the name and passed together to uploadLogo once a
     * picked image is confirmed to exist.
     */
    private var logoFilePath: String? = null
    private var logoFileSize = 0L

    private var serviceConnection : ServiceConnection? = null

    private lateinit var viewModel: LiveRoomViewModel

    private var categoryDialog: BottomMenuDialog? = null
    private var visibilityDialog: BottomMenuDialog? = null
    private var alertDialog: AlertDialog? = null

    /**
     * Visibility choice from the bottom dialog: 0 for public, any other value for unlisted; it
     * indexes visibilityOptions and picks the hint text.
     */
    private var modeIndex: Int = 0

    /**
     * Binds with flags 0, so the binding does not create LivecastService; it connects only if the
     * service is already running or is started elsewhere.
     */
    private fun bindLiveService() {
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                Logger4.e("live service is connected: $binder")
                (binder as LivecastBinder).liveManager
                // Tells the view model the live service is ready, so viewModel must be assigned
                // before bindLiveService runs.
                viewModel.onLiveServiceConnected()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                Logger4.d("live service is disconnected.")
            }
        }

        val service = Intent(this, LivecastService::class.java)
        bindService(service, serviceConnection!!, 0)
    }

    private fun getVisibilityOptions(): Array<String> = visibilityOptions

    private fun observeViewModel() {
        // Scoped to this activity, so the same instance survives rotation and keeps the typed form
        // data in formResult.
        viewModel = ViewModelProvider(this).get(LiveRoomViewModel::class.java)

        viewModel.loading.observe(this, Observer { loading ->
            if (loading == true)
                showLoadingDialog(R.string.loading)
            else
                dismissLoadingDialog()
        })

        // A form result either has an error, which is shown as a toast, or has no error and
        // branches on isLive; isLive null, or true without both ids, leaves the form unchanged.
        viewModel.formResult.observe(this, Observer { createLiveTaskFormResult ->
            if (createLiveTaskFormResult != null && createLiveTaskFormResult.error == null) {
                Logger4.e("have one exist living room: %b", createLiveTaskFormResult.isLive)
                when {
                    createLiveTaskFormResult.isLive == false ->
                        applyFormDefaults(createLiveTaskFormResult)

                    createLiveTaskFormResult.isLive == true &&
                            createLiveTaskFormResult.liveTaskId != null &&
                            createLiveTaskFormResult.channelId != null -> {
                        // still have a living room, go to the room and exit this activity
                        LiveRoomLauncher.openLiveRoomSimple(
                            this, null, createLiveTaskFormResult.liveTaskId!!,
                            createLiveTaskFormResult.channelId!!, true
                        )
                        finish()
                    }
                }
            } else if (createLiveTaskFormResult?.error != null) {
                AppUtils2.showToast(createLiveTaskFormResult.error, this)
            }
        })

        // Fires after createLiveTask; a null value is ignored and an error is shown without
        // leaving the screen.
        viewModel.createTaskResult.observe(this, Observer { createLiveTaskResult ->
            Logger4.e("create live task result = $createLiveTaskResult")
            if (createLiveTaskResult == null)
                return@Observer

            if (createLiveTaskResult.error != null) {
                AppUtils2.showToast(createLiveTaskResult.error, this)
                return@Observer
            }

            createLiveTaskResult.let { result ->
                val profile = AccountRepository.loadUserProfileInfo(0, "")
                // If the loaded profile has no live room yet, the account data is refreshed so it
                // can pick up the room this task created.
                if (profile != null && profile.liveRoom == null)
                    AccountRepository.refresh()

                if (result.channelId != null) {
                    // tbSchedule mirrors viewModel.schedule, so this branch follows the schedule
                    // toggle at the moment the result arrives.
                    if (tbSchedule.isChecked) {
                        // a scheduled task, show it in the live list
                        startActivity(Intent(this, MyLiveListActivity::class.java).putExtra("channel_id", result.channelId!!))
                        // Clears the loading flag before finishing so the loading dialog shown
                        // through the observer is dismissed.
                        viewModel.loading.value = false
                        finish()
                    } else
                        viewModel.startLiveShow()
                } else
                    AppUtils2.showToast(result.msg, this)
            }
        })

        // Reached only after startLiveShow was called; the room ids come from the last
        // createTaskResult value rather than from this result.
        viewModel.startLiveShowResult.observe(this, Observer { loginChannelResult ->
            when (loginChannelResult) {
                null -> return@Observer

                else -> {
                    if (loginChannelResult.error != null)
                        AppUtils2.showToast(loginChannelResult.error, this)
                    else {
                        viewModel.createTaskResult.value.let { LiveRoomLauncher.openLiveRoomSimple(this, null, it?.liveTaskId, it?.channelId, true) }
                        finish()
                    }
                }
            }
        })

        // Every schedule change is copied into the form defaults, then the date row, toggle and
        // submit label are updated to match.
        viewModel.schedule.observe(this, Observer {
            Logger4.d("create live task is schedule = %b", it)
            val result = viewModel.formResult.value
            result?.defaults?.schedule = it
            findViewById<LinearLayout>(R.id.llPubdateContainer)!!.apply {
                when {
                    it == true -> {
                        visibility = View.VISIBLE
                        tbSchedule.isChecked = true
                        btnSubmit.text = getString(R.string.schedule)

                        updatePubDateText()
                    }

                    else -> {
                        // INVISIBLE rather than GONE keeps the date row's space, so the layout
                        // below does not shift when scheduling is switched.
                        visibility = View.INVISIBLE
                        tbSchedule.isChecked = false
                        btnSubmit.text = getString(R.string.start_now)
                    }
                }
            }

        })
        Logger4.d("create live task is schedule = init view schedule default = false")
        // Runs when observers are registered; if no form result has arrived yet this does nothing.
        viewModel.formResult.value?.defaults?.schedule = false
    }

    /**
     * The listeners set here use viewModel only when they fire, which is after observeViewModel
     * has assigned it.
     */
    private fun initViews() {
        titlebar.init(R.drawable.icon_left_bg_pod_info, R.drawable.icon_right_bg_pod_info, R.string.room_setup)
        titlebar.setTitleColor(ContextCompat.getColor(this, R.color.white))
        titlebar.setListener(object : TitleBar.TitleClickListener {
            override fun onLeftBtnClick(view: View?) {
                finish()
            }

            override fun onRightBtnClick(view: View?) {
                showPopupMenu(view!!)
            }
        })

        change_logo_text.setOnClickListener { pickLogoImage() }
        logo_image.setOnClickListener { pickLogoImage() }

        // Checks run in order title, notice, logo, and the first empty one shows its hint and
        // stops; the logo check reads the form defaults, not the locally picked file.
        btnSubmit.setOnClickListener {
            Logger4.e("on submit clicked")

            if (TextUtils.isEmpty(etTitle.text.toString())) {
                AppUtils2.showToast(getString(R.string.live_title_blank_hint), this)
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(etNotice.text.toString())) {
                AppUtils2.showToast(getString(R.string.live_desc_blank_hint), this)
                return@setOnClickListener
            }

            val result = viewModel.formResult.value
            if (TextUtils.isEmpty(result?.defaults?.logo)) {
                AppUtils2.showToast(getString(R.string.live_logo_blank_hint), this)
                return@setOnClickListener
            }

            val scheduled = if (modeIndex == 0) "no" else "yes"
            // Publish time is sent in whole seconds since the epoch: a pubDate.time of 90,500 ms
            // becomes 90.
            val iPubTime = (pubDate.time / 1000).toInt()
            viewModel.createLiveTask(scheduled, iPubTime)
        }

        etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(e: Editable?) {
                // Each text change is written into the shared form defaults; if formResult has no
                // value yet, the edit is not stored there.
                viewModel.formResult.value?.defaults?.title = e?.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        etNotice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(e: Editable?) {
                viewModel.formResult.value?.defaults?.notice = e?.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        tbExplicit.setOnCheckedChangeListener { buttonView, isChecked ->
            Logger4.e("explicit = $isChecked")

            // Only changes from a user tap are stored, so setting isChecked in applyFormDefaults
            // does not write back into the defaults.
            if (buttonView.isPressed) {
                viewModel.formResult.value?.defaults?.explicit =
                    if (tbExplicit.isChecked) "yes" else "no"
            }
        }

        findViewById<LinearLayout>(R.id.category_layout)!!.setOnClickListener {
            showCategoryDialog()
        }

        findViewById<LinearLayout>(R.id.visibility_layout)!!.setOnClickListener {
            showVisibilityDialog()
        }

        findViewById<LinearLayout>(R.id.start_now_layout)!!.setOnClickListener {
            // Flips the schedule flag, treating null as false; the schedule observer then redraws
            // the row and button.
            viewModel.schedule.let {
                it.value = it.value != true
            }
        }

        tvPubDate.setOnClickListener {
            this@CreateLiveTaskActivity.onPubDate(null)
        }

        tvPubTime.setOnClickListener {
            this@CreateLiveTaskActivity.onPubTime(null)
        }
    }

    private fun updatePubDateText() {
        tvPubDate.text = dateFormat.format(pubDate)
        tvPubTime.text = timeFormat.format(pubDate)
    }

    /**
     * Fills the form from server defaults with empty text for missing fields; explicit is checked
     * only when the value is exactly "yes".
     */
    private fun applyFormDefaults(formData: CreateLiveTaskFormResult) {
        Logger4.e("default live task settings = $formData")

        etTitle.setText(formData.defaults?.title ?: "")
        etNotice.setText(formData.defaults?.notice ?: "")
        findViewById<TextView>(R.id.tvCategory)!!.text = formData.defaults?.category ?: ""
        tbExplicit.isChecked = (formData.defaults?.explicit == "yes")

        // The logo is loaded as a bitmap into a custom target and shown when ready; onLoadCleared
        // keeps the current image.
        Glide.with(this)
            .asBitmap()
            .load(formData.defaults?.logo)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    glideAnimation: Transition<in Bitmap>?
                ) {
                    if (resource != null)
                        logo_image.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        findViewById<TextView>(R.id.tvLiveMode)!!.let {
            // Shows the label for the current modeIndex, which is 0 on first load.
            it.text = getVisibilityOptions()[modeIndex]
        }
    }

    private fun pickLogoImage() {
        val crop = Intent(this, PickAndCropImageActivity::class.java)
        // The code 5 is sent as an extra and used as the request code; onActivityResult matches on
        // the same 5.
        crop.putExtra("requestCode", 5)
        startActivityForResult(crop, 5)
    }

    private fun showCategoryDialog() {
        // Nothing is shown while the category list is empty; any open dialog is dismissed before a
        // new one replaces it.
        if (viewModel.categories.size > 0) {
            categoryDialog?.dismiss()
            categoryDialog =
                LiveCategoryMenuDialog(this, object : BottomMenuDialog.OnItemClickListener {
                    override fun onItemClick(position: Int, value: Any?) {
                        Logger4.e("category is clicked: ${viewModel.categories[position]}")
                        findViewById<TextView>(R.id.tvCategory)!!.apply {
                            text = viewModel.categories[position]
                        }

                        // The chosen category goes into the form defaults and the view model's
                        // selection, so reopening the dialog highlights it.
                        viewModel.formResult.value?.defaults?.category =
                            viewModel.categories[position]
                        viewModel.selectCategory(position)
                    }
                }, true)

            val dataSource = viewModel.categories.toTypedArray()
            // The cast below holds because categoryDialog was just assigned a
            // LiveCategoryMenuDialog.
            categoryDialog!!.show(null, dataSource, null, viewModel.categoryStates)

            (categoryDialog as LiveCategoryMenuDialog).setSelectedCategory(viewModel.selectedCategory)
        }
    }

    private fun showVisibilityDialog() {
        visibilityDialog =
            BottomMenuDialog(this, object : BottomMenuDialog.OnItemClickListener {
                override fun onItemClick(position: Int, value: Any?) {
                    Logger4.e("selected: %d, %s", position, value)

                    findViewById<TextView>(R.id.tvLiveMode)!!.let {
                        it.text = getVisibilityOptions()[position]
                    }

                    // The chosen position becomes modeIndex, which later picks both the label and
                    // the hint message.
                    modeIndex = position

                    showModeHintDialog(modeIndex)
                }
            }, true)

        visibilityDialog!!.show(
            getString(R.string.live_visibility),
            getVisibilityOptions(), null, null
        )
    }

    private fun showPopupMenu(anchor: View) {
        Logger4.e("==showPopupMenu==")
        val menu = PopupMenu(this, anchor, Gravity.BOTTOM)
        menu.menu.run {
            // Item ids 1 to 3 are matched in the click listener below; each maps to a help URL
            // string and a title.
            add(Menu.NONE, 1, 1, R.string.quick_guide)
            add(Menu.NONE, 2, 2, R.string.useful_tips)
            add(Menu.NONE, 3, 3, R.string.faq_s)
        }

        menu.setOnMenuItemClickListener {
            val helpUrl: String
            val titleId: Int
            when (it.itemId) {
                1 -> {
                    helpUrl = getString(R.string.quick_guide_url)
                    titleId = R.string.quick_guide
                }

                2 -> {
                    helpUrl = getString(R.string.useful_tips_url)
                    titleId = R.string.useful_tips
                }

                3 -> {
                    helpUrl = getString(R.string.live_faq_s_url)
                    titleId = R.string.faq_s
                }

                else -> return@setOnMenuItemClickListener false
            }

            CommonWebViewActivity.start(this, helpUrl, titleId)
            true
        }

        menu.show()
    }

    private fun showModeHintDialog(mode: Int) {
        // Mode 0 shows the public hint and every other mode the unlisted hint.
        val messageId = when (mode) {
            0 -> R.string.public_hint
            else -> R.string.unlisted_hint
        }
        // The dialog is kept in a field so onPause can dismiss it; pressing OK clears the field.
        alertDialog = AlertDialog.Builder(this)
            .setMessage(getString(messageId))
            .setPositiveButton(R.string.ok) { _, _ ->
                alertDialog = null
            }.create()
        alertDialog!!.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 5 is handled; the picker returns the cropped
        // file path in the "path" extra.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            val imagePath = data!!.getStringExtra("path")
            Logger4.e("selected image result = %s", data)
            val imageFile = File(imagePath!!)
            // The file must exist before its name, path and size are stored and the upload starts.
            if (imagePath != null && imageFile.exists()) {
                logoFileName = imageFile.name
                logoFilePath = imageFile.absolutePath
                logoFileSize = imageFile.length()

                Logger4.e("logo size = %d", logoFileSize)
                Logger4.e("logo path = %s", logoFilePath)

                // Shows the picked file right away while uploadLogo sends it.
                Glide.with(this).load(File(imagePath))
                    .into(logo_image)

                viewModel.uploadLogo(logoFileName!!, logoFileSize, logoFilePath!!)
            }
        } else
            Toast.makeText(this, R.string.invalid_param, Toast.LENGTH_SHORT).show()

        // The base class receives every result after this handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_live_task)
        applyStatusBarColor(null)
        // Sets the navigation bar to the dark colour through the window's insets controller.
        StatusBarHelper.applyNavigationBar(WindowCompat.getInsetsController(window, window.decorView), ContextCompat.getColor(this, R.color.navigation_bar_bg_dark_color))
        initViews()
        observeViewModel()
        bindLiveService()
    }

    override fun onDestroy() {
        // Unbinds only if a connection was created, then clears it so it cannot be unbound twice.
        serviceConnection?.run {
            unbindService(this)
            serviceConnection = null
        }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the hint dialog when the screen leaves the foreground; any exception from
        // dismissing is only logged.
        try {
            if (alertDialog != null) {
                alertDialog!!.dismiss()
                alertDialog = null
            }
        } catch (e: Exception) {
            Logger4.d("error: $e")
        }
    }

    fun onPubDate(view: View?) {
        Logger4.e("on publish date")

        // The picker opens on today's date rather than the stored pubDate.
        val d = Date(System.currentTimeMillis())
        DatePickerDialog(
            this, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                Logger4.e("year = %d, month = %d, dayOfMonth = %d", year, month, dayOfMonth)
                // DatePicker months are zero-based like Date.month, so month 0 is January in both;
                // Date keeps the year as an offset from 1900, so the picked year has 1900
                // subtracted.
                pubDate.date = dayOfMonth
                pubDate.month = month
                pubDate.year = year - 1900

                updatePubDateText()
            }, d.year + 1900, d.month, d.date
        ).show()
    }

    fun onPubTime(view: View?) {
        Logger4.e("on publish time")
        // The picker opens on the current time in 24-hour mode; only hour and minute of pubDate
        // change, and the date part is kept.
        val d = Date(System.currentTimeMillis())
        TimePickerDialog(
            this, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                Logger4.e("hour of day = %d, minute = %d", hourOfDay, minute)
                pubDate.hours = hourOfDay
                pubDate.minutes = minute
                updatePubDateText()
            }, d.hours, d.minutes, true
        ).show()

    }

    /**
     * Closes the category dialog when the screen stops; it is rebuilt the next time the category
     * row is tapped.
     */
    override fun onStop() {
        super.onStop()
        categoryDialog?.dismiss()
        categoryDialog = null
    }
}
