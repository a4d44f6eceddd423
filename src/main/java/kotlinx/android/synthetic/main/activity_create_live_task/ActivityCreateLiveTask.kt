// The synthetic views of activity_create_live_task, as the Kotlin Android Extensions plugin (not served) would generate them: each view looked up by id.
package kotlinx.android.synthetic.main.activity_create_live_task

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar

/**
 * Each property calls findViewById on every access, with no caching, and !! throws
 * NullPointerException when the current layout has no view with that id.
 */
val Activity.titlebar: TitleBar get() = findViewById<TitleBar>(R.id.titlebar)!!
val Activity.logo_image: ImageView get() = findViewById<ImageView>(R.id.logo_image)!!
val Activity.change_logo_text: TextView get() = findViewById<TextView>(R.id.change_logo_text)!!
val Activity.etTitle: EditText get() = findViewById<EditText>(R.id.etTitle)!!
val Activity.etNotice: EditText get() = findViewById<EditText>(R.id.etNotice)!!
val Activity.tbExplicit: ToggleButton get() = findViewById<ToggleButton>(R.id.tbExplicit)!!
val Activity.tbSchedule: ToggleButton get() = findViewById<ToggleButton>(R.id.tbSchedule)!!
val Activity.tvPubDate: TextView get() = findViewById<TextView>(R.id.tvPubDate)!!
val Activity.tvPubTime: TextView get() = findViewById<TextView>(R.id.tvPubTime)!!
/**
 * Like the others, this is usable only after setContentView has set a layout that contains this
 * id.
 */
val Activity.btnSubmit: Button get() = findViewById<Button>(R.id.btnSubmit)!!
