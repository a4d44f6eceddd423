/*
 * Shows decoded audio as a zoomable bar chart, with a two-handle seek bar picking a range and
 * three click layers wired to handlers. onCreate checks the intent, builds the binding by hand,
 * configures the chart and listeners, registers observers on the view model's LiveData, and only
 * then calls loadData. applyEditState turns an AudioEditState's per-frame gains into bars, marks
 * bars lying near a flag timestamp, and colors them by the seek bar range. getVisibleRange,
 * updateWaveColors and the null branch of applyEditState all read the seek bar's fromPos and toPos
 * as fractions of the chart's visible x window.
 */
package com.elrinix.app.podcast.ui.publish

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.EpisodeDraft
import com.elrinix.app.podcast.ui.customized.SeekBarView
import com.elrinix.app.podcast.widget.TitleBar
import kotlin.math.absoluteValue
import unnamed.AppUtils2
import unnamed.TaskRunnable
import unnamed.ActivityMyDraftsBinding as AudioEditBinding
import unnamed.AudioEditClickListener
import unnamed.AudioEditObserver
import unnamed.AudioEditState
import unnamed.AudioMakerViewModel
import unnamed.BarIconRenderer
import unnamed.BaseActivity
import unnamed.CallInController
import unnamed.DispatchHolder
import unnamed.ErrorReporter
import kotlin.Pair as FloatRange
import unnamed.LiveDataObserver2
import unnamed.Logger3
import unnamed.PodcastUiHelper
import unnamed.PooledPointF
import unnamed.TypedDelegate
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet

// activity_audio_edit's views in the shared binding's slots (its ConstraintLayout/FrameLayout/... constructor)
private val AudioEditBinding.cutterViewContainer get() = headerView as FrameLayout
private val AudioEditBinding.layerCut get() = placeholderView as Layer
private val AudioEditBinding.layerPlay get() = extraView as Layer
private val AudioEditBinding.layerSave get() = holderView as Layer
private val AudioEditBinding.seekBarView get() = actionView as SeekBarView
private val AudioEditBinding.tvTime get() = footerView as TextView
private val AudioEditBinding.waveView get() = confirmView as BarChart
// the decoded wave: one bar per frame, its gain the height
private val AudioEditState.count get() = numFrames
private val AudioEditState.volumes get() = gains

/**
 * Holds the binding and view model for the screen; binding is lateinit and assigned only in
 * onCreate once every required view is found, so the other methods may run only after that
 * succeeded.
 */
class AudioEditActivity: BaseActivity() {
    /**
     * Read from the draft_id intent extra; together with mediaUrl, at least one must be non-empty
     * or the activity finishes before inflating anything.
     */
    @JvmField
    var draftId: String? = null
    @JvmField
    var mediaUrl: String? = null
    /**
     * Colors for bars outside and inside the selected range, resolved in onCreate before any bar
     * can be colored.
     */
    private var primaryColor = 0
    private var disabledColor = 0

    val viewModel: AudioMakerViewModel by viewModels()
    lateinit var binding: AudioEditBinding
    @JvmField
    var isLoaded = false
    /**
     * Flag timestamps from the flag_array long extra; left empty when the extra is absent, and
     * handed to loadData as they came.
     */
    private val flagList = arrayListOf<Long>()

