package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.lidroid.xutils.db.sqlite.Selector;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import unnamed.EpisodeDraftDao;
import unnamed.TokenStorage;

/** C3: the drafts list shows a recorded draft; deleting it from its menu removes it from the list and the device; its row plays it; the split screen cuts it in two; the menu's intros and outros open, one not downloaded plays from the server, and an added intro becomes a draft; rows dragged in sort mode keep their order, and in merge mode give the merge's; a reused row shows its own draft's icon, and a draft whose publish time is not a number is listed and its action button opens its actions; a merge that stops hides its loading and keeps the drafts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class MyDraftsTest {
    @Test
    public void draftShowsAndIsDeletedFromItsMenu() throws Exception {
        Application app = Creator.logInTom();
        EpisodeDraft draft = Creator.recordedDraft(app, "Morning birds", new byte[2048]);

        MyDraftsActivity activity = Robolectric.buildActivity(MyDraftsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvDraftList);
        Device.await("the draft is listed", () -> Device.texts(list).contains("Morning birds"));
        View row = list.getChildAt(0);
        assertTrue("the row is on screen: row " + row.getHeight() + ", list " + list.getHeight() + ", root " + activity.getWindow().getDecorView().getHeight(), row.getHeight() > 0 && list.getHeight() >= row.getHeight());

        row.findViewById(R.id.iv_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        View delete = null;
        for (View v : menu.getWindow().getDecorView().getTouchables()) {
            if (v.findViewById(R.id.menu_name) != null
                    && ((TextView) v.findViewById(R.id.menu_name)).getText().toString().equals(app.getString(R.string.delete))) delete = v;
        }
        delete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Device.await("the draft leaves the list", () -> !Device.texts(activity.getWindow().getDecorView()).contains("Morning birds"));
        assertNull(new EpisodeDraftDao(0).getDraftById(draft.getId()));
        assertFalse(new java.io.File(draft.getMediaUrl()).exists());
    }

    @Test
    public void draftPlaysFromItsRow() throws Exception {
        Application app = Creator.logInTom();
        byte[] tone;
        try (java.io.InputStream in = app.getResources().openRawResource(R.raw.effect_beep)) {
            tone = in.readAllBytes();
        }
        Creator.recordedDraft(app, "Morning birds", tone);
        java.util.List<android.media.MediaPlayer> players = new java.util.ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        MyDraftsActivity activity = Robolectric.buildActivity(MyDraftsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvDraftList);
        Device.await("the draft is listed", () -> Device.texts(list).contains("Morning birds"));
        list.getChildAt(0).findViewById(R.id.iv_episode_logo).performClick();

        assertTrue(players.get(0).isPlaying());
        assertEquals(1000, players.get(0).getDuration(), 100); // the draft's one-second tone
    }

    @Test
    public void draftIsSplitAtTheCursor() throws Exception {
        Application app = Creator.logInTom();
        byte[] tone = new byte[115 * 417]; // 3 s of silent MPEG-1 layer III frames, 128 kbps, 44.1 kHz mono, as the recorder writes (fewer bars than half the wave's width)
        for (int at = 0; at < tone.length; at += 417) {
            tone[at] = (byte) 0xFF;
            tone[at + 1] = (byte) 0xFB;
            tone[at + 2] = (byte) 0x90;
            tone[at + 3] = (byte) 0xC4;
        }
        EpisodeDraft draft = Creator.recordedDraft(app, "Morning birds", tone);

        AudioSplitActivity activity = Robolectric.buildActivity(AudioSplitActivity.class,
                new android.content.Intent(app, AudioSplitActivity.class).putExtra("draft_id", draft.getId())).setup().visible().get();
        Device.await("the wave is drawn", () -> activity.splitter.totalCylinders > 0);
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
        // A finger moves the wave 6 px a frame to the left under the cursor, and stops before it lifts (no fling).
        View wave = activity.binding.splitView, window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        wave.getLocationInWindow(at);
        float x = at[0] + wave.getWidth() / 2f, y = at[1] + wave.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - 6 * i, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - 60, y, 0)); // held still
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - 60, y, 0));
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.tv_position)).getText().toString());
        // The preview plays from there: its button shows playing and the cursor follows the playback, until a second press or the end.
        android.widget.ImageView play = activity.findViewById(R.id.iv_play);
        android.graphics.drawable.Drawable idle = play.getDrawable().getCurrent();
        int cursor = activity.binding.splitView.selectedIndex;
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue("the button's look changes: " + (play.getDrawable().getCurrent() != idle) + ", cursor " + cursor + " -> " + activity.binding.splitView.selectedIndex,
                play.getDrawable().getCurrent() != idle && activity.binding.splitView.selectedIndex >= cursor + 6); // 1 s is 7.7 bars
        play.performClick();
        assertTrue(play.getDrawable().getCurrent() == idle);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000)); // past the end
        assertTrue(play.getDrawable().getCurrent() == idle);
        activity.findViewById(R.id.btn_split).performClick();

        Device.await("the split screen closes", activity::isFinishing);
        java.util.List<EpisodeDraft> drafts = new EpisodeDraftDao(0).getDb().findAll(Selector.from(EpisodeDraft.class));
        assertEquals(2, drafts.size());
        for (EpisodeDraft part : drafts) {
            long size = new java.io.File(part.getMediaUrl()).length();
            assertTrue(part.getTitle() + ": " + size, size > 0 && size < tone.length);
        }
        assertEquals("the first part's whole seconds, cut at the finger's 00:01", "1", new EpisodeDraftDao(0).getDraftById(draft.getId()).getDuration());
    }

    /** The two parts of a split hold every frame of the draft between them: none is lost at the cut. */
    @Test
    public void splitPartsKeepEveryFrame() throws Exception {
        Application app = Creator.logInTom();
        byte[] tone = new byte[115 * 417]; // 3 s of silent MPEG-1 layer III frames, 128 kbps, 44.1 kHz mono
        for (int at = 0; at < tone.length; at += 417) {
            tone[at] = (byte) 0xFF;
            tone[at + 1] = (byte) 0xFB;
            tone[at + 2] = (byte) 0x90;
            tone[at + 3] = (byte) 0xC4;
        }
        EpisodeDraft draft = Creator.recordedDraft(app, "Morning birds", tone);
        AudioSplitActivity activity = Robolectric.buildActivity(AudioSplitActivity.class,
                new android.content.Intent(app, AudioSplitActivity.class).putExtra("draft_id", draft.getId())).setup().visible().get();
        Device.await("the wave is drawn", () -> activity.splitter.totalCylinders > 0);
        // The finger moves the wave 60 px to the left under the cursor and lifts there: 00:01.
        View wave = activity.binding.splitView, window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        wave.getLocationInWindow(at);
        float x = at[0] + wave.getWidth() / 2f, y = at[1] + wave.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - 6 * i, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - 60, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - 60, y, 0));
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.tv_position)).getText().toString());
        activity.findViewById(R.id.btn_split).performClick();

        Device.await("the split screen closes", activity::isFinishing);
        java.util.List<EpisodeDraft> drafts = new EpisodeDraftDao(0).getDb().findAll(Selector.from(EpisodeDraft.class));
        assertEquals(2, drafts.size());
        long total = 0;
        for (EpisodeDraft part : drafts) total += new java.io.File(part.getMediaUrl()).length();
        assertEquals("the bytes of both parts", tone.length, total);
    }

    @Test
    public void introsAndOutrosOpenWithTheirTabs() {
        Creator.logInTom();
        com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity activity =
                Robolectric.buildActivity(com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity.class).setup().visible().get();
        String texts = Device.texts(activity.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Intros and outros") && texts.contains("All") && texts.contains("Downloaded"));
    }

    /** C3 sort: a row dragged by its handle below the next one in sort mode stays there after Done, on the list opened again. */
    @Test
    public void aDraftDraggedBelowTheNextStaysThereAfterDone() throws Exception {
        Application app = Creator.logInTom();
        Creator.recordedDraft(app, "Morning birds", new byte[2048]);
        Thread.sleep(2);
        Creator.recordedDraft(app, "Evening birds", new byte[2048]);
        MyDraftsActivity activity = Robolectric.buildActivity(MyDraftsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvDraftList);
        Device.await("both drafts are listed", () -> list.getChildCount() == 2);
        String first = title(list, 0), second = title(list, 1);
        activity.toggleMode("SORT");
        dragTheFirstRowBelowTheNext(activity, list);
        activity.findViewById(R.id.right_btn).performClick(); // Done
        activity.finish();

        MyDraftsActivity again = Robolectric.buildActivity(MyDraftsActivity.class).setup().visible().get();
        RecyclerView rows = again.findViewById(R.id.rvDraftList);
        Device.await("both drafts are listed again", () -> rows.getChildCount() == 2);
        assertEquals(second + ", " + first, title(rows, 0) + ", " + title(rows, 1));
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_episode_title)).getText().toString();
    }

    /** A finger down on the top of the first row's drag handle (as the start command's drag:iv_drag@12,2), moved a few pixels a frame past the second row, and up. */
    private static void dragTheFirstRowBelowTheNext(MyDraftsActivity activity, RecyclerView list) {
        // Frames come every 16 ms as the clock moves, as on a phone (and in the start command): with Robolectric's
        // default every frame asked for comes at once, and the drag manager asks for one each frame, for ever.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Device.await("the handles show", () -> list.getChildAt(0).findViewById(R.id.iv_drag).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View handle = list.getChildAt(0).findViewById(R.id.iv_drag), window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f, y = at[1] + 2, by = list.getChildAt(0).getHeight() * 1.6f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + by * i / 40, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + by, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** C9: a background track chosen for a draft gives a new draft of the mix, its length in whole seconds (the voice after 5 s of music). */
    @Test
    public void aBackgroundUnderADraftMakesAMixedDraft() throws Exception {
        Application app = Creator.logInTom();
        byte[] tone;
        try (java.io.InputStream in = app.getResources().openRawResource(R.raw.effect_beep)) {
            tone = in.readAllBytes();
        }
        EpisodeDraft draft = Creator.recordedDraft(app, "Morning birds", tone);
        java.io.File music = new java.io.File(app.getFilesDir(), "calm.mp3");
        java.nio.file.Files.write(music.toPath(), tone);
        MyDraftsActivity activity = Robolectric.buildActivity(MyDraftsActivity.class).setup().visible().get();
        activity.pendingDraft = draft; // as the row's menu "Add background" leaves it
        com.elrinix.app.podcast.model.BgMusic track = new com.elrinix.app.podcast.model.BgMusic();
        track.setPath(music.getAbsolutePath());
        shadowOf(activity).callOnActivityResult(1105, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("SELECT_BGM", track));

        EpisodeDraftDao dao = new EpisodeDraftDao(0);
        Device.await("the mix is a draft", () -> dao.getDb().findAll(Selector.from(EpisodeDraft.class)).size() == 2);
        EpisodeDraft mixed = (EpisodeDraft) dao.getDb().findFirst(Selector.from(EpisodeDraft.class).where("title", "=", "BGM_Morning birds"));
        assertEquals("5", mixed.getDuration()); // whole seconds, as every draft's (the beep ends within the sixth)
    }

    /** C3 intro/outro: a server intro downloaded and added on its screen is a draft once the screen closes. */
    @Test
    public void anIntroAddedOnItsScreenBecomesADraft() throws Exception {
        Creator.logInTom();
        com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity activity =
                Robolectric.buildActivity(com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_bg_music_list);
        Device.await("the intros are listed", () -> Device.texts(list).contains("Garden Hour intro"));
        list.getChildAt(0).findViewById(R.id.iv_download_btn).performClick();
        Device.await("the intro is downloaded", () -> activity.getViewModel().getMusic(0, 0).getDownloadState() == 2);
        list.getChildAt(0).findViewById(R.id.iv_download_btn).performClick(); // added
        activity.finish();

        EpisodeDraftDao dao = new EpisodeDraftDao(0);
        Device.await("the intro is a draft", () -> dao.getDb().findAll(Selector.from(EpisodeDraft.class)).size() == 1);
        EpisodeDraft intro = (EpisodeDraft) dao.getDb().findAll(Selector.from(EpisodeDraft.class)).get(0);
        assertEquals("Garden Hour intro", intro.getTitle());
        assertEquals(34272, new java.io.File(intro.getMediaUrl()).length());
        assertTrue(activity.isFinishing());
    }

    /** The downloader's reports reach the list later, on the main thread: its first one (downloading, nothing yet), read there after the download ended, leaves the intro downloaded. */
    @Test
    public void anIntroStaysDownloadedWhenAnEarlierReportComesLate() throws Exception {
        Creator.logInTom();
        com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity activity =
                Robolectric.buildActivity(com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_bg_music_list);
        Device.await("the intros are listed", () -> Device.texts(list).contains("Garden Hour intro"));
        list.getChildAt(0).findViewById(R.id.iv_download_btn).performClick();
        Device.await("the intro is downloaded", () -> activity.getViewModel().getMusic(0, 0).getDownloadState() == 2);
        com.elrinix.app.podcast.model.IntroOutroMusic music = activity.getViewModel().getMusic(0, 0);
        unnamed.MusicDownloader.reportProgress(new com.elrinix.app.podcast.model.IntroOutroMusic(music.getId(), music.getName(), music.getDuration(), music.getPath(), 0, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getViewModel().getMusic(0, 0).getDownloadState());
    }

    /** An intro not downloaded yet plays from the server's address, as a phone's player streams it. */
    @Test
    public void anIntroNotDownloadedPlaysFromTheServer() throws Exception {
        Creator.logInTom();
        com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity activity =
                Robolectric.buildActivity(com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_bg_music_list);
        Device.await("the intros are listed", () -> Device.texts(list).contains("Garden Hour intro"));
        list.getChildAt(0).findViewById(R.id.iv_pause_play).performClick();
        Device.await("the intro plays", () -> activity.getViewModel().getMediaPlayer().isPlaying());
        assertTrue(activity.getViewModel().getMediaPlayer().getDuration() > 0);
    }

    @Test
    public void twoDraftsTickedByTheirRowsMergeIntoOne() throws Exception {
        Application app = Creator.logInTom();
        byte[] tone;
        try (java.io.InputStream in = app.getResources().openRawResource(R.raw.effect_beep)) {
            tone = in.readAllBytes();
        }
        int take = bars(Creator.recordedDraft(app, "Morning birds", tone).getMediaUrl());
        Thread.sleep(2);
        Creator.recordedDraft(app, "Evening birds", tone);

        MyDraftsActivity activity = Robolectric.buildActivity(MyDraftsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvDraftList);
        Device.await("both drafts are listed", () -> list.getChildCount() == 2);
        String second = title(list, 1);
        activity.toggleMode("MERGE");
        dragTheFirstRowBelowTheNext(activity, list); // the merge's order
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertTrue(((android.widget.CheckBox) list.getChildAt(1).findViewById(R.id.cb)).isChecked());
        activity.findViewById(R.id.tv_merge).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(second, ((TextView) confirm.findViewById(R.id.tv_section_1)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();

        EpisodeDraftDao dao = new EpisodeDraftDao(0);
        Device.await("one draft is left", () -> dao.getDb().findAll(Selector.from(EpisodeDraft.class)).size() == 1);
        EpisodeDraft merged = (EpisodeDraft) dao.getDb().findAll(Selector.from(EpisodeDraft.class)).get(0);
        assertTrue(new java.io.File(merged.getMediaUrl()).length() > 0);
        assertEquals("the merged file's wave bars", 2 * take, bars(merged.getMediaUrl()), 1);
    }

    /** A row that showed a published draft, reused for a saved one, shows the saved one's icon. */
    @Test
    public void aReusedRowShowsItsOwnDraftsIcon() throws Exception {
        Application app = Creator.logInTom();
        EpisodeDraft published = Creator.recordedDraft(app, "Morning birds", new byte[2048]);
        published.setPublishState(EpisodeDraft.PUBLISH_STATE_SUCCESS);
        new EpisodeDraftDao(0).saveDraft(published);
        Thread.sleep(2);
        EpisodeDraft saved = Creator.recordedDraft(app, "Evening birds", new byte[2048]);
        saved.setPublishState(EpisodeDraft.PUBLISH_STATE_SAVED);
        new EpisodeDraftDao(0).saveDraft(saved);

        MyDraftsActivity activity = Robolectric.buildActivity(MyDraftsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvDraftList);
        Device.await("both drafts are listed", () -> list.getChildCount() == 2);
        int publishedAt = title(list, 0).equals("Morning birds") ? 0 : 1;
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(publishedAt));
        list.getAdapter().bindViewHolder(row, 1 - publishedAt);
        android.widget.ImageView action = row.itemView.findViewById(R.id.iv_download_btn);
        assertEquals(R.mipmap.my_draft_publish_icon, shadowOf(action.getDrawable()).getCreatedFromResId());
    }

    /** A draft whose publish time is not a number is still listed, and its action button opens its actions. */
    @Test
    public void aDraftWithAPublishTimeNotANumberIsListedAndOffersItsActions() throws Exception {
        Application app = Creator.logInTom();
        EpisodeDraft draft = Creator.recordedDraft(app, "Morning birds", new byte[2048]);
        draft.setPublishTime("May 1, 2024");
        new EpisodeDraftDao(0).saveDraft(draft);
        TokenStorage.putString(app, "is_email_verify", "is_verified_email_value"); // tom's email is verified, as his sign-in keeps it

        MyDraftsActivity activity = Robolectric.buildActivity(MyDraftsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvDraftList);
        Device.await("the draft is listed", () -> Device.texts(list).contains("Morning birds"));
        list.getChildAt(0).findViewById(R.id.iv_download_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
    }

    /** A draft whose publishing failed (its row shows "failed", not its length) and whose length was kept with a fraction can't be summed: the merge stops, the loading circle goes and both drafts stay. */
    @Test
    public void aMergeThatStopsHidesTheLoadingAndKeepsTheDrafts() throws Exception {
        Application app = Creator.logInTom();
        Creator.recordedDraft(app, "Morning birds", new byte[2048]);
        Thread.sleep(2);
        EpisodeDraft evening = Creator.recordedDraft(app, "Evening birds", new byte[2048]);
        evening.setDuration("2.5");
        evening.setPublishState(4);
        assertTrue(new EpisodeDraftDao(0).saveDraft(evening));

        MyDraftsActivity activity = Robolectric.buildActivity(MyDraftsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvDraftList);
        Device.await("both drafts are listed", () -> list.getChildCount() == 2);
        activity.toggleMode("MERGE");
        shadowOf(Looper.getMainLooper()).idle(); // the boxes show
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_merge).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_confirm).performClick();

        View loading = activity.findViewById(R.id.base_circle_loading);
        Device.await("the loading circle goes", () -> loading.getVisibility() == View.GONE);
        assertEquals(2, new EpisodeDraftDao(0).getDb().findAll(Selector.from(EpisodeDraft.class)).size());
    }

    /** The wave bars (one a 5760 samples) the split screen draws of the file, as the app decodes it. */
    private static int bars(String path) {
        unnamed.WaveformAccumulator wave = new unnamed.WaveformAccumulator();
        new unnamed.AudioDecoder(path).start(new unnamed.AudioDecodeCallback(wave, 0));
        return wave.samples.size();
    }
}
