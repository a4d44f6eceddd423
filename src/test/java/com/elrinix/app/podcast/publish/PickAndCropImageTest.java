/*
 * One test writes a PNG sized in screen widths into the cache and opens PickAndCropImageActivity.
 * It answers the picker that the activity starts with that file's Uri, then waits until the image
 * is up for cropping. Pressing choose should end the activity with RESULT_OK, a "path" extra
 * naming a non-empty file, and a square bitmap.
 */
package com.elrinix.app.podcast.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import com.elrinix.app.podcast.Device;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** C8: an image picked for a podcast logo is cropped square and handed back as a file. */
@RunWith(RobolectricTestRunner.class)
public class PickAndCropImageTest {
    @Test
    public void pickedImageIsCroppedSquareAndReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getCacheDir(), "garden.png");
        // Sizing the photo from the screen width keeps the width check below true whatever display
        // the sandbox has.
        int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A photo four screens wide: it is decoded at a quarter of its size, one screen wide.
            Bitmap.createBitmap(4 * screenWidth, 2 * screenWidth, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The activity starts the picker itself when it is created, so the test only answers it.
        Intent intent = new Intent(app, PickAndCropImageActivity.class).putExtra("requestCode", 1);
        PickAndCropImageActivity activity = Robolectric.buildActivity(PickAndCropImageActivity.class, intent).setup().get();
        // Robolectric records the picker intent and does not launch it; its request code routes
        // the reply.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers the picked file to the activity's result handler, as a picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Device.await("the picked image is shown for cropping", activity::getCropping);
        // Worked number: a photo 4 × screenWidth wide is decoded at a quarter, giving exactly
        // screenWidth. cachedBitmap is static, so it holds this decode.
        assertEquals(screenWidth, PickAndCropImageActivity.cachedBitmap.getWidth());

        activity.findViewById(R.id.btnChoose).performClick();
        // Choosing finishes the activity at once, so no await is needed here.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File cropped = new File(shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertTrue(cropped.length() > 0);
        // The cropped bitmap must be square for a logo.
        assertEquals(activity.getBitmap().getWidth(), activity.getBitmap().getHeight());
    }
}
