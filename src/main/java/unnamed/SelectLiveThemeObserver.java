/*
 * One Observer class serves three LiveData streams of SelectLiveThemeActivity, chosen by kind: 0
 * receives the theme list, 1 a loading flag, and any other kind the result of saving a theme. The
 * list branch puts a Customize entry in front, marks the selected theme, stores its index in
 * selectedPosition and hands the list to themeAdapter. The loading branch shows or hides
 * loadingBar. The save branch returns the selected theme and finishes the activity unless pending
 * is set. All three branches read and write the activity's fields directly.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.json.LiveTheme;
import com.elrinix.app.podcast.model.json.LiveThemesResult;
import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SelectLiveThemeObserver implements Observer {
    public final int kind;
    public final SelectLiveThemeActivity activity;

    public SelectLiveThemeObserver(SelectLiveThemeActivity selectLiveThemeActivity, int i) {
        this.kind = i;
        this.activity = selectLiveThemeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SelectLiveThemeActivity selectLiveThemeActivity = this.activity;
        switch (this.kind) {
            case 0:
                LiveThemesResult liveThemesResult = (LiveThemesResult) obj;
                int themeZero = SelectLiveThemeActivity.ZERO;
                // A null result or a null list ends the update with nothing changed.
                if ((liveThemesResult != null ? liveThemesResult.getList() : null) != null) {
                    List<LiveTheme> themes = liveThemesResult.getList();
                    themes.getClass();
                    // An empty list gets no Customize entry, so get(0) is read only when the list
                    // holds at least one theme.
                    ArrayList<LiveTheme> arrayList = (ArrayList) themes;
                    // Put a "Customize" entry in front unless the list already starts with one.
                    if (!arrayList.isEmpty() && Intrinsics.areEqual(arrayList.get(0).isCustomized(), Boolean.FALSE)) {
                        // The new entry has isCustomized TRUE, so a later pass over the same list
                        // finds it at index 0 and adds no second one. A null isCustomized on the
                        // first theme also skips the insert, because only FALSE matches.
                        arrayList.add(0, new LiveTheme("Customize", "", "", false, Boolean.TRUE));
                    }
                    List<LiveTheme> themeList = liveThemesResult.getList();
                    // With fewer than two entries, the Customize one included, nothing is marked,
                    // stored or sent to the adapter.
                    if ((themeList != null ? themeList.size() : 0) >= 2) {
                        // Index 1 is the first theme after the Customize entry. It stays 1 when a
                        // current URL is set but no entry matches, and in that case no entry is
                        // marked selected.
                        int selectedIndex = 1;
                        if (!TextUtils.isEmpty(selectLiveThemeActivity.currentThemeUrl)) {
                            Logger3.d("select live theme current list = %s", liveThemesResult.getList());
                            List<LiveTheme> currentThemes = liveThemesResult.getList();
                            currentThemes.getClass();
                            int i = 0;
                            // Example: with entries [Customize, A, B] and currentThemeUrl equal to
                            // B's URL, i reaches 2, B is marked and selectedIndex becomes 2; only
                            // the first match is marked.
                            for (LiveTheme liveTheme : currentThemes) {
                                String url = liveTheme.getUrl();
                                if (url != null && url.equals(selectLiveThemeActivity.currentThemeUrl)) {
                                    liveTheme.setSelected(true);
                                    selectedIndex = i;
                                    break;
                                }
                                i++;
                            }
                        } else {
                            List<LiveTheme> fallbackThemes = liveThemesResult.getList();
                            if (fallbackThemes != null) {
                                // With no current URL, the entry at index 1 is marked, and the
                                // size check above guarantees it exists.
                                LiveTheme liveTheme2 = fallbackThemes.get(1);
                                if (liveTheme2 != null) {
                                    liveTheme2.setSelected(true);
                                }
                            }
                        }
                        selectLiveThemeActivity.selectedPosition = selectedIndex;
                        Logger2 tree = Logger3.tree;
                        tree.tag("SelectLiveThemeActivity");
                        tree.log("current theme url = %s, current selected index = %d", selectLiveThemeActivity.currentThemeUrl, Integer.valueOf(selectLiveThemeActivity.selectedPosition));
                        BaseQuickAdapter baseQuickAdapter = selectLiveThemeActivity.themeAdapter;
                        // If themeAdapter is still null, the index is stored but the list is not
                        // shown.
                        if (baseQuickAdapter != null) {
                            baseQuickAdapter.setNewData(liveThemesResult.getList());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                SelectLiveThemeBinding selectLiveThemeBinding = selectLiveThemeActivity.binding;
                if (selectLiveThemeBinding != null) {
                    // Only Boolean.TRUE shows the bar, so
                    // false and null both hide it.
                    selectLiveThemeBinding.loadingBar.setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                HashMap hashMap = (HashMap) obj;
                int saveZero = SelectLiveThemeActivity.ZERO;
                Logger2 saveTree = Logger3.tree;
                saveTree.tag("SelectLiveThemeActivity");
                saveTree.log("save theme result = %s, is upload customize = %b", hashMap, Boolean.valueOf(selectLiveThemeActivity.pending));
                // The save result map is only logged; whether the activity returns and closes
                // depends on pending alone.
                if (!selectLiveThemeActivity.pending) {
                    selectLiveThemeActivity.returnSelectedTheme();
                    selectLiveThemeActivity.finish();
                    return;
                }
                return;
        }
    }
}
