package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.publish.EditEpisodeActivity;
import com.google.android.material.shape.MaterialShapeDrawable;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ApiClient;
import unnamed.EpisodeViewHolder2;
import unnamed.EpisodeViewHolder4;
import unnamed.ItemViewHolder;
import unnamed.JsBridge;
import unnamed.PlayedHistory;
import unnamed.UserProfileCache;

/**
 * L6: the podcast page shows the podcast, its header's words readable, and its episodes; its follow button follows it on the server, and the follower
 * count follows; the episode filter names its options; opened after a publish it offers to share the new episode; the owner's episode menu edits the episode; an episode's menu shows its description.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastPageTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.freshStart(app, "tom@example.org", "record2024"); // Tom follows no podcast in the seed
    }

    @Test
    public void followButtonFollowsThePodcastOnTheServer() throws Exception {
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "202").putExtra("id_tag", "p202");
        PodcastActivity activity = Robolectric.buildActivity(PodcastActivity.class, intent).setup().get();
        Screens.waitFor(() -> activity.getViewModel().getPodcast() != null && activity.mEpiAdapter.getItemCount() > 0);
        assertEquals("Short Stories Aloud", activity.getViewModel().getPodcast().getTitle());

        activity.getHeaderBinding().inputView.performClick();
        Screens.waitFor(() -> followed().contains("202"));
        assertEquals(List.of("202"), followed());
        // Short Stories Aloud had one follower.
        Screens.waitFor(() -> "2".equals(activity.getHeaderBinding().subtitleText.getText().toString()));
        // The header's words read on its ground; its Follow and purchase buttons' words are 14 sp or more.
        int ground = ((MaterialShapeDrawable) activity.getMBinding().appBarLayout.getBackground()).getFillColor().getDefaultColor();
        for (int id : new int[] {R.id.tv_podcast_desc_title, R.id.tv_podcast_desc, R.id.tv_vip_author, R.id.tv_followed_count, R.id.tv_played_count}) {
            TextView text = activity.findViewById(id);
            assertTrue(text.getText() + ": contrast", ColorUtils.calculateContrast(text.getCurrentTextColor(), ground) >= 4.5);
        }
        // The title bar's "All episodes (3)" reads on the bar's ground.
        TextView title = activity.getMBinding().toolTitleOrPlayHistoryMenu;
        int bar = ((GradientDrawable) activity.getMBinding().titleBarOrUnplayedCount.getBackground()).getColor().getDefaultColor();
        assertTrue(title.getText() + ": contrast", ColorUtils.calculateContrast(title.getCurrentTextColor(), bar) >= 4.5);
        for (int id : new int[] {R.id.ll_follow_btn_container, R.id.ll_purchase_container}) {
            TextView words = activity.findViewById(id).findViewById(R.id.tv_text);
            assertTrue(app.getResources().getResourceEntryName(id) + ": " + words.getTextSize() + " px", words.getTextSize() >= 14 * words.getResources().getDisplayMetrics().scaledDensity);
        }

        // The episode filter offers its options by name.
        activity.getMBinding().filterOrSortButton.performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("All episodes", "Unplayed episodes", "Downloaded")));
    }

    /** C4: the page opened after a publish offers to share the new episode; its OK shares the title and the link. */
    @Test
    public void aJustPublishedEpisodeIsOfferedForSharing() throws Exception {
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201")
                .putExtra("my_pub_epi_id", "302").putExtra("share_url", "https://share.example/e302").putExtra("share_epi_title", "Tomatoes");
        PodcastActivity activity = Robolectric.buildActivity(PodcastActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_hint_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_hint_ok).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I published my new episode \"Tomatoes\". Please check it out: https://share.example/e302",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** C5: on the owner's own podcast page, an episode's menu shows Edit, which opens the episode's editor. */
    @Test
    public void theOwnersEpisodeMenuEditsTheEpisode() throws Exception {
        UserProfileCache.fetchUserProfile(0, "", true); // the user's own profile (as home loads it) names his podcasts
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        PodcastActivity activity = Robolectric.buildActivity(PodcastActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0) instanceof EpisodeViewHolder4);
        activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_download_btn).performClick();
        View edit = ShadowDialog.getLatestDialog().findViewById(R.id.edit_epi_menu);
        assertTrue(edit.isShown());
        edit.performClick();
        assertEquals(EditEpisodeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** L7: an episode's menu shows its description on the app's own page, which asks the bridge for the episode's text. */
    @Test
    public void theEpisodeMenusDescriptionIsAPageTheAppShips() throws Exception {
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "201").putExtra("id_tag", "p201");
        PodcastActivity activity = Robolectric.buildActivity(PodcastActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0) instanceof EpisodeViewHolder4);
        activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_download_btn).performClick();
        WebView description = ShadowDialog.getLatestDialog().findViewById(R.id.wv_episode_description);
        String page = shadowOf(description).getLastLoadedUrl();
        assertTrue(page, page.startsWith("file:///android_asset/"));
        try (InputStream in = app.getAssets().open(page.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("bridge.getDesc()"));
        }
        assertEquals("Flowers the bees like.", ((JsBridge) shadowOf(description).getJavascriptInterface("bridge")).getDesc());
    }

    /** On someone else's podcast the episode menu and the podcast menu keep the owner's Edit and Delete hidden. */
    @Test
    public void aListenerIsNotOfferedTheOwnersMenus() throws Exception {
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "202").putExtra("id_tag", "p202");
        PodcastActivity activity = Robolectric.buildActivity(PodcastActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0) instanceof EpisodeViewHolder4);
        // The list comes newest first, the order the filter sheet shows checked.
        assertTrue(Device.texts(activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView).contains("The lighthouse keeper"));
        activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_download_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.edit_epi_menu).isShown());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.del_epi_menu).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        activity.getMBinding().menuOrPurchased.performClick(); // the podcast menu
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.edit_pdc_menu).isShown());
    }

    /** "Oldest first" puts the podcast's oldest episode first, and the page opened again keeps that order. */
    @Test
    public void theChosenOrderHoldsWhenThePageOpensAgain() throws Exception {
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "202").putExtra("id_tag", "p202");
        PodcastActivity activity = Robolectric.buildActivity(PodcastActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0) instanceof EpisodeViewHolder4);
        activity.getMBinding().filterOrSortButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_old_to_new).performClick();
        Screens.waitFor(() -> firstRow(activity).contains("The long winter tale"), () -> firstRow(activity));
        PodcastActivity again = Robolectric.buildActivity(PodcastActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> firstRow(again).contains("The long winter tale"), () -> firstRow(again));
    }

    /** A row whose episode comes while the list lays itself out (on a busy machine the load its bind asks for can end in that bind) shows it after that layout. */
    @Test
    public void aRowLoadedDuringTheListsLayoutShowsItsEpisode() throws Exception {
        Intent intent = new Intent(app, PodcastActivity.class).putExtra("podcast_id", "202").putExtra("id_tag", "p202");
        PodcastActivity activity = Robolectric.buildActivity(PodcastActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0) instanceof EpisodeViewHolder4);
        RecyclerView list = activity.getMBinding().recyclerView;
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                // the first loading row's load ends now, inside the layout: its continuation runs before the layout ends
                long end = System.currentTimeMillis() + 10_000;
                while (list.isComputingLayout() && list.getChildViewHolder(row) instanceof ItemViewHolder
                        && activity.getViewModel().episodesLive.getValue().get(0).getEpisode() == null && System.currentTimeMillis() < end) {
                    if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.yield(); else shadowOf(Looper.getMainLooper()).runOneTask();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {}
        });
        activity.getMBinding().filterOrSortButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_old_to_new).performClick(); // a reload: its rows are loading rows
        Screens.waitFor(() -> firstRow(activity).contains("The long winter tale"), () -> firstRow(activity));
    }

    private static List<String> firstRow(PodcastActivity activity) {
        RecyclerView.ViewHolder row = activity.getMBinding().recyclerView.findViewHolderForAdapterPosition(0);
        return row instanceof EpisodeViewHolder4 ? Device.texts(row.itemView) : List.of();
    }

    /** The batch screen: its rows are episodes with a check; two checked and marked played are played. */
    @Test
    public void theBatchScreenMarksCheckedEpisodesPlayed() throws Exception {
        Intent intent = new Intent(app, BatchOperateEpisodesActivity.class).putExtra("podcast_id", "201").putExtra("podcast_id_tag", "p201");
        BatchOperateEpisodesActivity batch = Robolectric.buildActivity(BatchOperateEpisodesActivity.class, intent).setup().visible().get();
        RecyclerView list = batch.findViewById(R.id.rv_episodes_to_download);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(1) instanceof EpisodeViewHolder2, () -> Device.texts(list));
        assertFalse(Device.texts(list).toString(), Device.texts(list).contains(batch.getString(R.string.select_all)));
        for (int row = 0; row < 2; row++) list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Screens.waitFor(() -> ((CheckBox) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb)).isChecked());
        batch.findViewById(R.id.tv_markasplayed).performClick();
        Screens.waitFor(() -> PlayedHistory.playedEpisodesMap.size() == 2, () -> PlayedHistory.playedEpisodesMap.keySet());
    }

    private static List<String> followed() throws Exception {
        List<String> ids = new ArrayList<>();
        for (Podcast p : ApiClient.getService().requestFollowingList().execute().body().getPodcasts()) ids.add(p.getId());
        return ids;
    }
}
