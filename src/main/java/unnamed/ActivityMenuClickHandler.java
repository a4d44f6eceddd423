/*
 * Handles the title bar buttons of the audio recording screen. The left button runs the activity's
 * back navigation. The right button, once audio permission is held, builds and shows a bottom
 * sheet menu whose three entries share the activity's option click listener.
 */
package unnamed;

import android.view.LayoutInflater;

import android.view.WindowManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class ActivityMenuClickHandler implements TitleBar.TitleClickListener {

    public final AudioMakerActivity activity;

    public ActivityMenuClickHandler(AudioMakerActivity audioMakerActivity) {
        this.activity = audioMakerActivity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        this.activity.onBackPressed();
    }

    @Override
    public final void onRightBtnClick(View view) {
        int initialStatus = AudioMakerActivity.INITIAL_STATUS;
        final AudioMakerActivity audioMakerActivity = this.activity;
        final AudioMakerClickListener audioMakerOnClickListener = audioMakerActivity.optionClickListener;
        // If the permission flag is false the tap does nothing, so no menu appears.
        if (audioMakerActivity.hasAudioPermission.get()) {
            View inflate = LayoutInflater.from(audioMakerActivity).inflate(R.layout.audio_maker_popmenu, null);
            ListItemMenu listItemMenu = (ListItemMenu) inflate.findViewById(R.id.importing_menu);
            ListItemMenu listItemMenu2 = (ListItemMenu) inflate.findViewById(R.id.faq_menu);
            TextView textView = (TextView) inflate.findViewById(R.id.cancel_menu);
            // One listener receives clicks from all three entries, including the cancel text, and
            // tells them apart by the view it is given.
            listItemMenu.setOnClickListener(audioMakerOnClickListener);
            textView.setOnClickListener(audioMakerOnClickListener);
            listItemMenu2.setOnClickListener(audioMakerOnClickListener);
            BottomSheetDialog bottomMenuDialog = new BottomSheetDialog(audioMakerActivity);
            // The new dialog is stored on the activity before it is configured, and the later
            // calls go through that field, so each tap replaces the activity's reference with a
            // fresh dialog.
            audioMakerActivity.bottomSheetDialog = bottomMenuDialog;
            bottomMenuDialog.setContentView(inflate);
            audioMakerActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
            audioMakerActivity.bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The show listener receives the inflated content view and the selector 1.
            audioMakerActivity.bottomSheetDialog.setOnShowListener(new DialogShowListener(inflate, 1));
            audioMakerActivity.bottomSheetDialog.show();
        }
    }
}
