/*
 * Shows archived drafts in the screen inherited from MyDraftsActivity. It fetches them from
 * DraftRepository through an Rx chain using the app's scheduler transformer, then replaces the
 * inherited drafts list and refreshes it. The title bar's back button closes the screen and its
 * right button opens the sort menu.
 */
package com.elrinix.app.podcast.ui.publish;

import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.List;

import com.elrinix.app.podcast.utils.RxSchedulers;

import rx.Observable;

import unnamed.Logger;

import data.DraftRepository;

public class ArchivedActivity extends MyDraftsActivity {

    private static List fetchArchivedDrafts(Object o) {
        return new DraftRepository().getArchivedDrafts();
    }

    @Override
    protected void loadArchivedDrafts() {
        // Observable.just(null) only starts the chain, and fetchArchivedDrafts ignores the value
        // it is given. Errors are logged and leave the current drafts as they were.
        addSubscription(Observable.just(null)
                .map(o -> fetchArchivedDrafts(o))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> showDrafts(list), e -> logError(e))
        );
    }

    private void showDrafts(List list) {
        // A null result skips the replacement, so the old drafts stay, but the list view is still
        // refreshed.
        if (list != null) {
            prepareDrafts(list);
            drafts.clear();
            drafts.addAll(list);
        }
        refreshDraftList();
    }

    private static void logError(Throwable e) {
        Logger.d("error: %s", e);
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setDisplay(7);
        getTitleBar().init(R.drawable.back_btn_bg, R.drawable.playlist_sort_episode_bg, R.string.archive_drafts);
        getTitleBar().setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                finish();
            }

            @Override
            public void onRightBtnClick(View view) {
                showSortMenu();
            }
        });
    }

}
