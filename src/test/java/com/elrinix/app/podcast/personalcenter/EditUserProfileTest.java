/*
 * Robolectric tests that drive the profile editor the way a user does and then read the server
 * back through Device.call to confirm each change was stored there. open builds the editor from a
 * profile fetched over the app's own API client, so every test starts from the server's current
 * state. Helpers click the nickname row and fill its dialog, or open the social links sheet and
 * reach into its binding. Each test first gets a fresh login from Device.freshLogin, then edits,
 * then compares the screen with the server.
 */
package com.elrinix.app.podcast.personalcenter;

import com.elrinix.app.podcast.Device;
import unnamed.TokenStorage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiClient;
import unnamed.SocialLinksEditBinding;
import unnamed.SocialMediaLinksDialogFragment;

/** S8: the profile editor changes the nickname, the photo and the social links on the server; a too short nickname is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditUserProfileTest {
    /**
     * Builds the editor with the same "user_profile" extra the account tab passes, so its fields
     * start from the server's copy of the profile.
     */
    private EditUserProfileActivity open(String token) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the account tab does (AppHelpers.openEditProfile): the profile the app loaded.
        UserProfile profile = ApiClient.getService().requestUserProfile(0, "").execute().body().getUser_profile();
        Intent intent = new Intent(app, EditUserProfileActivity.class).putExtra("user_profile", profile);
        // setup() runs the activity through create, start, resume and becoming visible, so its
        // views exist and its start-up loading has begun.
        return Robolectric.buildActivity(EditUserProfileActivity.class, intent).setup().get();
    }

    /**
     * Clicking the nickname row opens an AlertDialog, which ShadowDialog records as the latest
     * dialog shown.
     */
    private static void typeNickname(EditUserProfileActivity screen, String nickname) {
        screen.findViewById(R.id.tv_nickname).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's EditText is not looked up by id; the first one in its decor view's tree is
        // used.
        editText(dialog.getWindow().getDecorView()).setText(nickname);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted after the positive button, such as the save
        // request's callback and the screen update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order: it returns the view itself if it is an EditText, else the
     * first match among its descendants, else null.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNewNicknameIsStoredOnTheServerAndShown() throws Exception {
        String token = TokenStorage.getAccessToken(Device.freshLogin("maria@example.org", "listen2024"));
        EditUserProfileActivity screen = open(token);
        TextView nickname = screen.findViewById(R.id.tv_nickname);
        // The seeded nickname is checked first, so the later assertion proves a change rather than
        // an unchanged value.
        assertEquals("Maria Keller", nickname.getText().toString());

        typeNickname(screen, "Maria K. Walker");
        Device.await("the new nickname on the screen", () -> "Maria K. Walker".contentEquals(nickname.getText()));
        // The server is read independently of the screen, so a screen-only update would fail here.
        assertEquals("Maria K. Walker", Device.call("users/101/profile", token, null).getAsJsonObject("user_profile").get("nickname").getAsString());
    }

    @Test
    public void aTooShortNicknameIsRefused() throws Exception {
        String token = TokenStorage.getAccessToken(Device.freshLogin("maria@example.org", "listen2024"));
        EditUserProfileActivity screen = open(token);
        // Two characters are entered here, and the refusal must show as the nickname_too_short
        // toast.
        typeNickname(screen, "Mk");
        assertEquals(screen.getString(R.string.nickname_too_short), ShadowToast.getTextOfLatestToast());
        // The server still holds the seeded nickname, so the refused value was never sent or was
        // not stored.
        assertEquals("Maria Keller", Device.call("users/101/profile", token, null).getAsJsonObject("user_profile").get("nickname").getAsString());
    }

    private static SocialLinksEditBinding openLinks(EditUserProfileActivity screen) {
        screen.findViewById(R.id.tv_social_links).performClick();
        // Idling lets the fragment transaction commit, so findFragmentByTag can see the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's binding field is cast to the generated binding type to reach its views
        // directly.
        return (SocialLinksEditBinding) ((SocialMediaLinksDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("edit_social_links")).binding;
    }

    @Test
    public void typedSocialLinksAreSavedOnTheServerAndShownAgain() throws Exception {
        String token = TokenStorage.getAccessToken(Device.freshLogin("maria@example.org", "listen2024"));
        EditUserProfileActivity screen = open(token);
        SocialLinksEditBinding links = openLinks(screen);
        // Waiting for the server's value in mboundView2 shows the sheet has loaded, so the later
        // edit is not overwritten by a late load.
        Device.await("the server's twitter name in the sheet", () -> "mariak".contentEquals(links.mboundView2.getText()));
        links.mboundView1.setText("maria.keller");
        // Clicking textView submits the sheet; the wait after it treats the fragment's removal as
        // the end of the save.
        links.textView.performClick();
        Device.await("the sheet closed", () -> screen.getSupportFragmentManager().findFragmentByTag("edit_social_links") == null);
        // The value typed into mboundView1 comes back from the server as facebook_username.
        assertEquals("maria.keller", Device.call("users/101/profile", token, null).getAsJsonObject("social_media_link").get("facebook_username").getAsString());

        // A second editor built from a freshly fetched profile must show the saved name, so the
        // value is read back, not left over from the first sheet.
        SocialLinksEditBinding again = openLinks(open(token));
        Device.await("the saved name in the sheet again", () -> "maria.keller".contentEquals(again.mboundView1.getText()));
    }

    @Test
    public void aPickedPhotoBecomesTheProfilesPhoto() throws Exception {
        String token = TokenStorage.getAccessToken(Device.freshLogin("maria@example.org", "listen2024"));
        EditUserProfileActivity screen = open(token);
        File picked = new File(screen.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A blank 64×64 PNG written to the cache directory stands in for the file the crop
            // screen would have produced.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.iv_head_icon).performClick();
        // The crop screen hands back the cropped file's path (PickAndCropImageActivity's "path").
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("path", picked.getPath()));
        // The photo URL changes to one containing "/uploads/photos" only after the upload finishes
        // and the profile reloads.
        Device.await("the uploaded photo in the reloaded profile", () -> screen.getUserProfile().getPhoto().contains("/uploads/photos"));
        assertEquals(screen.getUserProfile().getPhoto(), Device.call("users/101/profile", token, null).getAsJsonObject("user_profile").get("photo").getAsString());
    }
}
