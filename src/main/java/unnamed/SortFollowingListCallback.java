/*
 * Kotlin Function1 callback for the sort-following-list screen, with kind choosing what the
 * observed value means. For 0 it is a loading flag that shows or hides the loading view, for 1 it
 * is the list to show in the adapter, and for any other value it is a save result. Every case
 * returns Unit.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.ui.home.follow.SortFollowingListActivity;

import java.util.List;

public final class SortFollowingListCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SortFollowingListActivity activity;

    public SortFollowingListCallback(SortFollowingListActivity sortFollowingListActivity, int kind) {
        this.kind = kind;
        this.activity = sortFollowingListActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        SortFollowingListActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // Loading state: show or hide the loading view
                    Boolean bool = (Boolean) value;
                    // A null value counts as false, so the loading view is hidden.
                    boolean loading = Intrinsics.areEqual(bool, Boolean.TRUE);
                    ActivitySortFollowingListBinding binding = activity.binding;
                    if (loading) {
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The binding must be set before any
                        // value arrives.
                        binding.loadingView.setVisibility(View.VISIBLE);
                    } else {
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.loadingView.setVisibility(View.GONE);
                    }
                    return unit;
                }
            case 1:
                {
                    List list = (List) value;
                    // The list replaces the adapter's data, and a null list is passed through as
                    // is.
                    activity.getAdapter().setNewData(list);
                    return unit;
                }
            default:
                {
                    // Order saved: remember the custom order and close the screen
                    Boolean bool = (Boolean) value;
                    // Only an exact TRUE acts. On false or null nothing changes and the screen
                    // stays open.
                    if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        // Stores the value 3 under the following_list_order_by key.
                        TokenStorage.putInt(activity, 3, "following_list_order_by");
                        ListViewModel listViewModel = activity.vm;
                        if (listViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vm");
                            throw null;
                        }
                        // Throws if vm was never set. Otherwise the loading flag is cleared before
                        // the screen finishes.
                        listViewModel.isLoading.setValue(Boolean.FALSE);
                        activity.finish();
                    }
                    return unit;
                }
        }
    }
}
