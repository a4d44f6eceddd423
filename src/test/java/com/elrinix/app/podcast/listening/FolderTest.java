package com.elrinix.app.podcast.listening;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.follow.CreateFolderActivity;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;
import com.elrinix.app.podcast.ui.home.follow.IncludeFolderPodcastsActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.FollowingFolderDao;
import unnamed.UserSessionHelper;

/**
 * L3 (behind the premium gate of the folders list): after log-in's following sync, a new folder's podcast picker lists
 * the two followed podcasts, and the picked one is saved in the folder.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    @Test
    public void thePickedFollowedPodcastIsSavedInTheNewFolder() throws Exception {
        String picked = createEveningFolderWithTheFirstFollowedPodcast();
        List<?> folders = new FollowingFolderDao().getAllFolders();
        assertEquals(1, folders.size());
        FollowingFolder folder = (FollowingFolder) folders.get(0);
        assertEquals("Evening", folder.getName());
        assertEquals(List.of(picked), folder.getPodcastsId().getIds());
    }

    /** The new folder is chosen as it is saved; the Following tab, opened again, lists only its podcast under its name. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the home pages get the height under its bars
    public void theFollowingTabOpenedAgainListsOnlyTheChosenFoldersPodcasts() throws Exception {
        String picked = createEveningFolderWithTheFirstFollowedPodcast();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // the resume's reload (sync, then loadFollowing) done
        Screens.waitFor(() -> FollowingTest.following(home) != null && !FollowingTest.following(home).podcasts.isEmpty()
                && ((View) FollowingTest.following(home).binding.miniPlayerOrLoading).getVisibility() == View.GONE);
        FollowingPdcFragment following = FollowingTest.following(home);
        assertEquals("Evening", following.binding.premiumOrFollowingLabel.getText().toString());
        assertEquals(1, following.podcasts.size());
        assertEquals(picked, following.podcasts.get(0).getId());
    }

    /** After log-in's following sync, a new folder "Evening" with the first followed podcast the picker lists, saved; its id. */
    private static String createEveningFolderWithTheFirstFollowedPodcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.freshStart(app, "maria@example.org", "listen2024");
        UserSessionHelper.handleLogin("maria@example.org", Device.token("maria@example.org", "listen2024"), app); // as log-in does

        CreateFolderActivity create = Robolectric.buildActivity(CreateFolderActivity.class, new Intent(app, CreateFolderActivity.class)).setup().get();
        create.binding.secondaryView.setText("Evening");
        create.binding.addPodcasts.performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        IncludeFolderPodcastsActivity picker = Robolectric.buildActivity(IncludeFolderPodcastsActivity.class, pick).setup().get();
        RecyclerView rows = picker.recyclerView;
        Screens.waitFor(() -> picker.mAdapter.getData().size() == 2 && rows.getChildCount() == 2, () -> picker.mAdapter.getData());
        String picked = ((Podcast) picker.mAdapter.getData().get(0)).getId();
        rows.getChildAt(0).performClick();
        picker.onBackPressed();
        shadowOf(create).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.waitFor(() -> ((RecyclerView) create.binding.recyclerView).getAdapter().getItemCount() == 1);

        create.getTitleBar().tvRightButton.performClick();
        Screens.waitFor(create::isFinishing);
        return picked;
    }
}
