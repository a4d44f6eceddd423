/*
 * Shows the For You tab as a swipe-to-refresh vertical RecyclerView whose rows are built from the
 * HomepageObj kept in homepage. An EventBus subscription, registered in onCreate and dropped in
 * onDestroy, only logs and raises dataChanged. onResume reads that flag to choose between posting
 * a forced loadData and launching BackgroundTaskCoroutine2. loadData runs loadHomepage in the
 * lifecycle scope. updateUi flattens homepage into typed RecommendedModel rows, may add a
 * relaxation banner described by Firebase Remote Config, and installs a new
 * RecommendedContentAdapterV2. mBinding is assigned in onCreateView, so any code that touches it
 * needs the view to exist first.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.CategoryRecommend
import com.elrinix.app.podcast.model.LiveRecommend
import com.elrinix.app.podcast.model.RecommendedModel
import com.elrinix.app.podcast.model.RelaxationBanner
import com.elrinix.app.podcast.model.RelaxationBannerConfig
import com.elrinix.app.podcast.model.json.HomepageObj
import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ForYouFragment : BaseFragment() {
    val viewModel by viewModels<FollowingViewModel>()

    /**
     * Null until data has been loaded. While it stays null, every onResume triggers a forced load,
     * and updateUi returns early.
     */
    var homepage: HomepageObj? = null
    /**
     * Set by onHomeDataChanged. Together with a null homepage, it makes onResume take the full
     * reload path instead of the BackgroundTaskCoroutine2 path.
     */
    var dataChanged: Boolean = false
    var adapter: RecommendedContentAdapterV2? = null
    /**
     * Must not be read before onCreateView runs, or the lateinit access throws.
     */
    lateinit var mBinding: FragmentForYouBinding
    @JvmField
    val dataLoader: Lazy<HomepageDataLoader> = lazy { HomepageDataLoader() }
    @JvmField
    val logTag: String = TAG
    /**
     * Registering here and unregistering in onDestroy keeps the subscription for the whole
     * fragment lifetime, not just while the view exists. Events that arrive while the fragment is
     * in the background still set dataChanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger3.tree.tag(TAG)
        Logger3.tree.i("on create view")
        mBinding = FragmentForYouBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the write to dataChanged happens on the same thread that
     * onResume later reads it from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeDataChanged(event: HomeDataChangedEvent) {
        Logger3.tree.tag(TAG)
        Logger3.tree.i("on home page data changed:%s", event)
        dataChanged = true
    }

    override fun onResume() {
        super.onResume()
        val localHomepageObj = homepage
        // Reloads when nothing has been loaded yet or when an event has marked the data as stale.
        if (localHomepageObj == null || dataChanged) {
            Logger3.tree.tag(TAG)
            Logger3.tree.i("on resume refresh data: load data")
            // Skips the load while the refresh indicator is already showing, so a pull-to-refresh
            // in progress does not start a second load. Posting defers the call to the view's
            // message queue instead of running it inside onResume.
            if (!mBinding.swipeRefresh.isRefreshing) {
                mBinding.swipeRefresh.post { loadData(true) }
            }
        } else {
            Logger3.tree.tag(TAG)
            Logger3.tree.i("on resume refresh data: load recently podcasts")
            lifecycleScope.launch { BackgroundTaskCoroutine2(this@ForYouFragment, null, 1).invokeSuspend() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState == null) {
            Logger3.tree.tag(TAG)
            Logger3.tree.i("save instance state == null")
        } else {
            Logger3.tree.tag(TAG)
            Logger3.tree.i("save instance state != null")
        }

        mBinding.swipeRefresh.setOnRefreshListener(HomeFragmentListener(this))

        Logger3.tree.tag(TAG)
        Logger3.tree.i("init views")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.setHasFixedSize(true)

        //handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root, HomeFragmentListener(this))


        // When the fragment instance keeps homepage from an earlier view, the new RecyclerView
        // gets its rows straight away instead of waiting for another load.
        if (homepage != null) {
            updateUi()
        }
    }

    fun loadData(forceLoad: Boolean) {
        Logger3.tree.tag(TAG)
        Logger3.tree.i("load data in recommended fragment: %b", forceLoad)
        // Each call passes a fresh Ref.ObjectRef and runs in lifecycleScope, so the work is
        // cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch { loadHomepage(Ref.ObjectRef<Any?>(), forceLoad) }
    }

    fun updateUi() {
        // Captured in a local so the smart-cast non-null value is used throughout, even if the
        // property changes.
        val localHomepage = homepage ?: return
        Logger3.tree.tag(TAG)
        Logger3.tree.i("update ui")

        val remoteConfig = Firebase.remoteConfig
        val configString = remoteConfig.getString("relaxation_banner")
        var config: RelaxationBannerConfig? = null

        // If the remote config string does not parse, the exception is only logged and config
        // stays null, so no relaxation banner row is inserted later.
        try {
            val json = JSONObject(configString)

            val parsed = RelaxationBannerConfig(
                show = json.optBoolean("show", true),
                index = json.optInt("index", 2),
            )

            // The banner text and image come from app resources. The remote JSON only decides
            // whether the banner is shown.
            if (parsed.show) {
                val b = RelaxationBanner(
                    title = getString(R.string.relaxation_banner_title),
                    desc = getString(R.string.relaxation_banner_desc),
                    logoResId = R.drawable.ai_feature_banner,
                    buttonText = getString(R.string.relaxation_banner_btn),
                )
                parsed.banner = b
            }
            config = parsed
            Logger3.debug("Parsed Config: $config")
        } catch (e: Exception) {
            Logger3.error("JSON parse error: ${e.message}")
        }

        // creates the homepage service on first use
        val homepageService = dataLoader.value

        val homePageApiRet = ArrayList<RecommendedModel>()

        // Row type codes used below: 0 carousel banners, 1 the fixed row that is always added, 2
        // podcast category, 3 episode category, 4 live, 5 popular networks, 6 relaxation banner.
        if (localHomepage.banners != null && localHomepage.banners.isNotEmpty()) {
            val containerBanner = RecommendedModel()
            containerBanner.banners = localHomepage.banners
            containerBanner.type = 0
            homePageApiRet.add(containerBanner)
        }

        val containerGenius = RecommendedModel()
        containerGenius.type = 1
        homePageApiRet.add(containerGenius)

        if (localHomepage.categories != null && localHomepage.categories.isNotEmpty()) {
            var insertRelax = -1
            for (i in 0 until localHomepage.categories.size) {
                // Null entries are skipped and produce no row.
                val categoryRecommend = localHomepage.categories[i] ?: continue
                Logger3.debug("categoryRecommend.getId() = %s, name = %s", categoryRecommend.id, categoryRecommend.name)
                val rm = RecommendedModel()
                // Each special id becomes its own row only when its backing list in homepage is
                // non-empty. Otherwise the id falls through to the generic podcast or episode
                // checks below.
                if ("special_category_live" == categoryRecommend.id && //Show live card in for you tab
                    localHomepage.taskList != null && localHomepage.taskList.isNotEmpty()
                ) {
                    rm.liveRecommend =
                        LiveRecommend(
                            categoryRecommend.id,
                            categoryRecommend.name,
                            localHomepage.taskList,
                        )
                    rm.type = 4
                    homePageApiRet.add(rm)

                } else if ("special_category_recently_played" == categoryRecommend.id && //Show recently played in for you tab
                    localHomepage.recentlyPlayedPodcasts != null && localHomepage.recentlyPlayedPodcasts.isNotEmpty()
                ) {
                    // Mutates the category object inside homepage, replacing its podcasts with the
                    // recently played list.
                    categoryRecommend.podcasts = localHomepage.recentlyPlayedPodcasts
                    rm.category = categoryRecommend
                    rm.type = 2
                    homePageApiRet.add(rm)
                } else if ("relaxation_banner" == categoryRecommend.id &&
                    localHomepage.recentlyPlayedPodcasts != null && localHomepage.recentlyPlayedPodcasts.isNotEmpty()
                ) {
                    categoryRecommend.podcasts = localHomepage.recentlyPlayedPodcasts
                    rm.category = categoryRecommend
                    rm.type = 2
                    homePageApiRet.add(rm)
                } else if ("special_category_popular_network" == categoryRecommend.id &&
                    localHomepage.popularStations != null && localHomepage.popularStations.isNotEmpty()
                ) {
                    Logger3.debug("convert to recommend node: network count = %d", localHomepage.popularStations.size)
                    categoryRecommend.popularNetwork = localHomepage.popularStations
                    rm.category = categoryRecommend
                    rm.type = 5
                    homePageApiRet.add(rm)
                } else if (categoryRecommend.podcasts == null || categoryRecommend.podcasts.isEmpty()) { //unknown ui type message, just report
                    if (categoryRecommend.episodes != null && categoryRecommend.episodes.isNotEmpty()) {
                        if (categoryRecommend.episodes.size > 30) {
                            //only show 30 episodes
                            categoryRecommend.episodes = categoryRecommend.episodes.subList(0, 30)
                        }
                        rm.category = categoryRecommend
                        rm.type = 3
                        homePageApiRet.add(rm)
                    } else {
                        Logger3.error("HomepageService getHomepageData unknown type msg")
                    }
                } else {
                    rm.category = categoryRecommend
                    rm.type = 2
                    homePageApiRet.add(rm)
                }


                // Records the list size after this category's row was, or was not, added. That
                // size is the index just past the classic row.
                if ("classic" == categoryRecommend.id) {
                    insertRelax = homePageApiRet.size
                }
            }

            // 插入 RelaxationBanner
            if (config != null && config.show && insertRelax >= 0 && insertRelax < homePageApiRet.size) {
                val rm = RecommendedModel()
                rm.relaxationBanner = config.banner
                rm.type = 6
                homePageApiRet.add(insertRelax, rm)
            }
        }

        // A new adapter is built on every call rather than updating the existing one, so the
        // RecyclerView rebinds all rows.
        adapter = RecommendedContentAdapterV2(
            requireActivity(),
            homePageApiRet,
            localHomepage,
            viewModel,
            viewLifecycleOwner,
            HomeFragmentListener(this)
        )
        mBinding.recyclerView.adapter = adapter
    }

    companion object {
        const val TAG = "ForYouFragment"
    }
}
