/*
 * Click listener for the live audio dialog buttons, where variant picks the action. Variants 0, 3
 * and 4 call finishLiveAudio and then dismiss the dialog. Variant 5 finishes the LiveAudioActivity
 * held by the handler. Every other value, including 1 and 2, only dismisses.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveAudioClickListener2 implements View.OnClickListener {
    public final int variant;
    public final ConnectionHandler2 handler;

    public LiveAudioClickListener2(ConnectionHandler2 connectionHandler2, int i) {
        this.variant = i;
        this.handler = connectionHandler2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        ConnectionHandler2 connectionHandler2 = this.handler;
        switch (i) {
            case 0:
                // The live audio is ended before the dialog is closed.
                connectionHandler2.finishLiveAudio();
                connectionHandler2.dismissDialog();
                return;
            case 1:
                connectionHandler2.dismissDialog();
                return;
            case 2:
                connectionHandler2.dismissDialog();
                return;
            case 3:
                connectionHandler2.finishLiveAudio();
                connectionHandler2.dismissDialog();
                return;
            case 4:
                connectionHandler2.finishLiveAudio();
                connectionHandler2.dismissDialog();
                return;
            case 5:
                ((LiveAudioActivity) connectionHandler2.activity).finish();
                connectionHandler2.dismissDialog();
                return;
            default:
                connectionHandler2.dismissDialog();
                return;
        }
    }
}
