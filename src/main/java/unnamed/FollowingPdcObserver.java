/*
 * Serves as the callback for several observed values of the following-podcasts screen, and the
 * mode given at construction picks what it does. Each branch reads the fragment's binding,
 * adapter, popup and view model and writes UI state back into them. Two modes show or hide count
 * badges, one sets the folder label, and one toggles a loading spinner. One runs a folder switch,
 * and one rebuilds and refills the podcast list. Every branch returns Unit.INSTANCE to satisfy
 * Function1, except when a footer view is missing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.commonlib.view.BadgeTextView;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FollowingPdcObserver implements Function1 {

    public final int mode;
    public final FollowingPdcFragment fragment;

    /**
     * The mode decides which branch of invoke runs, so each observed value must be paired with the
     * matching mode by whoever registers this callback.
     */
    public FollowingPdcObserver(FollowingPdcFragment fragment, int mode) {
        this.mode = mode;
        this.fragment=fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0: {
                // The value must be a Long; the cast unboxes it, so null throws
                // NullPointerException.
                long countShow = (long) o;
                PodcastInfoBinding b1 =this.fragment.binding;
                // A positive count shows the badge with the number in US digits, for example 7
                // becomes "7"; zero or a negative count hides it with GONE, so it takes no layout
                // space.
                if (countShow > 0) {
                    if(b1!=null) {
                       ((BadgeTextView) b1.titleBarOrUnplayedCount).setVisibility(View.VISIBLE);
                    }
                    PodcastInfoBinding b1Text = this.fragment.binding;
                    if (b1Text != null) {
                        ((BadgeTextView) b1Text.titleBarOrUnplayedCount).setText(String.format(Locale.US, "%d", countShow));
                    }
                }
                else{
                    if(b1!=null) {
                        ((BadgeTextView) b1.titleBarOrUnplayedCount).setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Integer selFolderId = (Integer) o;
                PodcastInfoBinding b2 =this.fragment.binding;
                if(b2!=null){
                    TextView tvPremium=b2.premiumOrFollowingLabel;
                    
                    // The emitted value is not used; the label always follows the view model's
                    // current selectedFolderId, and null maps to -1.
                    Integer curValue = this.fragment.getViewModel().selectedFolderId.getValue();
                    int mCurSelFolderId = curValue != null ? curValue : -1;
                    String title;
                    // Ids of zero or below mean no folder is selected, so the label falls back to
                    // the all-podcasts string. The same fallback applies when the id has no folder
                    // or the folder has no name.
                    if (mCurSelFolderId <= 0) {
                        title = this.fragment.getString(R.string.all_podcasts);

                    } else {
                        FollowingFolder followingFolder = this.fragment.getViewModel().getFolder(mCurSelFolderId);
                        if (followingFolder == null || (title = followingFolder.getName()) == null) {
                            title = this.fragment.getString(R.string.all_podcasts);

                        }
                    }
                    tvPremium.setText(title);

                }

                return Unit.INSTANCE;
            }
            case 2: {
                // The map's contents are not read; any emission just rebinds every visible row of
                // the current adapter.
                Map map = (Map)o;
                FollowingPdcFragment.FollowingListAdapter adapter =this.fragment.mAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The Kotlin helper throws UninitializedPropertyAccessException, so the
                    // following throw null is never reached; the same pattern repeats below for
                    // mAdapter.
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                FolderItem folderItem = (FolderItem)o;
                FollowingFolderViewModel viewModel = this.fragment.getViewModel();
                int folderId =folderItem.folderId;
                // cancel the previous folder load before starting a new one
                kotlinx.coroutines.Job loadJob = viewModel.loadJob;
                if (loadJob != null) {
                    loadJob.cancel(null);
                }
                // The new job is stored on the view model so the next folder pick can cancel it;
                // this keeps at most one folder load running from this path.
                viewModel.loadJob = TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new CounterUpdater2(viewModel, folderId, null, 0), 3);
                // Dismissal is wrapped because the popup may already be detached. The reference is
                // cleared even if dismiss throws, so a stale popup is never reused.
                try {
                    PopupWindow popupWindow =this.fragment.folderPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } catch (Exception e) {
                    Logger4.e("dismiss folder dropdown error: %s",e);
                }
                this.fragment.folderPopup = (PopupWindow)null;

                return Unit.INSTANCE;
            }
            case 4: {

                Boolean bPlay = (Boolean)o;
                PodcastInfoBinding b3 =this.fragment.binding;
                if(b3!=null){
                    ((ProgressBar) b3.miniPlayerOrLoading).setVisibility(Intrinsics.areEqual(bPlay, Boolean.TRUE) ? View.VISIBLE : View.GONE);

                }

                return Unit.INSTANCE;
            }
            case 5: {

                List episodes = (List)o;
                // A null list format is treated as 0, the single-column list.
                Integer typeValue = this.fragment.getViewModel().getListFormat().getValue();
                int layoutType = typeValue != null ? typeValue : 0;
                // The adapter, layout manager and footer are rebuilt only when the format differs
                // from the last one applied. On the first emission mLayoutType is null, so a
                // rebuild always happens then.
                if (this.fragment.mLayoutType==null||this.fragment.mLayoutType != layoutType) {
                    GridSpacingDecoration decoration =this.fragment.itemDecoration;
                    LinearLayoutManager layoutManager2 = null;
                    this.fragment.displayFormat = layoutType; // the adapter binds its cells by it
                    switch (layoutType) {
                        // Format 0 uses the linear row layout and removes the grid spacing
                        // decoration. Format 1 uses a three-column grid and adds the decoration,
                        // so switching back and forth never leaves the spacing on the linear list.
                        case 0:
                            this.fragment.mAdapter =this.fragment.new FollowingListAdapter(R.layout.following_podcast_item);
                            layoutManager2 = new LinearLayoutManager(this.fragment.getContext(), RecyclerView.VERTICAL, false);

                            PodcastInfoBinding b4 =this.fragment.binding;
                            if(b4!=null){
                                b4.recyclerView.removeItemDecoration(decoration);
                            }


                            break;
                        case 1:
                            this.fragment.mAdapter =this.fragment.new FollowingListAdapter(R.layout.following_podcast_item_grid);
                            layoutManager2 = new GridLayoutManager(this.fragment.getContext(),3, RecyclerView.VERTICAL, false);

                            PodcastInfoBinding b5= this.fragment.binding;
                            if(b5!=null){
                                b5.recyclerView.addItemDecoration(decoration);
                            }

                            break;
                    }

                    if(this.fragment.mAdapter!=null) {
                        // Each rebuild creates a fresh adapter, so the child-click listener and
                        // the other adapter settings must be applied again here.
                        this.fragment.mAdapter.setOnItemChildClickListener(new ListenerDispatcher(this.fragment,8));
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    if(this.fragment.mAdapter!=null) {
                        this.fragment.mAdapter.isFirstOnly(false);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // The footer is inflated without a parent; it becomes the adapter's empty
                    // view, and the fragment keeps a reference to it to toggle its visibility
                    // below.
                    View emptyView =this.fragment.getLayoutInflater().inflate(R.layout.following_list_footer_layout, null, false);

                    LinearLayout rootView = (LinearLayout)emptyView;

                    int viewIndex=R.id.tv_add_feed;
                    TextView tvAddFeed = ViewBindings.findChildViewById(emptyView, R.id.tv_add_feed);
                    // All four footer children are checked before any is used. If one is missing,
                    // its resource name is passed to ThrowHelper.fail, and invoke returns null
                    // instead of Unit.
                    if (tvAddFeed == null) {
                        ThrowHelper.fail("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(viewIndex)));
                        return null;
                    }

                    viewIndex=R.id.tv_empty_des;
                    if (ViewBindings.findChildViewById(emptyView, R.id.tv_empty_des) == null) {
                        ThrowHelper.fail("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(viewIndex)));
                        return null;
                    }

                    viewIndex=R.id.tv_empty_msg;
                    if (ViewBindings.findChildViewById(emptyView, R.id.tv_empty_msg) == null) {
                        ThrowHelper.fail("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(viewIndex)));
                        return null;
                    }

                    viewIndex=R.id.tv_import_pdc;
                    TextView tvImportPdc = ViewBindings.findChildViewById(emptyView, R.id.tv_import_pdc);
                    if (tvImportPdc == null) {
                        ThrowHelper.fail("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(viewIndex)));
                        return null;
                    }



                    this.fragment.emptyView = rootView;
                    // The two footer buttons share one listener class, and modes 1 and 2 tell
                    // their actions apart.
                    tvAddFeed.setOnClickListener( new FollowingMenuClickListener(this.fragment,1));
                    tvImportPdc.setOnClickListener( new FollowingMenuClickListener(this.fragment,2));

                    if(this.fragment.mAdapter!=null) {
                        this.fragment.mAdapter.setEmptyView(emptyView);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    PodcastInfoBinding b6 = this.fragment.binding;
                    if (b6 != null) {
                        // The layout manager is set before the adapter so the RecyclerView lays
                        // out the new adapter with the matching list or grid manager.
                        b6.recyclerView.setLayoutManager(layoutManager2);
                    }
                    PodcastInfoBinding b7 = this.fragment.binding;
                    if (b7 != null) {
                        if (this.fragment.mAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        b7.recyclerView.setAdapter(this.fragment.mAdapter);
                    }
                    // The format is recorded only after the rebuild finishes, so an early return
                    // for a missing footer view leaves mLayoutType unchanged and the next emission
                    // tries again.
                    this.fragment.mLayoutType = layoutType;
                }
                if(this.fragment.mAdapter!=null) {
                    // New data is pushed on every emission, whether or not the layout was rebuilt.
                    this.fragment.mAdapter.setNewData(episodes);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }

                Logger4.d("show empty following list = %d", episodes.size());
                // The footer's visibility follows the list: shown when there are zero items,
                // hidden otherwise.
                if (episodes.isEmpty()) {
                    if(this.fragment.emptyView!=null) {
                        this.fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(this.fragment.emptyView!=null) {
                        this.fragment.emptyView.setVisibility(View.GONE);
                    }
                }

                Logger4.d("refresh Flw Pdc: is resumed = %b",this.fragment.isResumed());
                try {
                    // A refresh is requested only for a non-empty list while the fragment is
                    // resumed. Any exception it throws is logged and swallowed so the observer
                    // keeps running.
                    if (!episodes.isEmpty()&&this.fragment.isResumed() ){


                        this.fragment.refreshPodcasts();
                    }
                } catch (Exception e) {
                    Logger4.e("error: %s",e);
                }

                return Unit.INSTANCE;
            }

            default: {
                // Same badge rule as mode 0, applied to scrollOrDownloadedCount; the value must be
                // a non-null Long.
                long countBuy = (long) o;
                PodcastInfoBinding b8 =this.fragment.binding;
                if (countBuy > 0) {
                    if(b8!=null) {
                        ((BadgeTextView) b8.scrollOrDownloadedCount).setVisibility(View.VISIBLE);
                    }
                    PodcastInfoBinding b8Text = this.fragment.binding;
                    if(b8Text!=null) {
                      ((BadgeTextView) b8Text.scrollOrDownloadedCount).setText(String.format(Locale.US, "%d", countBuy));
                    }
                }
                else{
                    if(b8!=null) {
                        ((BadgeTextView) b8.scrollOrDownloadedCount).setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
        }

    }
}
