/*
 * Builds the like-value ranking page. onCreate reads the live_task argument and takes a
 * TimeRangeViewModel owned by this fragment and the LiveAudioViewModel shared with the activity.
 * onCreateView inflates the layout and wraps its views in a CommentBinding. onViewCreated then
 * builds the row adapter (name, round avatar, count, rank) and wires the type label to the view
 * model's LiveData. Each tab's data, the loading state and the selected tab are observed with the
 * view's lifecycle, so their callbacks stop once the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LikeValue
import com.elrinix.app.podcast.model.LiveTask

/**
 * The engagement page of the live room's top fans dialog (LiveTaskPagerAdapter): the listeners'
 * like values for this live or this month. The type label opens the range menu (ClickHandler 17,
 * DismissListener), a range change loads its list (ViewModelCallback 1), the loaded list fills the
 * rows (0), the loading flag shows the spinner (2); an avatar opens the profile dialog.
 */
class LiveTaskEngagementFragment : Fragment() {
    lateinit var binding: CommentBinding
    lateinit var liveTask: LiveTask
    @JvmField var viewModel: TimeRangeViewModel? = null
    @JvmField var activityViewModel: LiveAudioViewModel? = null
    @JvmField var adapter: BaseQuickAdapter<LikeValue, BaseViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is required: a missing bundle throws from requireArguments and a missing
        // live_task throws from the !!, both before any view exists.
        liveTask = requireArguments().getParcelable("live_task")!!
        viewModel = ViewModelProvider(this)[TimeRangeViewModel::class.java]
        // Scoped to the activity, so this page reads the same instance as the activity and the
        // other fragments in it.
        activityViewModel = ViewModelProvider(requireActivity())[LiveAudioViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_engagement_score, container, false)
        // Each lookup is forced with !!, so a layout lacking any of these ids fails here at
        // inflation rather than later on first use.
        binding = CommentBinding(view as ConstraintLayout,
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTypeContainer)!!,
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading)!!,
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_like_value_list)!!,
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_type)!!, 1)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = object : BaseQuickAdapter<LikeValue, BaseViewHolder>(R.layout.like_value_item) {
            override fun convert(helper: BaseViewHolder, item: LikeValue?) {
                // A missing profile or nickname shows an empty name, and a missing count shows 0.
                helper.setText(R.id.tv_nickname, item?.profile?.nickname ?: "")
                Glide.with(this@LiveTaskEngagementFragment).load(item?.profile?.photo).transform(CircleCrop())
                    .into(helper.getView<ImageView>(R.id.iv_user_logo))
                helper.setText(R.id.tv_likevalue, (item?.likeCount ?: 0).toString())
                // The first three ranks show a medal, the others their 1-based rank.
                val position = helper.adapterPosition
                val medal = helper.getView<ImageView>(R.id.iv_order)
                val order = helper.getView<TextView>(R.id.tv_order)
                // For example, position 0 shows icon_top1 and hides the number, while position 4
                // hides the medal and shows 5.
                if (position < 3) {
                    medal.visibility = View.VISIBLE
                    medal.setImageResource(listOf(R.mipmap.icon_top1, R.mipmap.icon_top2, R.mipmap.icon_top3)[position])
                    order.visibility = View.GONE
                } else {
                    medal.visibility = View.GONE
                    order.visibility = View.VISIBLE
                    order.text = (position + 1).toString()
                }
                // Makes the avatar a child click target, so the DismissListener set below receives
                // its taps.
                helper.addOnClickListener(R.id.iv_user_logo)
            }
        }
        rows.setOnItemChildClickListener(DismissListener(this))
        // Shown in place of the rows whenever the adapter holds no items, such as a range with no
        // likes.
        rows.setEmptyView(LayoutInflater.from(context).inflate(R.layout.no_fan_engagements, null))
        adapter = rows
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = rows
        binding.typeView.setOnClickListener(ClickHandler(this, 17))

        val vm = viewModel!!
        // Each entry of tabData is observed, not only the selected one, so a result for any range
        // reaches callback 0. The cast throws if an entry is missing or is not a MutableLiveData.
        for (title in vm.tabTitles) {
            (vm.tabData[title] as MutableLiveData<*>).observe(viewLifecycleOwner) { ViewModelCallback(this, 0).invoke(it) }
        }
        vm.loadingState.observe(viewLifecycleOwner) { ViewModelCallback(this, 2).invoke(it) }
        // Observed last: LiveData hands its held value to a new observer, so an already selected
        // tab starts its load only after the data and loading observers are in place.
        vm.selectedTab.observe(viewLifecycleOwner) { ViewModelCallback(this, 1).invoke(it) }
    }
}
