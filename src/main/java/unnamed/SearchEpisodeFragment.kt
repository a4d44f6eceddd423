/*
 * Shows a search screen for the episodes of one podcast, whose id comes from the fragment
 * arguments. onCreateView checks each required child view in turn and packs them into an
 * ActivityMyDraftsBinding, which the private extension properties at the bottom read back under
 * search-screen names. onViewCreated wires the EpisodeSearchViewModel observers, title bar,
 * buttons, text watcher and EpisodeSearchAdapter; onStop clears the query and stops pending work,
 * and onDestroyView removes the container listener and empties the ViewModel's lists. Searches go
 * through handler as the single focusRunnable instance, so submitSearch, cancelPendingSearch and
 * onStop all act on that same posted object.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.podcast.EpisodeSearchAdapter
import com.elrinix.app.podcast.widget.MiniPlayerView
import com.elrinix.app.podcast.widget.PdcSearchEpiFragmentContainer
import com.elrinix.app.podcast.widget.TitleBar

class SearchEpisodeFragment : BaseFragment() {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField var podcastId: String? = null
    @JvmField var episodeAdapter: EpisodeSearchAdapter? = null

    /**
     * One shared instance, because removeCallbacks matches runnables by identity; a fresh instance
     * could not be removed later.
     */
    @JvmField val focusRunnable = SearchOrFocusTask(this, 0)
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The owner is this fragment's own viewModelStore, so the ViewModel lasts as long as the
     * fragment rather than the activity, and it outlives each view.
     */
    private val viewModelLazy = createViewModelLazy(
        EpisodeSearchViewModel::class, { ownerLazy.value.viewModelStore },
        { ownerLazy.value.defaultViewModelCreationExtras },
        { ComponentFactory2(this, 12).invoke() as ViewModelProvider.Factory }
    )
    val viewModel: EpisodeSearchViewModel get() = viewModelLazy.value
    @JvmField var searchJob: EpisodeDetailDialog? = null
    /**
     * Set only in onCreateView; onStop and onDestroyView read it, so any access before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMyDraftsBinding
    private val searchTextWatcher = MultiTextWatcher(this, 6)

    fun setupVoiceSearch() {
        // When recognition is unavailable, the speak button keeps whatever visibility the layout
        // gives it and gets no click listener.
        if (SpeechRecognizer.isRecognitionAvailable(requireActivity())) {
            binding.speakButton.visibility = View.VISIBLE
            binding.speakButton.setOnClickListener(FragmentClickListener(this, 0))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Voice input activity result
        if (requestCode == VOICE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                val results = it.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the first recognition result is used; setText fires searchTextWatcher just
                // as typed text would.
                if (results != null && results.size > 0) {
                    binding.searchEdit.setText(results[0])
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or the key is absent.
        podcastId = arguments?.getString("params_podcast_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_podcast_info_search_epi, container, false)
        // missingId always holds the id of the view currently being checked, so the exception
        // below names the first view that is missing; for example, if iv_clear_query_text is
        // absent, the message names that id.
        var missingId = R.id.btn_cancel
        val cancelButton = ViewBindings.findChildViewById<TextView>(view, R.id.btn_cancel)
        if (cancelButton != null) {
            missingId = R.id.iv_clear_query_text
            val clearButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_clear_query_text)
            if (clearButton != null) {
                missingId = R.id.iv_speak
                val speakButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_speak)
                if (speakButton != null) {
                    missingId = R.id.ll_search_view
                    // ll_search_view and mini_player_container are checked only for presence and
                    // are not stored in the binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_search_view) != null) {
                        missingId = R.id.mini_player_container
                        if (ViewBindings.findChildViewById<MiniPlayerView>(view, R.id.mini_player_container) != null) {
                            missingId = R.id.pb_search_view
                            val searchEdit = ViewBindings.findChildViewById<EditText>(view, R.id.pb_search_view)
                            if (searchEdit != null) {
                                missingId = R.id.progressbar_searching
                                val progressBar =
                                    ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar_searching)
                                if (progressBar != null) {
                                    missingId = R.id.rv_search_result
                                    val resultList =
                                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_search_result)
                                    if (resultList != null) {
                                        // The layout's root must be a
                                        // PdcSearchEpiFragmentContainer; otherwise this cast
                                        // throws ClassCastException.
                                        val searchContainer = view as PdcSearchEpiFragmentContainer
                                        missingId = R.id.title_bar
                                        val titleBar = ViewBindings.findChildViewById<TitleBar>(view, R.id.title_bar)
                                        if (titleBar != null) {
                                            // searchContainer fills two slots, and the extension
                                            // properties below read it back through rootView;
                                            // progressBar has no extension accessor.
                                            binding = ActivityMyDraftsBinding(
                                                searchContainer, cancelButton, clearButton, speakButton,
                                                searchEdit, progressBar, resultList, searchContainer, titleBar
                                            )
                                            return searchContainer
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addMoveDownListener in onViewCreated, so a recreated view does not add a
        // second listener alongside a stale one.
        binding.searchContainer.removeMoveDownListener()
        // Both lists belong to the ViewModel, which outlives this view, so they are emptied here
        // before a new view binds to them.
        viewModel.episodes.clear()
        viewModel.episodesLiveData.value?.clear()
    }

    override fun onStart() {
        super.onStart()
        (activity as BaseThemedActivity).applyStatusBarTheme()
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(focusRunnable)
        // Clearing the text fires searchTextWatcher, so the watcher sees an empty query when the
        // screen stops.
        binding.searchEdit.setText("")

        // Keeps the "not found" view hidden, so it does not show stale when the screen returns.
        episodeAdapter?.emptyView?.visibility = View.GONE
        searchJob?.release()
        searchJob = null
        cancelPendingSearch()
        // Stops the ViewModel's running search subscription; the unsubscribe helper is called in
        // its quiet form.
        TaskUtils.unsubscribeQuietly(viewModel.searchSubscription)

        (activity as BaseThemedActivity).applyBlackStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // even though the ViewModel lives on.
        viewModel.episodesLiveData.observe(viewLifecycleOwner, SearchEpisodeObserver(this, 0))
        viewModel.searchLiveData().observe(viewLifecycleOwner, SearchEpisodeObserver(this, 1))

        val statusBarHeight = AppUtils2.getStatusBarHeight(requireActivity())
        Logger4.d("is special screen: $statusBarHeight")
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.searchContainer.setPadding(0, statusBarHeight, 0, 0)
        binding.searchContainer.setRecyclerView(binding.resultList)
        // PopBackOnMoveDown is registered here and removed again in onDestroyView.
        binding.searchContainer.addMoveDownListener(PopBackOnMoveDown(this))
        binding.titleBar.setDisplay(5)
        binding.titleBar.init(R.drawable.left_arrow_btn_bg, 0, R.string.search_episode_title)
        // Turns the left arrow by -90 degrees.
        binding.titleBar.leftBtn.setRotation(-90f)
        binding.titleBar.leftBtn.setOnClickListener(FragmentClickListener(this, 1))

        binding.clearButton.setOnClickListener(FragmentClickListener(this, 2))

        setupVoiceSearch()

        binding.searchEdit.setOnEditorActionListener(EditorActionListener(this, 5))

        // Posted on the EditText rather than on handler, and as a separate instance from
        // focusRunnable, so cancelPendingSearch and onStop do not remove it; it runs 500 ms after
        // the view is set up.
        binding.searchEdit.postDelayed(SearchOrFocusTask(this, 1), 500)

        binding.cancelButton.setOnClickListener(FragmentClickListener(this, 3))
        binding.searchEdit.addTextChangedListener(searchTextWatcher)

        episodeAdapter = EpisodeSearchAdapter(this)
        // Item clicks and child clicks each get their own EpisodeClickListener3 instance.
        episodeAdapter?.setOnItemClickListener(EpisodeClickListener3(this))
        episodeAdapter?.setOnItemChildClickListener(EpisodeClickListener3(this))
        // The adapter starts from the ViewModel's episode list, which onDestroyView clears.
        episodeAdapter?.setNewData(viewModel.episodes)
        episodeAdapter?.bindToRecyclerView(binding.resultList)

        // Inflated with a null parent, so the layout parameters of the not_found root are not
        // applied.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.not_found, null)
        emptyView?.findViewById<TextView>(R.id.hintMessage)?.text =
            getString(R.string.no_episode_found)
        episodeAdapter?.setEmptyView(emptyView)
        // Hidden right after it is attached, so it does not show before any search has run; onStop
        // hides it again.
        episodeAdapter?.emptyView?.visibility = View.GONE
        // Skipped without error when analytics is null.
        GeneralUtils.analytics?.logEvent("click_search_episode_in_podcast", null)
    }

    /** Drops a search that was posted but has not run yet. */
    fun cancelPendingSearch() {
        handler.removeCallbacks(focusRunnable)
    }

    /**
     * Searches for the typed text, as the keyboard's search action does: the keyboard goes down
     * and any pending search is replaced by one that runs 10 ms later. Empty text searches nothing.
     */
    fun submitSearch() {
        if (binding.searchEdit.text.isNullOrEmpty()) {
            return
        }
        hideKeyboard()
        // Removing first leaves at most one pending copy of focusRunnable, because a Handler would
        // otherwise queue the same instance twice.
        cancelPendingSearch()
        handler.postDelayed(focusRunnable, 10)
    }

    fun hideKeyboard() {
        // activity is null once the fragment is detached, and then a null InputMethodManager is
        // passed.
        KeyboardUtils.hideKeyboard(binding.searchEdit.windowToken, activity?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
    }

    companion object {
        /**
         * Must match the request code used when voice input is launched, or onActivityResult
         * ignores the result.
         */
        private const val VOICE_REQUEST_CODE = 10086
    }
}

// The search screen's views in the slots of its ActivityMyDraftsBinding (layout type 11).
private val ActivityMyDraftsBinding.cancelButton get() = footerView as TextView
/**
 * Each accessor casts a generic slot to its concrete view type, so a binding filled in a different
 * order throws ClassCastException on first use.
 */
private val ActivityMyDraftsBinding.clearButton get() = contentView as ImageView
private val ActivityMyDraftsBinding.speakButton get() = headerView as ImageView
private val ActivityMyDraftsBinding.searchEdit get() = placeholderView as EditText
private val ActivityMyDraftsBinding.resultList get() = holderView as RecyclerView
private val ActivityMyDraftsBinding.searchContainer get() = rootView as PdcSearchEpiFragmentContainer
private val ActivityMyDraftsBinding.titleBar get() = confirmView as TitleBar
