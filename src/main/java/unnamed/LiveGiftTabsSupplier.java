/*
 * Supplies, for variant 0, the gifts dialog's two tab titles, normal gifts and fan-club gifts,
 * read from the fragment's resources; other variants return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveGiftsListDialogV2;

public final class LiveGiftTabsSupplier implements Function0 {
    // 0: supplies the tab titles, otherwise handles the gift action.
    public final int variant;
    public final LiveGiftsListDialogV2 fragment;

    public LiveGiftTabsSupplier(LiveGiftsListDialogV2 liveGiftsDialogFragment, int i) {
        this.variant = i;
        this.fragment = liveGiftsDialogFragment;
    }

    @Override // unnamed.zr1
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        LiveGiftsListDialogV2 liveGiftsDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // A fixed-size list built over the array, with the normal-gift title first and the
                // fan-club title second.
                return kotlin.collections.ArraysKt.asList(new String[]{liveGiftsDialogFragment.getResources().getString(R.string.live_gift_dialog_tab_normal_gift), liveGiftsDialogFragment.getResources().getString(R.string.live_gift_dialog_tab_fans_club_gift)});
            default:
                // The gift-action form has no caller (nothing constructs this supplier with another variant).
                return unit;
        }
    }
}
