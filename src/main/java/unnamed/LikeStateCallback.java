/*
 * Kotlin Function1 callback for TimeRangeViewModel whose behaviour depends on kind. With kind 0 it
 * maps a tab title to a LikeValueList fetched through CacheWriter for the stored key. With any
 * other kind it stores a received LikeValueList in that key's LiveData and clears the loading
 * flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.json.LikeValueList;

public final class LikeStateCallback implements Function1 {
    public final int kind;
    public final TimeRangeViewModel viewModel;
    public final String key;

    public LikeStateCallback(TimeRangeViewModel viewModel, String key, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String key = this.key;
        TimeRangeViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // Intrinsics.areEqual treats nulls as equal, so the flag is 0 only for the first
                // tab title. For example, tabTitles[0] gives 0 and any other title gives 1.
                int notFirstTab = !Intrinsics.areEqual((String) obj, viewModel.tabTitles[0]) ? 1 : 0;
                viewModel.loader.getValue();
                return CacheWriter.INSTANCE.getLikeValueList(notFirstTab, key);
            default:
                LikeValueList likeValueList = (LikeValueList) obj;
                MutableLiveData mutableLiveData = (MutableLiveData) viewModel.tabData.get(key);
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(likeValueList);
                }
                // MutableLiveData.setValue must run on the main thread. The loading flag is
                // cleared even when no LiveData is registered for the key.
                viewModel.getLoadingState().setValue(false);
                return Unit.INSTANCE;
        }
    }
}
