/*
 * Lets the user pick background music in one of three modes set by intent extras: from drafts,
 * from live, or the default. onCreate starts BgMusicInitTask work on an I/O thread, and download
 * events reach this screen only between onStart and onStop. A download that reaches state 2 goes
 * to addMusicToLocal. That method asks for confirmation in drafts mode and downloads straight away
 * in live mode. Otherwise, at three or more local tracks, it replaces the oldest or first shows a
 * one-time warning. queryMusics and getLocalMusics both read the loaded musicResult. Leaving
 * returns the selection as RESULT_OK, except in drafts mode.
 */
package com.elrinix.app.podcast.ui.publish;

import rx.android.schedulers.AndroidSchedulers;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.json.BgMusicResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.BgMusicDownloadEvent;
import unnamed.BgMusicDownloader;
import unnamed.BgMusicInitTask;
import unnamed.BgMusicService;
import unnamed.BgMusicTitleListener;
import com.elrinix.app.podcast.events.BgMusicChangedEvent;
import unnamed.BgMusicViewModel;
import unnamed.DeleteConfirmListener;
import unnamed.DialogClickListener4;
import unnamed.DialogClickListener5;
import unnamed.DialogClickListener6;
import unnamed.DispatchingApiCallback;
import unnamed.Logger4;
import unnamed.SchedulerProvider;
import unnamed.TaggedRunnable;
import unnamed.TokenStorage;
import unnamed.ValueSingle;
import unnamed.ViewBindingHolder;
import org.greenrobot.eventbus.EventBus;

public class SelectBgMusicActivity extends BaseActivity {

	/**
	 * Result used in drafts mode, where the selection is not returned.
	 */
	public static final int defaultCode = android.app.Activity.RESULT_CANCELED;

	public final BgMusicService musicDb = new BgMusicService();

	public ViewBindingHolder binding;
	/**
	 * Stays null until loaded, and queryMusics returns an empty list in that case.
	 */
	public BgMusicResult musicResult;
	public boolean isFromDrafts;
	public boolean isFromLive;
	/**
	 * Set to an empty list in onCreate when the intent has none, and returned under "SELECT_BGM".
	 */
	public ArrayList<BgMusic> selectedMusics;
	public android.app.AlertDialog dialog;

	public ArrayMap<String, Object> extras = new ArrayMap<>();
	public BgMusicViewModel viewModel = null;

	public final void addMusicToLocal(final BgMusic newMusic) {

		ArrayList<BgMusic> localMusics = getLocalMusics();

		Logger4.debug("add to local : music = %s, localMusics = %d, isFromDraft = %b", newMusic, localMusics.size(), isFromDrafts);

		// In drafts mode nothing is downloaded here; DeleteConfirmListener gets the music and acts
		// only if the user confirms.
		if (isFromDrafts) {
			Logger4.debug("return to my drafts and process bg");
			new AlertDialog.Builder(this)
					.setTitle(R.string.add_bg)
					.setMessage(R.string.r_u_sure_to_add_this_bg)
					.setNegativeButton(R.string.no, new DialogClickListener6(20))
					.setPositiveButton(R.string.yes, new DeleteConfirmListener(14, this, newMusic))
					.create().show();
			return;
		}

		// Live mode adds the track to the returned selection and skips the local-track limit
		// entirely.
		if (isFromLive) {
			if (selectedMusics != null) {
				selectedMusics.add(newMusic);
			}
			BgMusicDownloader.getInstance(getApplicationContext());
			BgMusicDownloader.downloadBgMusic(newMusic);
			EventBus.getDefault().post(new BgMusicChangedEvent(newMusic.getId()));
			return;
		}

		// The limit is three local tracks. For example, with three tracks already local and the
		// warning shown before, a fourth track replaces the oldest without asking.
		if (localMusics.size() >= 3) {
			if (TokenStorage.getBoolean2(this, "has_shown_max_bg_music_dialog", false)) {
				replaceOldestMusic(newMusic);
				return;
			}

			dialog = new AlertDialog.Builder(this)
					.setMessage(R.string.max_bg_musics)
					.setTitle(R.string.warning)
					.setNegativeButton(R.string.cancel, new DialogClickListener5(this, 0))
					.setPositiveButton(R.string.ok, new DialogClickListener4(this, newMusic))
					.show();

			// Set as soon as the warning appears, so later additions at the limit skip straight to
			// replaceOldestMusic.
			TokenStorage.putBoolean(this, "has_shown_max_bg_music_dialog", true);
		}
		else {
			// Under the limit the track is simply downloaded and a change event is posted.
			BgMusicDownloader.getInstance(getApplicationContext());
			BgMusicDownloader.downloadBgMusic(newMusic);
			EventBus.getDefault().post(new BgMusicChangedEvent(newMusic.getId()));
		}
	}

