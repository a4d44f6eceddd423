package com.elrinix.app.podcast.playhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.elrinix.app.podcast.model.PlayHistory;
import com.elrinix.app.podcast.model.PlayedEpiId;
import com.elrinix.app.podcast.model.PlayedEpisodeId;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play history kept on Firebase (job L15): the app's history models written and read back through the database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryOnFirebaseTest {

    private static String customToken(String uid) {
        String payload = "{\"uid\":\"" + uid + "\"}";
        return "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".sig";
    }

    // The stand-in completes its tasks at once; the app's listeners would then run on the main looper.
    private static <T> T done(Task<T> task) {
        assertTrue(task.isSuccessful());
        return task.getResult();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(DatabaseReference ref) {
        DataSnapshot snapshot = done(ref.get());
        return (Map<String, Object>) snapshot.getValue();
    }

    @Test
    public void historyIsWrittenUpdatedTrimmedAndReadBackByTheUsersNode() throws Exception {
        // The sign-in the sync does with the server's custom token names the user's node.
        done(FirebaseAuth.getInstance().signInWithCustomToken(customToken("user-7")));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("user-7", uid);
        DatabaseReference mine = FirebaseDatabase.getInstance().getReference("play_history").child(uid);

        // updatePlayHistory: a first entry is written whole from toMap().
        PlayHistory first = new PlayHistory("e1", "tag-1", 1700000000123L, 1200, 3600);
        PlayHistory second = new PlayHistory("e2", "tag-2", 1700000000456L, 50, 90);
        done(mine.child("e1").updateChildren(first.toMap()));
        done(mine.child("e2").updateChildren(second.toMap()));
        // resetPositions: only the position changes, the other fields stay.
        done(mine.child("e1").updateChildren(Collections.singletonMap("position", 0)));
        // deleteOverflowHistory: a null value removes that child.
        Map<String, Object> overflow = new LinkedHashMap<>();
        overflow.put("e2", null);
        done(mine.updateChildren(overflow));

        Map<String, Object> all = read(mine);
        assertEquals(Collections.singleton("e1"), all.keySet());
        // fromMap reads numbers as Long: the entry comes back whole.
        PlayHistory back = new PlayHistory().fromMap((Map<String, Object>) all.get("e1"));
        assertEquals(new PlayHistory("e1", "tag-1", 1700000000123L, 0, 3600), back);

        // Another user's node is separate.
        assertNull(read(FirebaseDatabase.getInstance().getReference("play_history").child("someone-else")));
        FirebaseAuth.getInstance().signOut();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void playedMarksAreWrittenAsObjectsAndRemoved() throws Exception {
        DatabaseReference played = FirebaseDatabase.getInstance().getReference("played").child("user-9");
        // markAsPlayed writes a PlayedEpiId under the episode id.
        done(played.child("e5").setValue(new PlayedEpiId(1700000000999L)));
        done(played.child("e6").setValue(new PlayedEpiId(1700000001000L)));
        done(played.child("e6").removeValue());

        Map<String, Object> all = read(played);
        assertFalse(all.containsKey("e6"));
        PlayedEpisodeId id = new PlayedEpisodeId().fromMap((Map<String, Object>) all.get("e5"), "e5");
        assertEquals(new PlayedEpisodeId("e5", 1700000000999L), id);
    }
}
