package com.elrinix.app.podcast.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.fragment.app.Fragment;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.ILikeActivity;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ApiClient;

/** L16: the following tab's liked card (its word the screen's title) opens the liked-episodes screen, which lists what the user liked on the server. */
@RunWith(RobolectricTestRunner.class)
public class LikedEpisodesTest {
    @Test
    public void anEpisodeLikedOnTheServerIsListed() throws Exception {
        Application app = Device.freshLogin("maria@example.org", "listen2024");
        ApiClient.getService().reqLikeEpiSync("303", "e303", "like").execute();
        // The phone makes the manifest's okdownload provider as the process starts (the card's intent takes its context).
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (provider.name.startsWith("com.liulishuo.")) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        }

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Device.await("the following page", () -> following(home) != null);
        String word = ((android.widget.TextView) following(home).binding.headerContainerOrPurchaseMenu).getText().toString();
        following(home).binding.menuOrPurchased.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ILikeActivity.class.getName(), started.getComponent().getClassName());
        ILikeActivity activity = Robolectric.buildActivity(ILikeActivity.class, started).setup().get();
        assertTrue(word, Device.shows(activity.getWindow().getDecorView(), word)); // the card's word is the screen's title

        assertTrue(Device.idleUntil(() -> Device.shows(activity.getWindow().getDecorView(), "Bees and borage")));
    }

    /** The first page of the following tab (its pager tags pages "f" + id). */
    private static FollowingPdcFragment following(NewHomeActivity home) {
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("f1");
        Fragment page = tab == null || !tab.isAdded() ? null : tab.getChildFragmentManager().findFragmentByTag("f0");
        return page instanceof FollowingPdcFragment && ((FollowingPdcFragment) page).binding != null ? (FollowingPdcFragment) page : null;
    }
}
