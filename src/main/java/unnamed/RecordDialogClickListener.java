package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.CreateLiveTaskActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

/**
 * The two rows of the record dialog (ViewBindingHolder.showRecordDialog). Either closes the dialog
 * first; kind 0, the record row, opens the recorder (with no podcast picked: "0" and an empty tag,
 * as the account tab's record entry does), any other kind, the live row, opens the live creation
 * screen.
 */
public final class RecordDialogClickListener implements View.OnClickListener {
    public final TaggedDelegate delegate;
    public final ViewBindingHolder dialogHolder;
    public final int kind;

    public RecordDialogClickListener(TaggedDelegate delegate, ViewBindingHolder dialogHolder, int kind) {
        this.delegate = delegate;
        this.dialogHolder = dialogHolder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.dismissDialog();
        Context context = view.getContext();
        if (kind == 0) {
            Intent intent = new Intent(context, AudioMakerActivity.class);
            intent.putExtra("podcastId", "0");
            intent.putExtra("idtag", "");
            context.startActivity(intent);
        } else {
            CreateLiveTaskActivity.start(context);
        }
    }
}
