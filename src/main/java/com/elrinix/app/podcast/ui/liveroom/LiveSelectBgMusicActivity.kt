/*
 * Lets the user pick background music for a live room and hands the picks back to the caller.
 * onCreate reads the room info and any earlier picks from the intent, then loadLocalMusicCache
 * picks one of three sources: the room's own list, a cached list of local files, or a fresh device
 * scan, and most of its paths end by building the pager. The public methods change selectedMusics,
 * localMusics and backgroundMusicResult in place. returnSelectedResult packs these into the result
 * intent when back or either title button is pressed.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import unnamed.Logger4
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.BgMusic
import com.elrinix.app.podcast.model.RoomInfoResult
import com.elrinix.app.podcast.model.json.BgMusicResult
import unnamed.BaseActivity
import unnamed.Analytics
import unnamed.LocalMusicScanner
import com.elrinix.app.podcast.utils.RxSchedulers
import com.elrinix.app.podcast.widget.TitleBar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func1

class LiveSelectBgMusicActivity : BaseActivity() {


    private var roomInfo: RoomInfoResult? = null
    private var pagerAdapter: BgMusicPagerAdapter? = null
    private var backgroundMusicResult: BgMusicResult? = null
    /**
     * Null when the caller passed no picks; addSelectedMusic creates the list on its first add.
     */
    private var selectedMusics: ArrayList<BgMusic>? = null
    /**
     * Local files added while this screen is open; addLocalMusic writes the whole list to the
     * cache under localCacheKey.
     */
    private var localMusics: ArrayList<BgMusic>? = null
    private var localCacheKey: String? = null
    /**
     * Lazy, so the lookup runs on first access, which has to come after setContentView.
     */
    private val viewPager: ViewPager? by lazy { findViewById<ViewPager>(R.id.viewPager) }
    private val tabLayout: TabLayout? by lazy { findViewById<TabLayout>(R.id.tabLayout) }


    /**
     * returnSelectedResult calls setResult and finish, so the caller gets RESULT_OK with the
     * current picks even on back.
     */
    override fun onBackPressed() {
        // The result has to be set before the activity finishes
        returnSelectedResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_slt_bg_music)
        localMusics = ArrayList()
        roomInfo = intent.getParcelableExtra("live_room_info")
        // The musics already chosen, when the caller passes them.
        selectedMusics = intent.getSerializableExtra("current_select_music") as  ArrayList<BgMusic>?

        if(roomInfo == null){
            Logger4.d("select bgm error,live room info == null")
            finish()
            return
        }

        Logger4.e("jd live room info = %s",roomInfo)
        Logger4.e("jd select music list size = %d",selectedMusics?.size)

        // Holds the same object as roomInfo.backgroundMusics, so changes made through either
        // reference show up in both.
        backgroundMusicResult = roomInfo?.backgroundMusics
        // Builds the pager too, either right away or after the asynchronous scan finishes.
        loadLocalMusicCache()
        setupTitleBar()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /* ---------------------------------------*/
    /* Toolbar  配置初始状态，如标题、按键等      */
    /* ---------------------------------------*/

    private fun setupTitleBar() {
        titleBar?.setDisplay(5)
        titleBar?.init(R.drawable.back_btn_bg, 0, R.string.select_one_mp3_as_bg)
        titleBar?.setRightBtnText(getString(R.string.live_select_bg_done))
        titleBar?.setListener(object : TitleBar.TitleClickListener{
            override fun onLeftBtnClick(view: View?) {
                // Both buttons return the current selection with RESULT_OK; there is no cancel
                // path.
                returnSelectedResult()
            }

            override fun onRightBtnClick(view: View?) {
                returnSelectedResult()
            }
        })
    }


    private fun setupViewPager() {
        viewPager?.offscreenPageLimit = 1

        pagerAdapter = BgMusicPagerAdapter(supportFragmentManager, this)
        // backgroundMusicResult may still be null here when the room had none.
        pagerAdapter?.bindResult(backgroundMusicResult)
        viewPager?.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)

    }

    private fun returnSelectedResult() {
        val intent = Intent()
        // selectedMusics may be null when nothing was passed in or added.
        intent.putExtra("select_bgm",selectedMusics)
        intent.putExtra("all_music_list",backgroundMusicResult)
        Logger4.e("jd set result select bgm = %s,all music list = %s",selectedMusics,backgroundMusicResult)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * The scan runs inside map, and the list comes back through RxSchedulers.mainThread(). The
     * error handler also builds the pager, so the screen still opens when the scan fails.
     */
    private fun loadLocalMusicFiles() {

        val subscription: Subscription = Observable.just("")
                .map(Func1<String, List<BgMusic>> {
                    val localFiles: List<BgMusic> = LocalMusicScanner.scan(this@LiveSelectBgMusicActivity)
                    Logger4.e("init live bg music files:size = %d", localFiles.size)
                    localFiles
                })
                .compose(RxSchedulers.mainThread())
                .subscribe(Action1<List<BgMusic>> { list ->
                    for (i in 0 until list.size) {
                        val music: BgMusic = list[i]
                        // Each scanned file starts unselected (state 0) and flagged as local, and
                        // its path is used as its file when there is one.
                        music.downloadState = 0
                        music.isLocal = true
                        if (!TextUtils.isEmpty(list.get(i).path)) {
                            music.file = list[i].path
                        }
                        // Adds it to the first tag and rewrites the cache, so a later visit reads
                        // the cache instead of scanning again.
                        addLocalMusic(list[i])
                    }
                    setupViewPager()
                }, Action1<Throwable> { e ->
                    Logger4.d("throwable : %s", e.message)
                    setupViewPager()
                })

        // Registered with addDisposable so the subscription is handed to BaseActivity.
        addDisposable(subscription)
    }

    private fun loadLocalMusicCache() {
        val channelId = roomInfo?.liveTask?.channelId
        val taskId = roomInfo?.liveTask?.liveTaskId
        // For example, channel 12 and task 7 give "live_bgm_local_list_12_7"; a missing id is
        // formatted as "null".
        localCacheKey = String.format("live_bgm_local_list_%s_%s", channelId, taskId)

        val defaultMusicIds = roomInfo?.backgroundMusics?.tags?.getOrNull(0)?.musicIds
        // If the first tag already has music ids, the room's own list is shown as is, and the
        // cache and scan are skipped.
        if(TextUtils.isEmpty(defaultMusicIds)){
            val local_list_cache: String? = Analytics.getInstance().getString(localCacheKey)
            // A null cache means there is nothing stored yet, so the device is scanned instead.
            if(local_list_cache != null){
                val type = object : TypeToken<List<BgMusic>>() {}.type
                try {
                    val list: List<BgMusic>? = Gson().fromJson(local_list_cache, type)
                    Logger4.e("jd live music local cache get = %s", list)
                    if (list != null && list.isNotEmpty()) {
                        var localMusicIds: String = ""
                        // Cached musics are appended to the room's list, and their ids are joined
                        // with a trailing comma, for example "a,b,".
                        for (i in list.indices) {
                            roomInfo?.backgroundMusics?.musics?.add(list[i])
                            localMusicIds = localMusicIds + list[i].id + ","
                        }
                        // Drops the trailing comma: "a,b," becomes "a,b", and a single "a,"
                        // becomes "a".
                        if (localMusicIds.length > 1) {
                            localMusicIds = localMusicIds.substring(0, localMusicIds.length - 1)
                        }
                        roomInfo?.backgroundMusics?.tags?.get(0)?.musicIds = localMusicIds

                        // Mark the musics that were already selected on entry
                        for (i in 0 until (selectedMusics?.size ?: 0)) {
                            for (j in 0 until (roomInfo?.backgroundMusics?.musics?.size ?: 0)) {
                                if (selectedMusics?.get(i)?.id == roomInfo?.backgroundMusics?.musics?.get(j)?.id && roomInfo?.backgroundMusics?.musics?.get(j)?.downloadState != 3) {
                                    roomInfo?.backgroundMusics?.musics?.get(j)?.downloadState = 3
                                }
                            }
                        }

                        backgroundMusicResult = roomInfo?.backgroundMusics
                        setupViewPager()
                    } else {
                        setupViewPager()
                    }
                } catch (e: Exception) {
                    // Any failure while parsing or filling the list only logs, and the pager is
                    // not built on this path.
                    Logger4.d("parse cache failed:$e")
                }
            }else{
                loadLocalMusicFiles()
            }
        }else{
            setupViewPager()
        }

    }

    fun addLocalMusic(music: BgMusic) {
        // The music is added only when the first tag's id is "0". The id is appended to that tag's
        // list: empty plus "x" gives "x", and "x" plus "y" gives "x,y".
        if((backgroundMusicResult?.tags?.size ?: 0) > 0){
            if(backgroundMusicResult?.tags?.get(0)?.id == "0"){
                val backgroundMusic: String? = backgroundMusicResult?.tags?.get(0)?.musicIds
                backgroundMusicResult?.tags?.get(0)?.musicIds = if(TextUtils.isEmpty(backgroundMusic)) music.id else backgroundMusic + "," + music.id
                backgroundMusicResult?.musics?.add(music)
                Logger4.e("jd result add local music = %s",music)
                localMusics?.add(music)
            }
        }
        pagerAdapter?.notifyDataSetChanged()
        val local_list_cache  = Gson().toJson(localMusics)
        // The cache is rewritten from localMusics on every call, even when nothing was added. The
        // first argument, 300 * 60, is passed to put as it stands.
        Analytics.getInstance().put(300 * 60, localCacheKey, local_list_cache)
    }

    /**
     * Ids are kept unique: a music whose id is already picked is not added again.
     */
    fun addSelectedMusic(music: BgMusic) {
        var isContains = false
        for (i in 0 until (selectedMusics?.size ?: 0)) {
            if (music.id == selectedMusics?.get(i)?.id) {
                isContains = true
                break
            }
        }

        if (!isContains) {
            if (selectedMusics == null) selectedMusics = ArrayList()
            selectedMusics?.add(music)
        }

        if (music.isLocal) {
            for (i in 0 until (localMusics?.size ?: 0)) {
                if (localMusics?.get(i)?.id == music.id) {
                    // Local copies are marked 3, and the next addLocalMusic call writes that state
                    // into the cache.
                    localMusics?.get(i)?.downloadState = 3
                }
            }
        }

        Logger4.e("jd select music list size add = %d",selectedMusics?.size)

    }

    /**
     * Only the first pick with the same id is removed, then the loop stops; local copies go back
     * to state 0.
     */
    fun removeSelectedMusic(music: BgMusic){

        for (i in 0 until (selectedMusics?.size ?: 0)) {
            if (music.id == selectedMusics?.get(i)?.id) {
                selectedMusics?.removeAt(i)
                break
            }
        }

        if (music.isLocal) {
            for (i in 0 until (localMusics?.size ?: 0)) {
                if (localMusics?.get(i)?.id == music.id) {
                    localMusics?.get(i)?.downloadState = 0
                }
            }
        }

        Logger4.e("jd select music list size delete = %d",selectedMusics?.size)

    }

    fun getMusicsByIds(musicIds: String?): List<BgMusic> {
        Logger4.e("music ids = %s",musicIds)
        val result = ArrayList<BgMusic>()
        if(backgroundMusicResult == null){
            Logger4.d("get music list = null!!")
            return result
        }

        // Trailing empty parts are dropped, so "a,b," becomes ["a","b"]; a null id string returns
        // an empty list.
        val ids = musicIds?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (ids != null) {
            // The result follows the order of the ids, and every music with a matching id is
            // added, so duplicate ids in musics each appear.
            for (i in ids.indices) {
                for (j in 0 until (backgroundMusicResult?.musics?.size ?: 0)) {
                    if (backgroundMusicResult?.musics?.get(j)?.id == ids[i]) {
                        val bg = backgroundMusicResult?.musics?.get(j)!!
                        result.add(bg)
                    }

                }
            }
        }

        return result
    }
}