	/**
	 * Needs at least one local track, because get(0) throws on an empty list; addMusicToLocal
	 * calls it only at three or more. The scan keeps the smallest addedTimestamp, and on a tie the
	 * earlier track wins.
	 */
	public final void replaceOldestMusic(BgMusic newMusic) {
		ArrayList<BgMusic> localMusics = getLocalMusics();

		BgMusic oldestMusic = localMusics.get(0);
		for (int i = 0; i < localMusics.size(); i++) {
			if (oldestMusic.getAddedTimestamp() > localMusics.get(i).getAddedTimestamp()) {
				oldestMusic = localMusics.get(i);
			}
		}

		BgMusicDownloader.getInstance(getApplicationContext());
		BgMusicDownloader.deleteBgMusic(oldestMusic);
		BgMusicDownloader.getInstance(getApplicationContext());
		BgMusicDownloader.downloadBgMusic(newMusic);

		((ViewPager) binding.secondaryView).postDelayed(new TaggedRunnable(newMusic, 27), 50L);
	}

	/**
	 * "0" selects every track whose download state is 2 or more. Any other value is a
	 * comma-separated id list, and results follow its order: "5,2" gives id 5, then id 2. Unknown
	 * ids are skipped and repeated ids add the track again.
	 */
	public final ArrayList<BgMusic> queryMusics(String statusSet) {
		Logger4.debug("music ids = %s", statusSet);

		ArrayList<BgMusic> lists = new ArrayList<>();
		if (musicResult == null) {
			Logger4.info("get music list = null!!");
			return lists;
		}

		if (statusSet.equals("0")) {
			for (int i = 0; i < musicResult.getMusics().size(); i++) {
				if (musicResult.getMusics().get(i).getDownloadState() >= 2) {
					lists.add(musicResult.getMusics().get(i));
				}
			}

			Logger4.debug("musics size = %d", lists.size());
		} else {
			String[] ids = statusSet.split(",");
			for (int i = 0; ids != null && i < ids.length; i++) {
				for (int j = 0; j < musicResult.getMusics().size(); j++) {
					if (musicResult.getMusics().get(j).getId().equals(ids[i])) {
						lists.add(musicResult.getMusics().get(j));
					}
				}
			}
		}

		Logger4.debug("select bg music activity music size = %d", lists.size());

		// This applies only to a "0" query outside live mode, after the main filtering.
		if (!isFromLive && "0".equals(statusSet)) {
			List<BgMusic> bgMusics = musicDb.loadDownloadedBgMusic();
			Logger4.debug("select bg music activity list db size = %d", bgMusics.size());
			// Tracks past the first three in the downloaded list are forced to state 2. With five
			// downloaded, indices 3 and 4 become state 2, so getLocalMusics, which keeps only
			// state 3, leaves them out.
			if (bgMusics.size() > 3) {
				for (int i = 3; i < bgMusics.size(); i++) {
					for (int j = 0; j < lists.size(); j++) {
						if (bgMusics.get(i).getId().equals(lists.get(j).getId())) {
							lists.get(j).setDownloadState(2);
						}
					}
				}
			}
		}

		// The file check runs on every path, including an empty result.
		musicDb.checkBgMusicFiles(lists);

		return lists;
	}

