package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.LiveShowListActivity;

/** The "Live" shortcut of the for-you page: opens the live shows directory. */
public final class LiveShortcutClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), LiveShowListActivity.class));
    }
}
