/*
 * Runs the activity's right-button click handler when Enter is pressed down in the attached view,
 * and consumes that event; every other key event is passed on unhandled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elrinix.app.podcast.ui.categories.AddUrlActivity;

public final class AddUrlKeyListener implements View.OnKeyListener{

    public final AddUrlActivity activity;

    public AddUrlKeyListener( AddUrlActivity activity){
        this.activity=activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.onRightBtnClick(null);
            return true;
        }
        return false;
    }
}