	/**
	 * Counts as local only the tracks in state 3 among the "0" query results.
	 */
	public final ArrayList<BgMusic> getLocalMusics() {
		ArrayList<BgMusic> bgMusics = queryMusics("0");

		ArrayList<BgMusic> updatedMusics = new ArrayList<>();
		for (int i = 0; i < bgMusics.size(); i++) {
			if (bgMusics.get(i).getDownloadState() == 3) {
				updatedMusics.add(bgMusics.get(i));
			}
		}

		if (bgMusics.size() > 1) {
			Collections.sort(bgMusics, (a, b) -> Long.compare(a.getAddedTimestamp(), b.getAddedTimestamp()));
		}

		return updatedMusics;
	}

	public final void loadMusicList() {
		((ProgressBar) binding.tertiaryView).setVisibility(View.VISIBLE);
		// The subscription is kept through addDisposable, and the progress bar shown above stays
		// visible until the callback handles the result.
		DispatchingApiCallback subscriber = new DispatchingApiCallback(this, this, 14);
		addDisposable(musicDb.observeBgMusic(subscriber));
	}

	public final void finishWithResult() {
		Intent data = new Intent();
		// Drafts mode returns an empty intent; otherwise the full selection goes back under
		// "SELECT_BGM".
		if (isFromDrafts)
			setResult(defaultCode, data);
		else {
			data.putExtra("SELECT_BGM", selectedMusics);
			setResult(RESULT_OK, data);
		}

		finish();
	}

	@Override
	public final void onBackPressed() {
		// Back goes through finishWithResult, so leaving by back still returns the selection as
		// RESULT_OK outside drafts mode.
		finishWithResult();
	}

	@Override
	public final void onConfigurationChanged(final Configuration newConfig) {
		Logger4.debug("on configuration changed");
		super.onConfigurationChanged(newConfig);

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the value is already false while the base activity's
		// onCreate runs.
		isPortrait = false;

		super.onCreate(savedInstanceState);

		binding = ViewBindingHolder.inflateBgMusicBinding(getLayoutInflater());
		addContentView(binding.getContentLayout());

		viewModel = new ViewModelProvider(this).get(BgMusicViewModel.class);
		Intent intent = getIntent();
		if (intent != null) {
			isFromDrafts = intent.getBooleanExtra("IS_FROM_DRAFTS", false);
			isFromLive = intent.getBooleanExtra("IS_FROM_LIVE", false);
			// An unchecked cast of a Serializable extra; an absent extra falls back to an empty
			// list below.
			selectedMusics = (ArrayList<BgMusic>) intent.getSerializableExtra("SELECTED_MUSICS");
			if (selectedMusics == null)
				selectedMusics = new ArrayList<>();

			viewModel.setFromDrafts(isFromDrafts);
		}

		titleBar.setTitle(R.string.select_one_mp3_as_bg);
		titleBar.setLeftBtn(R.mipmap.icon_left_white);
		titleBar.setListener(new BgMusicTitleListener(this));

		// BgMusicInitTask modes 1 and 2 receive the mapped result and any error on the main
		// thread, and the subscription is kept through addDisposable.
		addDisposable(new ValueSingle("")
				.map(new BgMusicInitTask(this, 0)::apply)
				.subscribeOn(SchedulerProvider.getInstance().ioScheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BgMusicInitTask(this, 1), new BgMusicInitTask(this, 2)));
	}

	@Override
	public final void onDestroy() {
		// Releases the shared downloader instance when this screen is destroyed.
		BgMusicDownloader.getInstance(getApplicationContext()).release();

		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BgMusicDownloadEvent state) {
		Logger4.debug("event : %s", state);
		// Only state 2 is handled, so progress events in other states never update the list.
		if (state.state != 2)
			return;

		List<BgMusic> mList = musicResult.getMusics();
		for (int i = 0; i < mList.size(); i++) {
			BgMusic music = mList.get(i);
			// Only the first track with a matching id is updated and passed on, because of the
			// break below.
			if (music.getId().equals(state.musicId)) {
				music.setDownloadState(state.state);
				music.setProgress(state.progress);
				music.setFileLength(state.fileLength);
				EventBus.getDefault().post(new BgMusicChangedEvent(music.getId()));
				if (state.state == 2)
					addMusicToLocal(music);

				break;
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// This pairs with unregister in onStop, so download events posted while the screen is
		// stopped are not delivered here.
		EventBus.getDefault().register(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
}
