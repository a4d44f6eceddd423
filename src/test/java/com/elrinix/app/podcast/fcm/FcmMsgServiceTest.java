/*
 * Tests the push message service from message arrival to the screen a tap opens. receive builds
 * the service, delivers a RemoteMessage carrying an action and a message, and returns what the
 * notification manager shadow holds. A tap is simulated by taking the intent saved in a
 * notification's PendingIntent, building the dispatcher from it and then building the activity
 * that the dispatcher starts. Two recursive helpers search the UI: holdsCheck looks for any
 * checkable widget in a row, and shows walks fragments and their child fragments for a showing
 * dialog with a given text. The token test waits on a server row and a local flag together.
 */
package com.elrinix.app.podcast.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.FreshInstall;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.common.DispatcherActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.TokenStorage;

/**
 * S21: a comment push becomes a notification on the comments channel whose tap opens the comment manager (a row per
 * received comment); a live post's tap opens its fan club with the post's comments; logged out, pushes are dropped (an
 * AI episode's push: FcmAiEpisodeTest); a new push token reaches the server at the next home start.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmMsgServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns every notification posted on the manager, not only the new one, so callers that
     * check a count expect no earlier posts in the test.
     */
    private List<Notification> receive(String action, String message) {
        FcmMsgService service = Robolectric.buildService(FcmMsgService.class).create().get();
        // The sender string only fills the address the builder requires; the action and message
        // data entries are what the service reads.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("action", action).addData("message", message).build());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void commentPushIsNotifiedAndItsTapOpensTheCommentManager() throws Exception {
        Device.freshLogin("tom@example.org", "record2024");
        List<Notification> shown = receive("new_comment_received", "Ana replied to a comment");
        // A single notification proves the message led to exactly one post, and its title is the
        // message text.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Ana replied to a comment", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("new_comment_channel", notification.getChannelId());

        // The saved intent is what the PendingIntent would fire, so building an activity from it
        // acts as the tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DispatcherActivity.class.getName(), tap.getComponent().getClassName());
        // The dispatcher finishes during setup after starting its target, so the next started
        // intent is the comment manager.
        assertTrue(Robolectric.buildActivity(DispatcherActivity.class, tap).setup().get().isFinishing());
        Intent manager = shadowOf(app).getNextStartedActivity();
        assertEquals(ManageCommentsActivity.class.getName(), manager.getComponent().getClassName());
        // Tom's two received comments are two comment rows: who, when, what, on which episode (a reply: the comment it
        // answers, quoted); nothing to tick or switch.
        RecyclerView list = Robolectric.buildActivity(ManageCommentsActivity.class, manager).setup().get().mBinding.recyclerView;
        // Both conditions are needed: the adapter count shows the data arrived, and the child
        // count shows rows were laid out, so getChildAt(0) is not null.
        Device.await("two comments", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        List<String> row = Device.texts(list.getChildAt(0));
        // The second text is a relative time that changes with the clock, so it is checked only
        // for its suffix and then removed before the remaining texts are compared exactly.
        assertTrue(row.toString(), row.get(1).endsWith(" ago") && !holdsCheck(list.getChildAt(0)));
        row.remove(1);
        assertEquals(List.of("Ana Ruiz", "Reply @Maria Keller: Which pot size do you use?", "@Maria Keller: My tomatoes finally ripened!"), row);
        assertEquals("Maria Keller", Device.texts(list.getChildAt(1)).get(0));
    }

    /**
     * Depth-first search that is true if the view is a CompoundButton (check box, switch, radio
     * button) or any descendant is one; for a leaf that is not a ViewGroup, the loop condition
     * fails at once.
     */
    private static boolean holdsCheck(View view) {
        if (view instanceof CompoundButton) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holdsCheck(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void livePostPushTapOpensThePostsComments() {
        Device.freshLogin("maria@example.org", "listen2024");
        FcmMsgService service = Robolectric.buildService(FcmMsgService.class).create().get();
        // Calls showNotification directly with a data map instead of going through
        // onMessageReceived; the map's channel, post and host IDs must be carried through the tap
        // to the fan club screen.
        FcmMsgService.showNotification(service, Map.of("action", "PBAPP-newLivePost", "title", "Welcome to the garden club",
                "channel_id", "c102", "live_post_id", "1", "host_id", "102", "host_id_tag", "u102"), null);
        // The newest notification is the last one in the list, which holds everything posted on
        // this manager.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Robolectric.buildActivity(DispatcherActivity.class, shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent()).setup();
        Intent club = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivateFansClubActivity.class.getName(), club.getComponent().getClassName());
        ActivateFansClubActivity activity = Robolectric.buildActivity(ActivateFansClubActivity.class, club).setup().get();
        // The comments sheet may sit in a nested fragment, so the search recurses through child
        // fragment managers until a showing dialog holds the text.
        Device.await("the post's comments sheet shows its empty list", () -> shows(activity.getSupportFragmentManager(), "No comments yet"));
    }

    /**
     * A DialogFragment whose dialog does not exist yet gives null and is skipped; fragments that
     * are not added are skipped before their child manager is asked.
     */
    private static boolean shows(FragmentManager fragments, String text) {
        for (Fragment fragment : fragments.getFragments()) {
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && Device.shows(dialog.getWindow().getDecorView(), text)) return true;
            if (fragment.isAdded() && shows(fragment.getChildFragmentManager(), text)) return true;
        }
        return false;
    }

    @Test
    public void loggedOutPushesAreDropped() {
        FreshInstall.reset(app);
        // With no login, the service must post nothing at all, so the returned list stays empty.
        assertTrue(receive("new_comment_received", "Tom replied to your comment").isEmpty());
    }

    @Test
    public void aNewPushTokenIsSentOnceAtTheNextStart() {
        Device.freshLogin("maria@example.org", "listen2024");
        Robolectric.buildService(FcmMsgService.class).create().get().onNewToken("push-token-1");
        // Starting home is what sends the token recorded by onNewToken. The wait needs both the
        // server row and the flag read back as false; a missing flag defaults to true, so it also
        // keeps the wait going.
        Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup();
        // users/device keeps it, and the app clears its changed flag, so the next start does not send it again.
        Device.await("the token on the server", () -> Device.row("devices", "device_token", "push-token-1") != null
                && !TokenStorage.getBoolean2(app, "fcmtoken_changed_key", true));
    }
}
