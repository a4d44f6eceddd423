/*
 * Handles popup menu clicks on the live stats screen in one of two ways chosen by mode. Mode 0
 * copies the entries at the clicked item's id from the activity's two lazily built string arrays
 * into the view model's stats type and type name. Any other mode opens a web page for the quick
 * guide, tips or FAQ items.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveStatsActivityV2;

public final class LiveStatsMenuListener implements PopupMenu.OnMenuItemClickListener
{
    public final int mode;
    public final LiveStatsActivityV2 activity;
    
    public /* synthetic */ LiveStatsMenuListener(final LiveStatsActivityV2 activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        switch (this.mode) {
            default: {
                final LiveStatsActivityV2 activity = this.activity;
                final int itemId = menuItem.getItemId();
                // Ids 0, 1 and 2 open the quick guide, useful tips and FAQ pages. Any other id
                // returns false, so the click is not consumed.
                if (itemId != 0) {
                    if (itemId != 1) {
                        if (itemId != 2) {
                            return false;
                        }
                        final String string3 = activity.getString(R.string.live_faq_s_url);
                        final Intent intent3 = new Intent(activity, CommonWebViewActivity.class);
                        intent3.putExtra("url", string3);
                        // The title is passed as a string resource id, an int, not as text, so the
                        // receiving screen must read it as an int extra.
                        intent3.putExtra("title", R.string.faq_s);
                        activity.startActivity(intent3, AppUtils2.getSlideAnimationBundle(activity));
                    }
                    else {
                        final String string2 = activity.getString(R.string.useful_tips_url);
                        final Intent intent2 = new Intent(activity, CommonWebViewActivity.class);
                        intent2.putExtra("url", string2);
                        intent2.putExtra("title", R.string.useful_tips);
                        activity.startActivity(intent2, AppUtils2.getSlideAnimationBundle(activity));
                    }
                }
                else {
                    final String string = activity.getString(R.string.quick_guide_url);
                    final Intent intent = new Intent(activity, CommonWebViewActivity.class);
                    intent.putExtra("url", string);
                    intent.putExtra("title", R.string.quick_guide);
                    activity.startActivity(intent, AppUtils2.getSlideAnimationBundle(activity));
                }
                return true;
            }
            case 0: {
                final LiveStatsActivityV2 activity4 = this.activity;
                final LiveStatsHost viewModel = activity4.vm;
                if (viewModel == null) {
                    // vm stays uninitialized until the activity sets it; this raises Kotlin's
                    // lateinit error instead of a NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
                final MutableLiveData firstSelection = viewModel.statsType;
                final Object value = activity4.lazyFirst.getValue();
                // The menu item id is used directly as an index into both arrays, so ids must
                // start at 0 and stay below both lengths. For example, id 3 with a three-entry
                // array throws.
                firstSelection.setValue(((String[])value)[menuItem.getItemId()]);
                final LiveStatsHost viewModel2 = activity4.vm;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
                final MutableLiveData secondSelection = viewModel2.statsTypeName;
                final Object value2 = activity4.lazySecond.getValue();
                secondSelection.setValue(((String[])value2)[menuItem.getItemId()]);
                // Returns false even after updating both values, unlike the other mode, which
                // returns true for its three items.
                return false;
            }
        }
    }
}
