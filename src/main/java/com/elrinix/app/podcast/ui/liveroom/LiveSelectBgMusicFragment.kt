/*
 * Shows the background-music tracks for one tag and lets the user mark tracks as selected, preview
 * one track at a time, and, when the tag id is "0", import a local mp3. The host activity, cast in
 * onAttach, supplies the tracks through getMusicsByIds and is told of every add, remove and local
 * import. Download progress arrives over EventBus between onViewCreated and onDestroyView.
 * startPlayback sets currentMusic and mediaPlayer together and releasePlayer clears both, while
 * the adapter reads currentMusic to choose each row's play or pause icon. onCreate must read the
 * arguments before onViewCreated builds the list from musicIds.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.Logger4
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.bumptech.glide.Glide
import unnamed.AppUtils2
import unnamed.BgMusicDownloadEvent
import unnamed.DividerBuilder
import com.elrinix.app.podcast.model.BgMusic
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

class LiveSelectBgMusicFragment : Fragment() {
    private var adapter: BgMusicListAdapter? = null
    private var activity: LiveSelectBgMusicActivity? = null
    private var idTag: String? = null
    /**
     * Comma-separated track ids; handleChooseBgResult appends each imported id, so "5,7" plus a
     * new id 123 becomes "5,7,123", and an empty value becomes just "123".
     */
    private var musicIds: String? = null
    /**
     * Rows in the adapter follow this list's order, so click positions and event loop indexes map
     * straight onto it.
     */
    private var musicList = mutableListOf<BgMusic>()
    private var recyclerView: RecyclerView? = null
    private var mediaPlayer: MediaPlayer? = null
    private var currentMusic: BgMusic? = null
    // 1: buffering, 2: playing
    private var playState: Int = 0

    companion object Factory {

        /**
         * The two values are stored under "tag_id" and "music_ids" and read back in onCreate; a
         * tag id of "0" adds the local-import footer.
         */
        fun newInstance(tagId: String, musicIds: String): LiveSelectBgMusicFragment {
            Logger4.e("new instance: tagid = %s, music ids = %s", tagId, musicIds)
            val fragment = LiveSelectBgMusicFragment()
            val bundle = Bundle()
            bundle.putString("tag_id", tagId)
            bundle.putString("music_ids", musicIds)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * With a null Intent every extra is null, and "$duration" then yields the string "null", which
     * convert fails to parse and shows as "-:-".
     */
    private fun handleChooseBgResult(data: Intent?) {
        val path: String? = data?.getStringExtra("mp3_path")
        val name = data?.getStringExtra("mp3_name")
        val duration = data?.getLongExtra("mp3_duration", 0L)
        Logger4.e("handleChooseBgResult:path = %s", path)

        val bgMusic = BgMusic()
        // Id and timestamp both come from the current time in milliseconds, so the id is numeric
        // text like other ids joined into musicIds.
        bgMusic.id = "${System.currentTimeMillis()}"
        bgMusic.addedTimestamp = System.currentTimeMillis()
        bgMusic.setName(name)
        bgMusic.setPath(path)
        bgMusic.setFile(path)
        bgMusic.setDuration("$duration")
        bgMusic.setLocal(true)
        musicIds = if (TextUtils.isEmpty(musicIds)) {
            bgMusic.id
        } else {
            musicIds + "," + bgMusic.id
        }
        // The host records the track first; the local list and the row refresh follow.
        activity?.addLocalMusic(bgMusic)
        musicList.add(bgMusic)
        adapter?.notifyDataSetChanged()
    }

    /**
     * A null result from the host keeps the current list unchanged; with no attached activity only
     * a log line is written.
     */
    private fun loadMusicList() {
        activity?.let { host ->
            val list = host.getMusicsByIds(musicIds)
            if (list != null) {
                musicList.clear()
                musicList.addAll(list)
                adapter?.setNewData(musicList)
            }
            Logger4.e("load data in bgmusic fragment: size = %d, idtag = %s", musicList.size, idTag)
        } ?: Logger4.e("activity = null!!")
    }

    /**
     * Callers release any earlier player first; this always builds a new MediaPlayer and assigns
     * currentMusic before preparing, so the refresh below already shows the pause icon on this
     * row.
     */
    private fun startPlayback(music: BgMusic) {
        currentMusic = music
        mediaPlayer = MediaPlayer()
        try {
            val dataSource = music.getFile()
            Logger4.e("data source = %s", dataSource)
            mediaPlayer?.setDataSource(dataSource)
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener for it.
            mediaPlayer?.setOnErrorListener { _, what, _ ->
                Logger4.d("on error: what = %d", what)
                releasePlayer()
                adapter?.notifyDataSetChanged()
                true
            }
            mediaPlayer?.setOnCompletionListener {
                Logger4.e("on completion")
                releasePlayer()
                adapter!!.notifyDataSetChanged()
            }
            // prepareAsync returns at once; playback only begins here, once preparation finishes.
            mediaPlayer?.setOnPreparedListener {
                mediaPlayer!!.start()
                playState = 2
            }
            // Buffering start and end move playState to 1 and 2; returning false in every branch
            // leaves the info unhandled.
            mediaPlayer?.setOnInfoListener { _, what, _ ->
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        playState = 1
                        false
                    }
                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        playState = 2
                        false
                    }
                    else -> {
                        false
                    }
                }
            }
            mediaPlayer?.prepareAsync()
            adapter?.notifyDataSetChanged()
        } catch (e: IOException) {
            e.printStackTrace()
            releasePlayer()
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200: request code for choosing a local mp3
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result from the local-mp3 picker creates a track.
                handleChooseBgResult(data)
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Logger4.e("abc select local music cancel")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = context as LiveSelectBgMusicActivity
    }

    /**
     * Nulling currentMusic makes every row bind the play icon on its next refresh; with no player
     * this only clears currentMusic.
     */
    private fun releasePlayer() {
        mediaPlayer?.apply {
            reset()
            release()
        }
        mediaPlayer = null
        currentMusic = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            idTag = getString("tag_id")
            musicIds = getString("music_ids")
        }
        Logger4.e("on create: idTag = %s", idTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.live_bg_music_list_frag, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated; after this no event reaches
        // onEventMainThread, whose adapter!! would fail once the adapter is set to null below.
        EventBus
            .getDefault()
            .unregister(this)

        releasePlayer()
        adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    /**
     * Events with state 2 are ignored; for other states every row whose id matches copies the
     * state, progress and length and is redrawn by its index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BgMusicDownloadEvent) {
        Logger4.e("event : %s", event)
        if (event.state == 2) {
            return
        }
        val size = musicList.size
        for (i in 0 until size) {
            val music = musicList[i]
            if (music.getId() == event.musicId) {
                music.setDownloadState(event.state)
                music.setProgress(event.progress)
                music.setFileLength(event.fileLength)
                adapter!!.notifyItemChanged(i)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_bg_music_list)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.setHasFixedSize(true)
        val dividerBuilder = DividerBuilder(context)
        // Indents the divider 80dp from the left edge.
        dividerBuilder.margin(AppUtils2.dpToPx(context, 80), 0)
        dividerBuilder.colorResId(R.color.listitem_divider)
        recyclerView
            ?.addItemDecoration(dividerBuilder.build())
        // With no item animator, the frequent notifyItemChanged calls from progress events redraw
        // rows without change animations.
        recyclerView
            ?.itemAnimator = null

        adapter = BgMusicListAdapter(R.layout.live_bg_music_item_layout)
        // Only tag "0" gets the footer that opens the local mp3 picker with request code 200.
        if (idTag == "0") {
            val view1 = LayoutInflater
                .from(context)
                .inflate(R.layout.import_from_local,
                                null)
            adapter?.addFooterView(view1)

            view1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(this@LiveSelectBgMusicFragment.getActivity(),
                                               ChooseMp3AsBgMusicActivity::class.java)
                    intent.putExtra("mp3_path",
                                           "")
                    startActivityForResult(intent,
                                                  200)
                }
            })
        }
        // Child clicks only come from the two views registered in convert, so the footer never
        // reaches this listener and position always indexes musicList.
        adapter?.setOnItemChildClickListener { adapter1, view, position ->
            Logger4.e("view position = %d", position)
            val music = musicList[position]
            when (view.id) {
                R.id.iv_download_btn -> {
                    // 0: not added, 3: added
                    val downloadState = music.getDownloadState()
                    Logger4.e("iv download btn clicked: %d", downloadState)
                    // Toggles between 0 and 3, telling the host in each direction; any other state
                    // is left as is but the row is still redrawn.
                    if (downloadState == 0) {
                        activity?.addSelectedMusic(music)
                        music.setDownloadState(3)
                    } else if (downloadState == 3) {
                        activity?.removeSelectedMusic(music)
                        music.setDownloadState(0)
                    }

                    adapter?.notifyItemChanged(position)
                }
                R.id.iv_pause_play -> {
                    Logger4.e("iv logo clicked:path = %s", music.getPath())
                    // Nothing playing starts this track; another track playing is stopped and this
                    // one started; tapping the playing track only stops it and redraws its row.
                    if (currentMusic == null) {
                        releasePlayer()
                        startPlayback(music)
                    } else if (currentMusic?.id != music.id) {
                        releasePlayer()
                        startPlayback(music)
                    } else {
                        releasePlayer()
                        adapter?.notifyItemChanged(position)
                    }
                }
            }
        }
        // Must come before setAdapter, since RecyclerView rejects a stable-id change once the
        // adapter has observers.
        adapter?.setHasStableIds(true)
        recyclerView?.setAdapter(adapter)
        Logger4.e("on view created:idtag = %s", idTag)
        // Runs after the adapter is attached so setNewData reaches a live list.
        loadMusicList()

        EventBus
            .getDefault()
            .register(this)

    }

    /**
     * Hiding the page stops playback; showing it reloads only when onViewCreated has already built
     * the adapter, since this can be called before the view exists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger4.e("isVisibleToUser: %b", isVisibleToUser)
        if (!isVisibleToUser) {
            releasePlayer()
        } else {
            if (adapter != null) {
                loadMusicList()
            }

        }
    }

    inner class BgMusicListAdapter(layoutResId: Int) :
        BaseQuickAdapter<BgMusic, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: BgMusic) {
            helper.setText(R.id.tv_title, item.getName())
            if (!TextUtils.isEmpty(item.getLogo())) {
                val target = Glide.with(this@LiveSelectBgMusicFragment.requireContext())
                    .load(item.getLogo())
                target.into(helper.getView<View>(R.id.iv_logo) as ImageView)

            } else {
                // Rows without a logo at positions 0, 1 and 2 get their own icons; later rows
                // share bgmusic_ic.
                var resId = R.mipmap.bgmusic_ic
                if (helper.adapterPosition == 0) {
                    resId = R.mipmap.bgm_country
                } else if (helper.adapterPosition == 1) {
                    resId = R.mipmap.bgm_division
                } else if (helper.adapterPosition == 2) {
                    resId = R.mipmap.bgm_goodtime
                }
                (helper.getView<View>(R.id.iv_logo) as ImageView).setImageResource(resId)
            }
            try {
                // The duration text must be an integer; anything else, such as "null", shows
                // "-:-".
                val duration = Integer.parseInt(item.getDuration())
                helper.setText(R.id.tv_duration, AppUtils2.formatDurationMinSec(duration.toLong()))
            } catch (e: Exception) {
                Logger4.d("error:%s", e.message)
                helper.setText(R.id.tv_duration, "-:-")
            }

            val downloadStatus = item.getDownloadState()
            if (downloadStatus == 0) {
                helper.setImageResource(R.id.iv_download_btn, R.mipmap.bgmusic_add)
            } else if (downloadStatus == 3) {
                helper.setImageResource(R.id.iv_download_btn, R.mipmap.bgmusic_selected)
            }
            val resId: Int
            // Only the row whose id equals currentMusic's id shows the pause icon.
            if (currentMusic != null && currentMusic!!.id == item.id) {
                resId = R.mipmap.my_draft_pause_icon
            } else {
                resId = R.mipmap.my_draft_play_icon
            }
            helper.setImageResource(R.id.iv_pause_play, resId)
            helper.addOnClickListener(R.id.iv_download_btn)
            helper.addOnClickListener(R.id.iv_pause_play)
        }

        /**
         * Counts the footer so the import row is laid out after the tracks.
         */
        override fun getItemCount(): Int {
            return data.size + footerLayoutCount
        }

        /**
         * Track rows use the hash of their id string; positions past the data, that is the footer,
         * get the constant 10000000.
         */
        override fun getItemId(position: Int): Long {
            // fixed id for the footer
            var key: Long = 10000000
            if (position < data.size) {
                val item = getItem(position)
                val str = item!!.id
                key = str.hashCode().toLong()
            }
            return key
        }
    }
}