    companion object {
        const val defaultValue = 0
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        primaryColor = ContextCompat.getColor(this, R.color.pb_red)
        disabledColor = ContextCompat.getColor(this, R.color.disabled_text_color)
        draftId = intent.getStringExtra("draft_id")
        mediaUrl = intent.getStringExtra("media_url")
        val list = intent.getLongArrayExtra("flag_array")
        list?.let {
            flagList.addAll(it.toList())
        }
        Logger3.d("flag list: $flagList")
        // An empty string counts as missing here, so two empty extras also end the screen with a
        // toast.
        if (draftId.isNullOrEmpty() && mediaUrl.isNullOrEmpty()) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param))
            finish()
            return
        }
        val view = layoutInflater.inflate(R.layout.activity_audio_edit, null, false)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btnGroup)
        // id holds the view being looked up, so a missing one can be reported by name
        var id = R.id.cutterViewContainer
        // Each lookup ends the block with null at the first missing view, leaving id on that
        // view's id for the error message; views whose handle is not kept are still required to be
        // present.
        val inflated = run {
            val cutterViewContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run null
            id = R.id.hideWhenLoading
            ViewBindings.findChildViewById<Group>(view, id) ?: return@run null
            id = R.id.ivCut
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.ivPlay
            val ivPlay = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.ivSave
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run null
            id = R.id.layerCut
            val layerCut = ViewBindings.findChildViewById<Layer>(view, id) ?: return@run null
            id = R.id.layerPlay
            val layerPlay = ViewBindings.findChildViewById<Layer>(view, id) ?: return@run null
            id = R.id.layerSave
            val layerSave = ViewBindings.findChildViewById<Layer>(view, id) ?: return@run null
            id = R.id.seekBarView
            val seekBarView = ViewBindings.findChildViewById<SeekBarView>(view, id) ?: return@run null
            id = R.id.tvCut
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.tvOperationHint
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.tvPlay
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.tvSave
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.tvTime
            val tvTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run null
            id = R.id.waveView
            val waveView = ViewBindings.findChildViewById<BarChart>(view, id) ?: return@run null
            AudioEditBinding(
                view as ConstraintLayout,
                cutterViewContainer,
                ivPlay,
                layerCut,
                layerPlay,
                layerSave,
                seekBarView,
                tvTime,
                waveView
            )
        }
        // Returning here leaves the lateinit binding unset, so no later step in onCreate touches
        // it.
        if (inflated == null) {
            ErrorReporter.raise("Missing required view with ID: " + view.resources.getResourceName(id))
            return
        }
        binding = inflated
        addContentView(view)
        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.edit)
        titleBar.setListener(TitleBar.simpleListener(this, true))
        binding.waveView.setLogEnabled(false)
        binding.waveView.setDragDecelerationEnabled(true)
        binding.waveView.setDoubleTapToZoomEnabled(false)
        binding.waveView.setScaleYEnabled(false)
        binding.waveView.setMinOffset(0.0f)
        binding.waveView.setExtraTopOffset(15.0f)
        binding.waveView.setExtraBottomOffset(18.0f)
        binding.waveView.setNoDataText(null)
        // The viewport allows zoom from 1x, the whole wave, up to 10x; Y scaling is disabled, so
        // zoom acts along x only.
        val mZoomState = binding.waveView.viewPortHandler
        mZoomState.minScale = 1.0f
        mZoomState.maxScale = 10.0f
        val touch = mZoomState.zoomMatrixBuffer
        mZoomState.constrainTo(mZoomState.contentRect, touch)
        binding.waveView.xAxis.avoidFirstLastClipping = true

        val icon = BitmapFactory.decodeResource(
            resources,
            R.drawable.audio_timestamp_flag
        )
        // The renderer gets the flag bitmap and flag color; applyEditState marks flagged bars by
        // setting their entry data to 1.
        binding.waveView.setRenderer(BarIconRenderer(binding.waveView, icon, resources.getColor(R.color.recording_time_flag_color)))

        binding.waveView.setDrawBarShadow(false)
        binding.waveView.setDrawValueAboveBar(false)
        binding.waveView.description.enabled = false
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        binding.waveView.setMaxVisibleValueCount(60)
        // scaling can now only be done on x- and y-axis separately
        binding.waveView.setPinchZoom(false)
        binding.waveView.setDrawGridBackground(false)
        val xAxisFormatter = CallInController(5)
        binding.waveView.xAxis.position = 2
        binding.waveView.xAxis.drawGridLines = false
        binding.waveView.xAxis.granularityEnabled = true
        binding.waveView.xAxis.labelCount = 8
        binding.waveView.xAxis.valueFormatter = xAxisFormatter
        binding.waveView.xAxis.drawGridLines = false
        binding.waveView.axisLeft.drawGridLines = false
        binding.waveView.axisLeft.drawLabels = false
        binding.waveView.axisRight.drawGridLines = false
        binding.waveView.axisRight.drawLabels = false
        binding.waveView.xAxis.drawAxisLine = false
        binding.waveView.axisLeft.drawAxisLine = false
        binding.waveView.axisRight.drawAxisLine = false
        binding.waveView.legend.form = 1
        binding.waveView.setHighlightPerDragEnabled(false)
        binding.waveView.setHighlightPerTapEnabled(false)
        binding.waveView.xAxis.drawGridLines = false
        binding.waveView.setOnChartGestureListener(DispatchHolder(5, this, binding.waveView))
        binding.waveView.setOnChartValueSelectedListener(PodcastUiHelper(13))
        binding.seekBarView.listener = TypedDelegate(this, 8)
        binding.layerCut.setOnClickListener(AudioEditClickListener(this, 2))
        binding.layerPlay.setOnClickListener(AudioEditClickListener(this, 0))
        binding.layerSave.setOnClickListener(AudioEditClickListener(this, 1))
        // Queued on the view's message queue, so it runs on the main thread after onCreate has
        // returned.
        binding.cutterViewContainer.post(TaskRunnable(this, 6))

        viewModel.draftData.observe(this, LiveDataObserver2(AudioEditObserver(this, 2), 5))
        viewModel.editState.observe(this, LiveDataObserver2(AudioEditObserver(this, 3), 5))
        viewModel.errorMessage.observe(this, LiveDataObserver2(AudioEditObserver(this, 4), 5))
        viewModel.errorEvent.observe(this, LiveDataObserver2(AudioEditObserver(this, 5), 5))
        viewModel.loadingState.observe(this, LiveDataObserver2(AudioEditObserver(this, 6), 5))
        viewModel.isPlaying.observe(this, LiveDataObserver2(AudioEditObserver(this, 7), 5))
        viewModel.decodedPath.observe(this, LiveDataObserver2(AudioEditObserver(this, 0), 5))
        viewModel.saveResult.observe(this, LiveDataObserver2(AudioEditObserver(this, 1), 5))
        // Loading starts only after every observer above is attached, with whichever id was given
        // plus the flag timestamps.
        viewModel.loadData(draftId, mediaUrl, flagList)
    }

    /**
     * Maps the handle fractions onto the visible x window, so the result is in chart x units and
     * moves with zoom and scroll. Example: visible x from 100 to 300 with fromPos 0.25 and toPos
     * 0.75 gives 150 to 250.
     */
    fun getVisibleRange(): FloatRange<Float, Float> {
        val xMin = binding.waveView.lowestVisibleX
        val xMax = binding.waveView.highestVisibleX
        val xRange = xMax - xMin
        return FloatRange(
            xMin + xRange * binding.seekBarView.fromPos, xMin + xRange * binding.seekBarView.toPos)
    }

    /**
     * Both ends are truncated to Long before formatting, so 150.9 is formatted as 150; the label
     * reads start - end.
     */
    fun updateTimeText() {
        val range = getVisibleRange()
        val startX = range.first
        val endX = range.second
        val start =
            AppUtils2.formatDurationMinSec(startX.toLong())
        val end =
            AppUtils2.formatDurationMinSec(endX.toLong())
        Log.i("AudioEditActivity", "$startX, $endX,  $start = $end")
        binding.tvTime.text = "$start - $end"
    }

    /**
     * Fills the first data set's color list so positions before start and from end onward get
     * primaryColor, and positions start to end-1 get disabledColor. Example: count 6, start 2, end
     * 4 gives primary, primary, disabled, disabled, primary, primary. The chart must already hold
     * data with at least one set, and the caller invalidates afterwards.
     */
    fun updateWaveColors(count: Int, start: Int, end: Int) {
        Log.i("AudioEditActivity", "set wave colors: count = $count, start = $start, end = $end")
        val colors = ArrayList<Int>()
        for (i in 0 until count) {
            if (i < start) {
                colors.add(primaryColor)
            } else if (i < end) {
                colors.add(disabledColor)
            } else {
                colors.add(primaryColor)
            }
        }
        (binding.waveView.data.dataSets[0] as BarDataSet).colors.clear()
        (binding.waveView.data.dataSets[0] as BarDataSet).colors.addAll(colors)
    }

    /**
     * With a state, rebuilds the whole chart from its gains and flags; with null, only recolors
     * the existing bars for the current seek bar and viewport. In both branches getStart and
     * getEnd become bar positions that updateWaveColors compares with list indices.
     */
    fun applyEditState(wc: AudioEditState?) {
        val getStart: Float
        val getEnd: Float
        if (wc != null) {
            // Here the fractions scale the full frame count regardless of zoom, e.g. fromPos 0.1
            // and toPos 0.5 over 200 frames give 20 and 100.
            getStart = binding.seekBarView.fromPos * wc.count
            getEnd = binding.seekBarView.toPos * wc.count
            val barChart = binding.waveView
            Log.i("AudioEditActivity", "set data: count = ${wc.count}, range = 128")
            // The largest gain is only logged; bar heights use the raw gains.
            var scale = 0
            repeat(wc.count) {
                if (wc.volumes[it] > scale) {
                    scale = wc.volumes[it]
                }
            }
            Log.i("AudioEditActivity", "max volume = $scale")
            val dataSets = arrayListOf<BarDataSet>()
            val entries = arrayListOf<BarEntry>()
            // The draft must already be loaded, since a null value fails the cast. The list is
            // consumed from its head below, so matching relies on ascending timestamps.
            var flagsTs = viewModel.getFlagTimestamps(viewModel.draftData.value as EpisodeDraft)
            Logger3.d("flags ts = $flagsTs")
            // Time span of one bar, duration over frame count, e.g. 10000 over 100 frames gives
            // 100.
            val maxScale =
                viewModel.duration / wc.count * 1.0f
            // Bars run from x = 1 to x = count, each reading the gain at the same index.
            for (i in 1 until (1.0f + wc.count).toInt()) {
                val f: Float = wc.volumes[i].toFloat()
                val entry = BarEntry(i.toFloat(), f)
                // Bar i stands for time duration * i / count; with the numbers above, bar 5 sits
                // at 500.
                val cur = viewModel.duration * i.toFloat() * 1.0f / wc.count
                // A flag already behind this bar's window can match no later bar, so it is dropped.
                while (flagsTs.size > 0 && flagsTs[0] - cur < -maxScale / 2.0f) {
                    flagsTs.removeAt(0)
                }
                // A flag within half a bar span either side matches. At cur 500 with span 100, a
                // flag at 530 (offset 30, within 50) marks the bar, while one at 440 (offset -60)
                // was already dropped above. At most one flag is consumed per bar.
                if (flagsTs.size > 0 && (flagsTs[0] - cur).absoluteValue <= maxScale / 2.0f) {
                    Logger3.d("find one flag: cur = $cur, flagsTs[0] = ${flagsTs[0]}")
                    entry.data = 1
                    flagsTs.removeAt(0)
                }
                entries.add(entry)
            }
            // The set is filled field by field; where a field is written twice, as highlightColor,
            // drawIcons and drawValues are, the later value is the one kept.
            val set = BarDataSet()
            set.colors = null
            set.valueColors = null
            set.label = "DataSet"
            set.axisDependency = 1
            set.highlightEnabled = true
            set.form = 3
            set.formSize = Float.NaN
            set.formLineWidth = Float.NaN
            set.drawValues = true
            set.drawIcons = true
            set.iconsOffset = PooledPointF(0)
            set.valueTextSize = 17.0f
            set.visible = true
            val colors = ArrayList<Int>()
            set.colors = colors
            val valueColors = ArrayList<Int>()
            set.valueColors = valueColors
            colors.add(Color.rgb(140, 234, 255))
            valueColors.add(Color.BLACK)
            set.label = null
            set.entries = entries
            // Bounds start at opposite extremes so the first non-NaN entry replaces them; with no
            // entries they keep these sentinel values.
            set.yMax = -Float.MAX_VALUE
            set.yMin = Float.MAX_VALUE
            set.xMax = -Float.MAX_VALUE
            set.xMin = Float.MAX_VALUE
            // value and index bounds of the bars
            if (entries.isNotEmpty()) {
                for (e in entries) {
                    if (!e.y.isNaN()) {
                        val y = e.y
                        if (y < set.yMin) {
                            set.yMin = y
                        }
                        if (y > set.yMax) {
                            set.yMax = y
                        }
                        val x = e.x
                        if (x < set.xMin) {
                            set.xMin = x
                        }
                        if (x > set.xMax) {
                            set.xMax = x
                        }
                    }
                }
            }
            set.highlightColor = Color.rgb(255, 187, 115)
            set.stackSize = 1
            set.barShadowColor = Color.rgb(215, 215, 215)
            set.barBorderColor = Color.BLACK
            set.highlightAlpha = 120
            set.stackLabels = arrayOf()
            set.highlightColor = Color.rgb(0, 0, 0)
            set.drawIcons = false
            set.drawValues = false
            dataSets.add(set)
            // The data-wide bounds are reset the same way, then calcMinMax derives them from the
            // set.
            val data = BarData()
            data.yMax = -Float.MAX_VALUE
            data.yMin = Float.MAX_VALUE
            data.xMax = -Float.MAX_VALUE
            data.xMin = Float.MAX_VALUE
            data.leftAxisMax = -Float.MAX_VALUE
            data.leftAxisMin = Float.MAX_VALUE
            data.rightAxisMax = -Float.MAX_VALUE
            data.rightAxisMin = Float.MAX_VALUE
            data.dataSets = dataSets
            data.calcMinMax()
            // Each bar takes 0.9 of an x step, leaving a gap between neighbors.
            data.barWidth = 0.9f
            barChart.setData(data)
            for (set in barChart.data.dataSets) {
                (set as BarDataSet).highlightEnabled = true
            }
            // New data carries the set's single color, so the range coloring is applied right
            // after setData.
            updateWaveColors(wc.count, getStart.toInt(), getEnd.toInt())
            binding.waveView.invalidate()
        } else {
            // There is nothing to recolor before a first state has built the chart.
            if (binding.waveView.data == null) {
                return
            }
            if (binding.waveView.data.dataSets.isEmpty()) {
                return
            }
            val count = (binding.waveView.data.dataSets[0] as BarDataSet).entries.size
            // Unlike the branch above, the range comes from the visible window, as in
            // getVisibleRange, so zooming or scrolling changes which bars are dimmed.
            getStart = binding.waveView.lowestVisibleX +
                    ((binding.waveView.highestVisibleX - binding.waveView.lowestVisibleX)) * binding.seekBarView.fromPos
            getEnd = binding.waveView.lowestVisibleX +
                    ((binding.waveView.highestVisibleX - binding.waveView.lowestVisibleX)) * binding.seekBarView.toPos
            updateWaveColors(count, getStart.toInt(), getEnd.toInt())
            binding.waveView.invalidate()
        }

        // Logged in seconds; 0 when no state was given.
        val duration = (wc?.duration ?: 0L) / 1000L
        val start = binding.seekBarView.fromPos
        val end = binding.seekBarView.toPos
        Logger3.d("audio file: " +
                "duration = $duration, start = $start, end = $end, " +
                "startIndex = $getStart, endIndex = $getEnd, " +
                "max scale = ${binding.waveView.viewPortHandler.maxScale}")
    }
}
