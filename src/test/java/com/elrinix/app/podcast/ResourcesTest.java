package com.elrinix.app.podcast;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The linked resources reach the app: an AppCompat screen inflates an AppCompat widget from them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appCompatScreenShowsTheAppName() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView text = new androidx.appcompat.widget.AppCompatTextView(activity);
        text.setText(R.string.app_name);
        assertEquals("Podcast", text.getText().toString());
    }
}
