/*
 * Shows the downloaded episodes as a list, loading them through DownloadedEpisodesLoader whenever
 * the fragment has a view and is visible, and falls back to an empty-state view when there are
 * none. Each load refills the episodes list, which is handed to the adapter, and context-menu and
 * batch deletes shrink that same list in place, so list indices match adapter positions. EventBus
 * episode events mark the playing item, and the registration made in onAttach is undone in
 * onDetach. The host switches remove mode, clears selections, deletes in batch or reloads through
 * the public methods.
 */
package com.elrinix.app.podcast.ui.downloads;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Logger;
import com.lidroid.xutils.db.table.DbModel;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.event.EpisodeEvent;
import com.elrinix.app.podcast.loader.DownloadedEpisodesLoader;
import com.elrinix.app.podcast.ui.adapter.DownloadedAdapter;
import unnamed.TokenStorage;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Func1;
import rx.e_2;
import rx.k;

public class DownlaodedFragment extends Fragment {

    @BindView(R.id.rvDownloaded)
    RecyclerView rvDownloaded;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.empty)
    ImageView ivEmpty;
    @BindView(R.id.hintMessage)
    TextView tvEmptyHint;

    /**
     * Only mutated in place and never reassigned, so the positions used by deletes match the rows
     * last given to the adapter.
     */
    private List<DbModel> episodes = new ArrayList<DbModel>();
    private DownloadedAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View rootView;

    private DownloadedEpisodesLoader loader;
    /**
     * The load still in flight, if any; kept so that a new load or onDestroyView can cancel it
     * before its result reaches the views.
     */
    Subscription subscription = null;

    public static DownlaodedFragment newInstance() {
        return new DownlaodedFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registered here and unregistered in onDetach, so events arrive for the whole attachment,
        // including while the view is destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loader = new DownloadedEpisodesLoader(null);
    }

    /**
     * Delivered on the main thread, so the adapter can be touched directly; events without an
     * episode are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeEvent event) {
        if (event.getEpisode() != null) {
            highlightPlayingItem(event.getEpisode().getId());
        }
    }

    private void highlightPlayingItem(String episodeId) {

        Logger.log("00highlightPlayingItem===" + episodeId);
        String id;
        // A null id is turned into an empty string before it is passed to the adapter.
        if (episodeId == null)
        {
            id= "";
            Logger.log("11highlightPlayingItem===" + episodeId);
        }
        else
        {
             id=episodeId;
        }

        if (adapter != null && id != null) {
            adapter.setPlayingId(id);
            Logger.log("22highlightPlayingItem===" + episodeId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_downlaoded, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();

        // The empty-state image and text are filled in up front; setEmptyViewVisible later decides
        // whether the empty view or the list is shown.
        showEmptyState();
        // setUserVisibleHint skips loading while rootView is still null, so this covers a fragment
        // that is already visible when its view is created.
        if (getUserVisibleHint()) {

            loadDownloadedEpisodes();
        }
        return rootView;

    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps a late result from writing into views bound to the destroyed
        // layout.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log("in downloaded acitivity setuservisible.. isVisibleToUser= " + isVisibleToUser);
        // Each switch to visible after the view exists starts a fresh load.
        if (rootView != null && isVisibleToUser) {
            loadDownloadedEpisodes();
        }
    }

    @Override
    public void onCreateContextMenu(android.view.ContextMenu menu, View view, android.view.ContextMenu.ContextMenuInfo menuInfo) {

        Logger.log("=========onCreateContextMenu1111============");
        super.onCreateContextMenu(menu, view, menuInfo);

    }

    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
        // Only group 0 is handled; items from any other group return false so normal menu handling
        // continues.
        if (item.getGroupId() == 0) {
            // the item id holds the list position
            int position = item.getItemId();
            Logger.log("onContextItemSelected:position==" + position);

            // Guards against a stale position. Example: with three episodes, item id 1 removes the
            // second row, notifies the adapter at position 1, then has the loader delete that
            // episode by its "id" column; item id 3 removes nothing.
            if (position < episodes.size()) {

                String episodeId = episodes.get(position).getString("id");
                episodes.remove(position);

                adapter.notifyItemRemoved(position);
                loader.deleteEpisode(episodeId, getActivity());

            }

            // Runs even when the position was out of range, so an already empty list still
            // switches to the empty view.
            if (episodes == null || (episodes != null && episodes.size() <= 0)) {
                setEmptyViewVisible(true);
            }
            return true;

        }
        return false;
    }

    private void setEmptyViewVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
            rvDownloaded.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            rvDownloaded.setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyState() {
        ivEmpty.setImageResource(R.mipmap.no_downloads);
        tvEmptyHint.setText(R.string.no_downloads);
    }


    private void loadDownloadedEpisodes() {
        // Cancels the previous load so an older result cannot overwrite the list after a newer
        // one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }


        subscription = e_2.a("").a(new Func1<String, List<DbModel>>() {
            @Override
            public List<DbModel> call(String s) {
                // Both sort preferences are read inside the load on every call, so a change to
                // grouping or order applies on the next refresh.
                boolean groupByPodCast = TokenStorage.getBoolean2(getContext(), "downloaded_sort_group_by_podcast", true);
                boolean newToOld = TokenStorage.getBoolean2(getContext(), "downloaded_sort_new_to_old", true);

                return loader.loadDownloaded(groupByPodCast, newToOld);
            }
        }).a(RxSchedulers.applySchedulers()).b(new k<List<DbModel>>() {
            // Clears and refills the shared list rather than replacing it; a null or empty result
            // shows the empty view instead of the list.
            public void showItems(List<DbModel> dbModels) {
                if (dbModels == null || (dbModels != null && dbModels.size() <= 0)) {
                    episodes.clear();
                    adapter.setItems(episodes);
                    setEmptyViewVisible(true);
                }
                else {

                    episodes.clear();
                    episodes.addAll(dbModels);

                    adapter.setItems(episodes);
                    setEmptyViewVisible(false);
                }

            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(List<DbModel> dbModels) {
                showItems(dbModels);
            }
        });
    }

    private void setupRecyclerView() {
        rvDownloaded.setHasFixedSize(true);
        // With item animation off, a removal notified by the context-menu delete shows at once.
        rvDownloaded.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDownloaded.setLayoutManager(layoutManager);
        // The adapter exists only after onCreateView; setRemoveMode and clearSelection do nothing
        // until then.
        adapter = new DownloadedAdapter(getActivity());

        rvDownloaded.setAdapter(adapter);
    }

    public void setRemoveMode(boolean removeMode) {
        Logger.log("==setRemoveMode==");
        if (adapter != null) {
            adapter.setRemoveMode(removeMode);
        }
    }

    public int getEpisodeCount() {
        return episodes.size();
    }

    public void clearSelection() {
        if (adapter != null) {
            for (DbModel episode : episodes) {
                // Writes the string "false" under "is_selected", the same column deleteBatch reads
                // with getBoolean, then redraws all rows.
                episode.add("is_selected", "false");
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void deleteBatch() {
        Logger.log("==deleteBatch");

        // A first pass looks for any selection, so with none the user gets a toast and nothing is
        // deleted or redrawn.
        boolean hasSelected = false;
        for (DbModel episode : episodes) {
            if (episode.getBoolean("is_selected")) {
                hasSelected = true;
                break;
            }
        }

        if (hasSelected == false) {
            AppUtils2.showToast("Please select one episode", getActivity(), 0, Gravity.CENTER);

            return;
        }

        // Removing through the iterator allows deleting while walking the list; episodes.remove
        // inside a for-each would throw ConcurrentModificationException.
        Iterator<DbModel> iterator = episodes.iterator();
        while (iterator.hasNext()) {// Iterate through episodes.

            DbModel episode = iterator.next();
            if (episode.getBoolean("is_selected")) {

                Logger.log("is_selected = true");

                iterator.remove();// Remove this element.

                loader.deleteEpisode(episode.getString("id"), getActivity());
            } else {
                Logger.log("is_selected = false");
            }
        }

        // When every episode was selected the empty view replaces the list; otherwise the
        // remaining rows are redrawn in one pass.
        if (episodes == null || (episodes != null && episodes.size() <= 0)) {
            setEmptyViewVisible(true);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Reloads with the current sort preferences, cancelling any load still running.
     */
    public void refresh() {
        loadDownloadedEpisodes();
    }


}
