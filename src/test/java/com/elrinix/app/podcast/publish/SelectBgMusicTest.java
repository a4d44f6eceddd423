package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.BgMusicService;

/**
 * C9: the background music screen pages the server's music tags; a tag's page lists its tracks, each once, and a
 * track's download button fetches it for the recorder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class SelectBgMusicTest {
    @Test
    public void tagPageListsItsTracksOnce() throws Exception {
        Application app = Creator.logInTom();
        // As the recorder opens it (its background music button, request 1104).
        SelectBgMusicActivity activity = Robolectric.buildActivity(SelectBgMusicActivity.class,
                new Intent(app, SelectBgMusicActivity.class)).setup().visible().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        Device.await("the music tags are shown", () -> tabs.getTabCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of(app.getString(R.string.bg_local), "Calm", "Upbeat"), names);

        tabs.getTabAt(1).select();
        ViewPager pager = activity.findViewById(R.id.bg_musics_view_pager);
        Device.await("the Calm page lists its tracks", () -> Device.texts(pager).contains("Quiet Piano"));
        List<String> shown = Device.texts(pager);
        assertEquals(1, Collections.frequency(shown, "Morning Light"));
        assertEquals(1, Collections.frequency(shown, "Quiet Piano"));

        // A track's download button fetches its file from the server; it becomes one of the recorder's tracks.
        downloadButton(pager, "Morning Light").performClick();
        // The worker closes its file (its last bytes) just after it posts the end (the first commit's TaskRunnable 10).
        Device.await("the track is downloaded", () -> new BgMusicService(0).loadDownloadedBgMusic().size() == 1
                && new File(new BgMusicService(0).loadDownloadedBgMusic().get(0).getPath()).length() > 0);
        assertEquals("Morning Light", new BgMusicService(0).loadDownloadedBgMusic().get(0).getName());
    }

    /** The local page's footer reads "Import from local" and opens the chooser of the phone's MP3 files. */
    @Test
    public void theLocalPageOffersAnImport() throws Exception {
        Application app = Creator.logInTom();
        SelectBgMusicActivity activity = Robolectric.buildActivity(SelectBgMusicActivity.class,
                new Intent(app, SelectBgMusicActivity.class)).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.bg_musics_view_pager);
        Device.await("the local page offers the import", () -> {
            RecyclerView list = pager.findViewById(R.id.rv_bg_music_list); // its footer under the built-in tracks
            if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return labelled(pager, "Import from local") != null;
        });
        labelled(pager, "Import from local").performClick();
        assertEquals(ChooseMp3AsBgMusicActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A song in the phone's music library is listed on the Choose MP3 screen; its add button hands it to the local page, which lists it. */
    @Test
    public void aSongOfTheMusicLibraryIsChosen() throws Exception {
        Application app = Creator.logInTom();
        devicehost.MediaLibrary.install();
        File song = new File(app.getCacheDir(), "Calm Sea.mp3");
        try (java.io.InputStream in = app.getResources().openRawResource(R.raw.effect_beep)) {
            java.nio.file.Files.write(song.toPath(), in.readAllBytes());
        }
        File inMusic = devicehost.MediaLibrary.addMusic(song);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        ChooseMp3AsBgMusicActivity activity = Robolectric.buildActivity(ChooseMp3AsBgMusicActivity.class,
                new Intent(app, ChooseMp3AsBgMusicActivity.class).putExtra("mp3_path", "")).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_mp3_list);
        Device.await("the song is listed", () -> Device.texts(list).contains("Calm Sea"));
        labelledAdd(list).performClick();
        assertEquals(inMusic.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("mp3_path"));
        assertEquals("Calm Sea", shadowOf(activity).getResultIntent().getStringExtra("mp3_name"));

        // The local page takes the chosen song among its tracks.
        SelectBgMusicActivity select = Robolectric.buildActivity(SelectBgMusicActivity.class,
                new Intent(app, SelectBgMusicActivity.class)).setup().visible().get();
        ViewPager pager = select.findViewById(R.id.bg_musics_view_pager);
        Device.await("the local page is shown", () -> pager.findViewById(R.id.rv_bg_music_list) != null);
        for (androidx.fragment.app.Fragment page : select.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) page.onActivityResult(200, android.app.Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        }
        Device.await("the song is on the local page", () -> {
            RecyclerView local = pager.findViewById(R.id.rv_bg_music_list);
            local.scrollToPosition(local.getAdapter().getItemCount() - 1);
            return Device.texts(pager).contains("Calm Sea");
        });
        BgMusic imported = select.musicResult.getMusics().get(select.musicResult.getMusics().size() - 1);
        assertEquals(inMusic.getAbsolutePath(), imported.getPath()); // the file a mix reads
    }

    /** The shown view described "Add". */
    private static View labelledAdd(View view) {
        if (view.isShown() && "Add".contentEquals(String.valueOf(view.getContentDescription()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelledAdd(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The shown text view that reads text. */
    private static View labelled(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The download button of the shown row that names the track. */
    private static View downloadButton(View view, String track) {
        if (view.getId() == R.id.iv_download_btn && view.isShown() && Device.shows((View) view.getParent(), track)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = downloadButton(((ViewGroup) view).getChildAt(i), track);
            if (found != null) return found;
        }
        return null;
    }
}
