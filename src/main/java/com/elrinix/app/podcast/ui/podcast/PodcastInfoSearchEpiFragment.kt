/*
 * Shows a search screen for the episodes of one podcast, whose id arrives through the fragment
 * arguments. The id goes to an activity-scoped view model. Pressing the keyboard search action
 * posts a short-delayed search on the main-thread handler, and episodes observed from the view
 * model's LiveData are drawn by a quick adapter. Voice input fills the search box, and the
 * download button looks up the podcast and stores the episode before opening a menu dialog. onStop
 * clears the text, the dialog, the keyboard and the view model's search state.
 */
package com.elrinix.app.podcast.ui.podcast

import unnamed.BaseFragment
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lidroid.xutils.exception.DbException
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.widget.PdcSearchEpiFragmentContainer
import ee.PodcastInfoViewModel
import ee.PodcastInfoViewModelFactory
import fd.PodcastMenuDialog
import jc.FragmentPodcastInfoSearchEpiBinding
import com.bumptech.glide.Glide
import unnamed.Analytics
import ne.ImageLoader
import ne.KeyboardUtils
import ne.SearchHighlighter
import ne.ThemeUtils
import unnamed.AppUtils2
import ne.UrlUtils
import wc.PlayerManager
import unnamed.Logger
import ic.DataManager

class PodcastInfoSearchEpiFragment : BaseFragment() {


    private lateinit var binding: FragmentPodcastInfoSearchEpiBinding

    private lateinit var viewModel: PodcastInfoViewModel

    /**
     * Created in setupViews. It stays null until then, so every use goes through safe calls.
     */
    private var episodeAdapter: BaseQuickAdapter<Episode, BaseViewHolder>? = null

    /**
     * Read in onCreate and handed to the view model factory. It stays null when no arguments were
     * set.
     */
    private var podcastId: String? = null

    /**
     * Created on the first download click and released in onStop, so each visit gets a fresh
     * dialog.
     */
    private var downloadHelper: PodcastMenuDialog? = null

