package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final View anchor;

    public DialogShowListener(View view, int i) {
        this.kind = i;
        this.anchor = view;
    }

    /**
     * Every kind calls q(3) on the BottomSheetBehavior of the anchor's parent. Kinds 2, 6 and
     * default also log. The parent must be a View carrying a BottomSheetBehavior, or from() throws
     * IllegalArgumentException. By onShow the dialog content is attached, so the parent is
     * available.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ViewParent parent = this.anchor.getParent();
                BottomSheetBehavior.from((View) parent).q(3);
                return;
            case 1:
                int i = AudioMakerActivity.INITIAL_STATUS;
                BottomSheetBehavior.from((View) this.anchor.getParent()).q(3);
                return;
            case 2:
                Logger4.d("dialog show");
                BottomSheetBehavior.from((View) this.anchor.getParent()).q(3);
                return;
            case 3:
                ViewParent parent2 = this.anchor.getParent();
                BottomSheetBehavior.from((View) parent2).q(3);
                return;
            case 4:
                ViewParent parent3 = this.anchor.getParent();
                BottomSheetBehavior.from((View) parent3).q(3);
                return;
            case 5:
                int i2 = PodcastActivity.REQUEST_CODE;
                ViewParent parent4 = this.anchor.getParent();
                BottomSheetBehavior.from((View) parent4).q(3);
                return;
            case 6:
                Logger4.d("dialog show");
                BottomSheetBehavior.from((View) this.anchor.getParent()).q(3);
                return;
            default:
                int i3 = PodcasterCenterActivity.STATE;
                Logger4.d("dialog show");
                BottomSheetBehavior.from((View) this.anchor.getParent()).q(3);
                return;
        }
    }
}
