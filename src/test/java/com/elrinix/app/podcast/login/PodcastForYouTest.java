/*
 * Checks the podcast picker a newly signed-up user reaches. The test stores a new account's token
 * and opens the picker as if coming from topic selection. It then waits for at least two bound
 * rows and unticks the first one, which starts among the view model's pending items. After it
 * confirms, home must open, and the server's following list must hold exactly the ids still
 * pending, compared as sorted sets.
 */
package com.elrinix.app.podcast.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.PodcastForYouActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;
import unnamed.TokenStorage;

/** S6: after log-in a new user picks podcasts; the ticked ones are followed on the server and home opens. */
@RunWith(RobolectricTestRunner.class)
public class PodcastForYouTest {
    private Application app;

    @Before
    public void freshInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FreshInstall.reset(app);
        TokenStorage.saveToken(Screens.signUp(Screens.newEmail(), "topics2024"), app, false);
    }

    /**
     * A TreeSet ignores order and duplicates: the lists p3, p1, p3 and p1, p3 both become {p1,
     * p3}, so the final equality compares only which ids are present.
     */
    private static TreeSet<String> ids(List<Podcast> podcasts) {
        TreeSet<String> ids = new TreeSet<>();
        for (Podcast p : podcasts) ids.add(p.getId());
        return ids;
    }

    @Test
    public void theTickedPodcastsAreFollowed() throws Exception {
        Intent intent = new Intent(app, PodcastForYouActivity.class).putExtra("from", "select_topics").putExtra("redirect_to", "");
        PodcastForYouActivity screen = Robolectric.buildActivity(PodcastForYouActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_podcasts);
        // Row 0's view holder is awaited as well, because the click below uses its itemView and a
        // holder exists only once the list has laid out.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(0) != null));
        Podcast untapped = screen.getAdapter().getItem(0);
        // If the first row were not pending, the click below would tick it instead, and the check
        // after that click would fail.
        assertTrue("the first picks come ticked", screen.getViewModel().getPendingItems().contains(untapped));

        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // untick it
        TreeSet<String> ticked = ids(new ArrayList<Podcast>(screen.getViewModel().getPendingItems()));
        assertFalse(ticked.contains(untapped.getId()));
        screen.findViewById(R.id.action_layout).performClick();

        Intent next = Screens.nextScreen();
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        // Equality fails if the unticked podcast was followed, and also if any still-ticked
        // podcast is missing from the server's list.
        assertEquals(ticked, ids(ApiClient.getService().requestFollowingList().execute().body().getPodcasts()));
    }
}