    companion object {
        @JvmStatic
        fun newInstance(podcastId: String): PodcastInfoSearchEpiFragment {
            val fragment = PodcastInfoSearchEpiFragment()
            val bundle = Bundle().apply {
                putString("params_podcast_id", podcastId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reads the search box text when it runs, not when it is posted, so the latest text is always
     * searched.
     */
    private val searchRunnable = Runnable {
        viewModel.search(binding.pbSearchView.text.toString(), activity)
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Swaps between the clear button and the voice button as the text goes empty or non-empty.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Logger.forTag(TAG).log("on text changed s = $s, start=$start, before=$before, count=$count")
            // Only an explicitly empty text hides the clear button
            if (s != null && s.toString().isEmpty()) {
                hideClearButton()
            } else {
                showClearButton()
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * The adapter is bound to the RecyclerView before the empty view is assigned. The empty view
     * starts hidden, and the episode observer reveals it only after results arrive for a non-empty
     * query.
     */
    private fun setupEmptyView() {
        episodeAdapter?.bindToRecyclerView(binding.rvSearchResult)
        val view = LayoutInflater.from(activity).inflate(R.layout.not_found, null).also {
            it?.findViewById<TextView>(R.id.hintMessage)?.text = getString(R.string.no_episode_found)
        }
        episodeAdapter?.emptyView = view
        episodeAdapter?.emptyView?.visibility = View.GONE

    }

    /**
     * Does nothing when no dialog exists. Nulling the field makes the next downloadEpisode build a
     * new one.
     */
    private fun releaseDownloadHelper() {
        downloadHelper?.let {
            it.release()
            downloadHelper = null
        }
    }

    /**
     * The voice button only comes back if voice search is available. Otherwise neither button
     * shows after clearing.
     */
    private fun hideClearButton() {
        binding.ivClearSearch.visibility = View.GONE
        showVoiceButton()
    }

    /**
     * Expects viewModel to be set already, since the last steps read viewModel.currentEpisodes().
     */
    private fun setupViews() {
        binding.searchContainer.setRecyclerView(binding.rvSearchResult)
        // Dragging the container down and tapping the back arrow both leave the screen the same
        // way, by popping the back stack.
        binding.searchContainer.addMoveDownListener(object : PdcSearchEpiFragmentContainer.MoveDownListener {
            override fun onMoveDown() {
                parentFragmentManager.popBackStack()
            }
        })

        binding.titleBar.setDisplay(5)
        binding.titleBar.init(R.drawable.left_arrow_btn_bg, 0, R.string.search_episode_title)
        binding.titleBar.leftBtn.rotation = -90f
        binding.titleBar.leftBtn.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.ivClearSearch.setOnClickListener {
            // Setting empty text fires the text watcher, which hides this button and tries to show
            // the voice button.
            binding.pbSearchView.setText("")
        }

        showVoiceButton()

        // Empty text consumes the action (returns true), so no search runs and the keyboard stays.
        // The search action cancels any pending runnable before posting a new one, so two quick
        // presses start only one search, 10 ms later. Other actions return false and keep their
        // default handling.
        binding.pbSearchView.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (TextUtils.isEmpty(binding.pbSearchView.text.toString())) {
                return@setOnEditorActionListener true
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (activity != null && AppUtils2.isSoftInputShowing()) {
                    hideKeyboard()
                }
                cancelPendingSearch()
                handler.postDelayed(searchRunnable, 10)
                hideKeyboard()
                true
            } else {
                false
            }
        }

        // After 500 ms the box takes focus and the soft keyboard is shown, so the user can type at
        // once.
        binding.pbSearchView.postDelayed({
            binding.pbSearchView.requestFocus()
            binding.pbSearchView.isFocusable = true
            val inputManger = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            KeyboardUtils.showSoftInput(binding.pbSearchView, inputManger)
        }, 500)

        binding.btnClose.setOnClickListener {
            hideKeyboard()
        }

        binding.pbSearchView.addTextChangedListener(textWatcher)

        // Null episode fields fall back to an empty title or a 0 timestamp and duration. The title
        // is highlighted against the current query text.
        episodeAdapter = object : BaseQuickAdapter<Episode, BaseViewHolder>(R.layout.search_episode_item) {
            override fun convert(helper: BaseViewHolder, item: Episode?) {
                Glide.with(activity)
                    .load(item?.logo)
                    .placeholder(R.mipmap.placeholder)
                    .transform(ImageLoader.options(this@PodcastInfoSearchEpiFragment.context))
                    .error(R.mipmap.placeholder)
                    .into(helper.getView<ImageView>(R.id.iv_episode_logo))

                helper.setText(R.id.tv_episode_title, SearchHighlighter.highlight(item?.title ?: "", binding.pbSearchView.text.toString()))
                helper.setText(R.id.tv_episode_publishdate, AppUtils2.formatDateYear(item?.publish_time?.toLong() ?: 0L))
                helper.setText(R.id.tv_loading_status, AppUtils2.formatDuration(item?.duration?.toLong() ?: 0L))
                // Registering the button as a child click routes taps to the child click listener
                // below, not the item click listener.
                helper.addOnClickListener(R.id.iv_download_btn)
            }
        }

        // A null item at the position is ignored; otherwise the episode opens in the player using
        // both id and id_tag.
        episodeAdapter?.setOnItemClickListener { _, _, position ->
            val item = episodeAdapter?.getItem(position)
            if (item != null) {
                val playManager = PlayerManager
                playManager.openEpisode(requireActivity(), item.id, item.id_tag)
            }
        }

        episodeAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_download_btn) {
                val episode = episodeAdapter?.getItem(position)
                if (episode != null) {
                    downloadEpisode(episode)
                }
            }
        }


        episodeAdapter?.setNewData(viewModel.currentEpisodes())
        setupEmptyView()
    }

    private fun cancelPendingSearch() {
        handler.removeCallbacks(searchRunnable)
    }

    /**
     * Clearing the text also triggers the watcher, which resets the clear and voice buttons.
     */
    private fun resetSearch() {
        binding.pbSearchView.setText("")
        episodeAdapter?.emptyView?.visibility = View.GONE
    }

    private fun showClearButton() {
        binding.ivClearSearch.visibility = View.VISIBLE
        binding.ivVoiceSearch.visibility = View.GONE
    }

    /**
     * A DbException in either lookup is printed and skipped. If the podcast lookup fails, podcast
     * stays null and is still passed to the dialog. The episode is saved only when it is not
     * already stored, then the dialog is shown.
     */
    private fun downloadEpisode(episode: Episode) {
        if (downloadHelper == null) {
            downloadHelper = PodcastMenuDialog(activity)
        }
        var podcast: Podcast? = null
        try {
            podcast = DataManager.getPodcast(episode.podcast_id)
        } catch (e: DbException) {
            e.printStackTrace()
        }
        try {
            val dbEpisode = DataManager.getEpisode(episode.id)
            if (dbEpisode == null) {
                DataManager.saveEpisode(episode)
            }
        } catch (e: DbException) {
            e.printStackTrace()
        }

        downloadHelper?.setPodcast(podcast)
        downloadHelper?.showEpisode(episode, false)
    }

    /**
     * When voice search is unavailable, nothing changes here, and no click listener is attached.
     */
    private fun showVoiceButton() {
        if (UrlUtils.isVoiceSearchAvailable(activity)) {
            binding.ivVoiceSearch.visibility = View.VISIBLE
            binding.ivVoiceSearch.setOnClickListener {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_voice_hint))
                // Asks the recognizer for up to 5 candidate results. Request code 10086 must match
                // the check in onActivityResult.
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
                try {
                    startActivityForResult(intent, 10086)
                } catch (e: ActivityNotFoundException) {
                    Logger.debug("Your device doesn't support Speech to Text error = $e")
                }
            }
        }
    }

    /**
     * Only the first recognized phrase is used. It fills the box and shows the clear button, but
     * no search starts until the search action is pressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10086 && resultCode == RESULT_OK && data != null) {
            val thingToSay = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (thingToSay != null && thingToSay.size > 0) {
                binding.pbSearchView.setText(thingToSay[0])
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            podcastId = it.getString("params_podcast_id")
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater rather than the inflater parameter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPodcastInfoSearchEpiBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Removes the move-down listener added in setupViews.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.searchContainer.removeMoveDownListener()
    }

    /**
     * The view model is shared at activity scope. Its running search is cancelled and its episodes
     * cleared here, so the next visit does not start from this visit's results.
     */
    override fun onStop() {
        super.onStop()
        Logger.info("pdc search epi on stop")
        resetSearch()
        releaseDownloadHelper()
        hideKeyboard()
        viewModel.cancelSearch()
        viewModel.clearEpisodes()
    }

    /**
     * initViewModel must run before setupViews, because both the adapter's initial data and the
     * search runnable use viewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWindow()
        ThemeUtils.setStatusBarColor(requireActivity(), R.color.window_bg)
        initViewModel()
        setupViews()
        Analytics.logEvent("click_search_episode_in_podcast")
    }

    /**
     * The factory receives podcastId, and ViewModelProvider on the activity returns the same
     * instance to every caller in that activity.
     */
    private fun initViewModel() {
        val application = requireActivity().application
        val searchViewModelFactory = PodcastInfoViewModelFactory(application, podcastId)
        viewModel = ViewModelProvider(requireActivity(), searchViewModelFactory).get(PodcastInfoViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
        // Results are shown only when the list is non-null and the box is non-empty. In that case
        // the adapter is reattached, the empty view is made visible, and the list is refreshed.
        // Otherwise the list is only refreshed.
        viewModel.episodesLiveData().observe(viewLifecycleOwner) {
            Logger.forTag(TAG).log("search fragment observe episode list size = ${it?.size}")
            if (it != null && binding.pbSearchView.text.isNotEmpty()) {
                binding.rvSearchResult.adapter = episodeAdapter
                episodeAdapter?.emptyView?.visibility = View.VISIBLE
                episodeAdapter?.notifyDataSetChanged()
            } else {
                Logger.debug("search fragment episode result is null or empty edit text")
                episodeAdapter?.notifyDataSetChanged()
            }
        }
    }
}
