/*
 * Bundles many unrelated Android, media and Rx callbacks into one class. Each instance holds one
 * target object and a kind number, and whichever callback it is registered for casts the target to
 * the type that callback needs and acts on it. map and call also switch on kind to choose among
 * their behaviours; every other callback ignores kind. An instance therefore works only through
 * the interface it was built for. Calling any other method casts the target to a type it lacks and
 * throws ClassCastException.
 */
package unnamed;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.compose.runtime.State;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.SharedElementCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.RankingDataComparator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.google.gson.Gson;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.BgMusicTag;
import com.elrinix.app.podcast.model.Bookmark;
import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.CreateLiveTaskForm;
import com.elrinix.app.podcast.model.LiveAchievementLiveResult;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.BgMusicResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult;
import com.elrinix.app.podcast.ui.customized.LiveCategoryMenuDialog;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import com.elrinix.app.podcast.ui.publish.editepisode.AdvanceOptionsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ListenerDispatcher2 implements OnApplyWindowInsetsListener, OnPositionSelectedListener, LiveInfoHelper, TabLayoutMediator.TabConfigurationStrategy,
        ValueMapper, SharedElementCallback.OnSharedElementsReadyListener, ActivityResultCallback,
        PopupMenu.OnMenuItemClickListener,
        RankingDataComparator.InvalidationListener, rx.functions.Action1, BaseQuickAdapter.OnItemChildLongClickListener,
        ByteArrayDataSource.UriResolver {
    // Selects which behaviour this instance provides for the shared callback methods.
    public final int kind;
    /**
     * The object each callback acts on. Its expected type depends on which interface method is
     * used and, in map and call, on kind.
     */
    public final Object target;

    public ListenerDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPositionSelected(int position, Object item) {
        // The target is the live info fragment. Its viewModel and binding are late-initialised, so
        // each access here throws UninitializedPropertyAccessException if the property is not yet
        // set.
        BasicLiveInfoFragment activity = (BasicLiveInfoFragment) this.target;
        LiveRoomViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Logger3.debug(StringFormatter2.prefixed(viewModel.categories.get(position), "category is clicked: "));
        FragmentBasicLiveInfoBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView categoryView = binding.tvCategory;
        LiveRoomViewModel viewModel2 = activity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        CharSequence sequence;
        // Position 0, or an empty category list, shows the select-a-category prompt instead of a
        // name. For example, row 0 shows the prompt while row 2 shows categories[2]. The form
        // defaults below still take categories.get(position), even at 0.
        if (viewModel2.categories.size() > 0 && position > 0) {
            LiveRoomViewModel viewModel3 = activity.viewModel;
            if (viewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sequence = (CharSequence) viewModel3.categories.get(position);
        } else {
            sequence = activity.getString(R.string.select_a_category);
        }
        categoryView.setText(sequence);
        LiveRoomViewModel viewModel3 = activity.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The chosen category is written into the task form's defaults only when both the form
        // result and its defaults are already loaded.
        CreateLiveTaskFormResult value = viewModel3.taskFormResult.getValue();
        if (value != null) {
            CreateLiveTaskForm defaults = value.getDefaults();
            if (defaults != null) {
                LiveRoomViewModel viewModel4 = activity.viewModel;
                if (viewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                defaults.setCategory(viewModel4.categories.get(position));
            }
        }
        // The stored index and label are updated after the text, and the submit button is
        // rechecked against the title field's current text.
        activity.setCategoryIndex(position);
        activity.updateCategoryLabel(position);
        FragmentBasicLiveInfoBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activity.updateSubmitButton(binding2.etTitle.getText().toString());
    }

    /**
     * The Live info page's category row (BasicLiveInfoFragment's liveInfoHelper, which ClickRouter2 0 sets): the
     * category menu, as the Go-live form's showCategoryDialog, the page's pick marked; a tapped row comes back to
     * onPositionSelected. With no categories loaded, the tap does nothing.
     */
    @Override
    public void editLiveInfo() {
        BasicLiveInfoFragment fragment = (BasicLiveInfoFragment) this.target;
        if (fragment.viewModel.categories.size() > 0) {
            // This instance's own onPositionSelected is passed as the row callback, so its target
            // must be the live info fragment for both methods.
            LiveCategoryMenuDialog menu = new LiveCategoryMenuDialog(fragment.requireActivity(), this::onPositionSelected, true);
            menu.show(null, fragment.viewModel.categories.toArray(new String[0]), null, null);
            menu.setSelectedCategory(fragment.getCategoryIndex());
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Context context = (ActivateFansClubActivity) this.target;
        // Tab 0 gets the community label; every other position gets the members label.
        tab.setText(context.getString(position == 0 ? R.string.community : R.string.members));
    }

    @Override
    public Object map(Object o) {
        // Every kind except 18, including kinds with no case of their own, applies a Function1
        // target to the input and casts the result to that kind's type. Kind 18 instead builds the
        // background music list.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                return (LiveAchievementLiveResult) ((Function1) target).invoke(o);
            case 5:
                return (CommonBean) ((Function1) target).invoke(o);
            case 11:
                return (List) ((Function1) target).invoke(o);
            case 13:
                return (List) ((Function1) target).invoke(o);
            case 18:
                {
                    // For kind 18 the input is a force-refresh flag and the target is the music
                    // repository.
                    BgMusicService repository = (BgMusicService) target;
                    Boolean forceRefresh = (Boolean) o;
                    // Rows with ids above the boundary are listed before rows below it. A row
                    // whose id equals 99999 matches neither query and is left out of this local
                    // list.
                    Integer boundaryId = 99999;
                    BgMusicResult result = new BgMusicResult();
                    try {
                        List above = repository.getDb().findAll(Selector.from(BgMusic.class).where("id", ">", boundaryId));
                        List below = repository.getDb().findAll(Selector.from(BgMusic.class).where("id", "<", boundaryId));
                        ArrayList musics = new ArrayList<>();
                        if (above != null && above.size() > 0) {
                            musics.addAll(above);
                        }
                        if (below != null && below.size() > 0) {
                            musics.addAll(below);
                        }
                        ArrayList tags = (ArrayList) repository.getDb().findAll(BgMusicTag.class);
                        // Local tags and musics are set only when the tag query returns a list. A
                        // null tag list or a DbException leaves the result's lists unset, which
                        // the check below treats as incomplete data.
                        if (tags != null) {
                            result.setTags(tags);
                            result.setMusics(musics);
                        }
                    } catch (DbException e) {
                        Logger3.error("error: %s", e);
                    }
                    // A null flag triggers a reload. The flag is written only after a successful
                    // server save further down.
                    String cacheFlag = Analytics.getInstance().getString("bg_music_list_cache_key");
                    Logger3.debug("bg music cache flag = %s", cacheFlag);
                    // Reload from the server when forced, when the local data is incomplete or the cache has expired.
                    if (forceRefresh || result.getTags() == null || result.getTags().size() <= 0 || result.getMusics() == null
                            || result.getMusics().size() <= 0 || cacheFlag == null) {
                        try {
                            // A response with no body leaves result null here; that case is
                            // handled after the try.
                            result = ApiClient.getApi().bgMusicList().execute().body();
                            Logger3.info(new Gson().toJson(result));
                            // Tags and musics are saved only for a non-null response without an
                            // error. If saving throws DbException, the flag is never set, so the
                            // next call reloads from the server again.
                            if (result != null && result.getError() == null) {
                                try {
                                    repository.getDb().saveOrUpdateAll(result.getTags());
                                    repository.saveBgMusicList(result.getMusics());
                                    Analytics.getInstance().put(82800, "bg_music_list_cache_key", "timeout");
                                } catch (DbException e) {
                                    Logger3.error("error: %s", e);
                                }
                            }
                        } catch (IOException e) {
                            Logger3.error("error: %s", e);
                            // If execute throws, result still holds the local data built above, so
                            // the error message is recorded on that object.
                            result.setError(e.getLocalizedMessage());
                        }
                        // A null response is replaced by an empty result, so the local reload
                        // below has an object to fill.
                        if (result == null) {
                            result = new BgMusicResult();
                        }
                        try {
                            // After any server attempt, the whole local tables are reread without
                            // the boundary filter. They replace the result's lists only when both
                            // queries return non-null, and any error text set above is kept.
                            ArrayList musics = (ArrayList) repository.getDb().findAll(BgMusic.class);
                            ArrayList tags = (ArrayList) repository.getDb().findAll(BgMusicTag.class);
                            if (tags != null && musics != null) {
                                result.setTags(tags);
                                result.setMusics(musics);
                            }
                        } catch (DbException e) {
                            Logger3.error("error: %s", e);
                        }
                    }
                    return result;
                }
            case 20:
                return (Podcast) ((Function1) target).invoke(o);
            case 21:
                return (LiveRoomUserProperty) ((Function1) target).invoke(o);
            case 22:
                return (LiveRoomUserProperty) ((Function1) target).invoke(o);
            case 27:
                return (CommentResultV2) ((Function1) target).invoke(o);
            default:
                return (CommentResultV2) ((Function1) target).invoke(o);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The launcher's current result callback, as held in its compose state, gets the result.
        ((Function1) ((State) target).getValue()).invoke(result);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        AccountBinding binding = (AccountBinding) this.target;
        // Only the top system-bar inset is applied, as the settings button's top margin. The
        // insets are returned unchanged, so they continue to other views.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.LayoutParams layoutParams = binding.btnSettings.getLayoutParams();
        ((ConstraintLayout.LayoutParams) layoutParams).topMargin = insets.top;
        return windowInsets;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        Fragment fragment = (BookmarkListFragment) this.target;
        Object item;
        // A null adapter gives a null bookmark, which is still handed to the delete menu's
        // callback.
        if (adapter != null) {
            item = adapter.getItem(position);
        } else {
            item = null;
        }
        Bookmark bookmark = (Bookmark) item;
        PopupMenu menu = new PopupMenu(fragment.requireContext(), view);
        menu.getMenu().add(R.string.delete);
        // The delete choice is handled by a SwitchedCallback of kind 6 holding the fragment and
        // the bookmark. Returning true marks the long click as consumed.
        menu.setOnMenuItemClickListener(new SwitchedCallback(6, fragment, bookmark));
        menu.show();
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AdvanceOptionsActivity activity = (AdvanceOptionsActivity) this.target;
        AdvanceOptionsBinding binding = activity.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The menu item id is used as an index into displayOptions, so items must carry ids from 0
        // to length minus 1. Any other id throws ArrayIndexOutOfBoundsException.
        binding.tvSelected.setText(activity.displayOptions[item.getItemId()].getDisplayName());
        return true;
    }

    @Override
    public void onRankingDataComparatorInvalidated() {
        ((BasePreloadManager) target).invalidate();
    }

    @Override
    public void onSharedElementsReady() {
        ((android.app.SharedElementCallback.OnSharedElementsReadyListener) target).onSharedElementsReady();
    }

    @Override
    public byte[] resolve(Uri uri) {
        // Every uri resolves to the one array this source was made with.
        return (byte[]) target;
    }

    @Override
    public void call(Object o) {
        // Kinds 3 and 7 treat the target as a view model and the input as a Throwable. Every other
        // kind, including unlisted ones, just applies the Function1 target to the input.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                {
                    ((Function1) target).invoke(o);
                    return;
                }
            case 3:
                {
                    AndroidViewModelBase viewModel = (AndroidViewModelBase) target;
                    Throwable e = (Throwable) o;
                    // Both error kinds switch loading off first. Kind 3 then logs the error and
                    // posts its localized message to the error live data itself, while kind 7
                    // hands the Throwable to handleError.
                    viewModel.getLoadingState().setValue(Boolean.FALSE);
                    Logger3.error("error: " + e);
                    viewModel.getErrorLiveData().setValue(e.getLocalizedMessage());
                    return;
                }
            case 6:
                {
                    ((Function1) target).invoke(o);
                    return;
                }
            case 7:
                {
                    AndroidViewModelBase viewModel = (AndroidViewModelBase) target;
                    Throwable e = (Throwable) o;
                    viewModel.getLoadingState().setValue(Boolean.FALSE);
                    viewModel.handleError(e);
                    return;
                }
            case 12:
                {
                    ((Function1) target).invoke(o);
                    return;
                }
            case 14:
                {
                    ((Function1) target).invoke(o);
                    return;
                }
            case 23:
                {
                    ((Function1) target).invoke(o);
                    return;
                }
            case 24:
                {
                    ((Function1) target).invoke(o);
                    return;
                }
            default:
                {
                    ((Function1) target).invoke(o);
                    return;
                }
        }
    }
}
