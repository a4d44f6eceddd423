/*
 * Opens the Compose About screen and clicks two links by their visible text. The terms link must
 * start the in-app web view activity with the terms URL as its url extra. The second link must
 * send an ACTION_VIEW intent whose data is its URL.
 */
package com.elrinix.app.podcast.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsNode;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.personalcenter.AboutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S15: the About screen (Compose) lists its links; Terms of use opens in the app's web view, Facebook outside it. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutLinksOpenTheirPages() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // One root node serves both clicks; ComposeTree.click runs the main looper after each
        // click.
        SemanticsNode root = ComposeTree.root(activity);

        ComposeTree.click(root, app.getString(R.string.terms_of_use));
        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // the intent from the second click.
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(app.getString(R.string.terms_of_use_url), terms.getStringExtra("url"));

        ComposeTree.click(root, app.getString(R.string.like_us_on_face_book));
        Intent facebook = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(app.getString(R.string.about_facebook_url), facebook.getDataString());
    }
}
