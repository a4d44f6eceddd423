/*
 * Combines several view-binding layouts and a few non-view roles in one class. The final
 * layoutType records which role an instance plays, and six untyped Object fields hold that role's
 * views or state. The static bind and inflate factories look up each required child view in turn
 * and pass the results to a role-specific constructor; if a view is missing, they report its
 * resource name. getRoot and the typed getters cast the fields back according to the role, so each
 * field must be read with the cast its role expects. Other methods read the same fields as a
 * dialog, a view model, a user profile and a nested binding.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.wrappers.Wrappers;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.LiveLoveBubble;
import com.elrinix.app.podcast.widget.MiniPlayerView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * getRoot is the only ViewBinding member; the other methods make sense only for particular roles.
 */
public final class AddBookmarkBinding implements ViewBinding {
    // Selects which of the merged roles this instance plays (view binding layout, cipher state, ...).
    public final int layoutType;

    /**
     * The root for roles whose root is not a LinearLayout (ConstraintLayout, RelativeLayout,
     * FrameLayout, CoordinatorLayout, ListItemMenu); otherwise a child view, the application
     * Context in role 20, or the FragmentActivity that updateBlockButton reads strings from.
     */
    public Object rootView;

    /**
     * A child view in layout roles, the String passed to the Context constructor in role 20, or
     * the LiveAudioViewModel queried by updateBlockButton.
     */
    public Object secondary;

    /**
     * A child view in layout roles; in role 20 the package-and-version tag built by the
     * constructor.
     */
    public Object params;

    /**
     * A child view or nested LiveLabelsBinding in layout roles, an empty TreeMap in role 20, or
     * the UserProfile whose id updateBlockButton checks.
     */
    public Object holder;

    /**
     * Holds the LinearLayout root wherever getRoot reads it, a child view in other roles, and the
     * BottomSheetDialog that dismissDialog closes.
     */
    public Object auxView;

    /**
     * A child view in layout roles, or the LayoutBinding2 that updateBlockButton updates; that
     * method treats null here as an unset "binding".
     */
    public Object extra;

    /**
     * Role 20 holds no views: it keeps the application context instead of the caller's context,
     * the given string, an empty TreeMap and a version tag.
     */
    public AddBookmarkBinding(Context context, String secondary) {
        this.layoutType = 20;
        this.rootView = context.getApplicationContext();
        this.secondary = secondary;
        this.holder = new TreeMap<>();
        String packageName = context.getPackageName();
        String versionTag;
        try {
            // Reads this package's own info with flags 0; for package p with versionName v the tag
            // is "p-v", and a null versionName gives "p-null".
            versionTag = packageName + "-" + Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AddBookmarkBinding", "Unable to get package version name for reporting", e);
            // On NameNotFoundException the error is logged and the tag becomes "p-missing";
            // String.valueOf turns a null package name into "null".
            versionTag = String.valueOf(packageName).concat("-missing");
        }
        this.params = versionTag;
    }

    public static AddBookmarkBinding bind(View rootView) {
        // id is updated before each lookup, so a null result leaves id naming exactly that view;
        // for example, if the two images exist but layout_labels does not, the error names
        // layout_labels.
        int id = R.id.iv_golden_bean;
        ImageView ivGoldenBean = ViewBindings.findChildViewById(rootView, R.id.iv_golden_bean);
        if (ivGoldenBean != null) {
            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, R.id.iv_header);
            if (ivHeader != null) {
                id = R.id.layout_labels;
                View layoutLabels = ViewBindings.findChildViewById(rootView, R.id.layout_labels);
                if (layoutLabels != null) {
                    // layout_labels is an included layout, so it is bound as a nested
                    // LiveLabelsBinding and stored in holder.
                    LiveLabelsBinding binding = LiveLabelsBinding.bind(layoutLabels);
                    id = R.id.tv_golden_bean;
                    TextView tvGoldenBean = ViewBindings.findChildViewById(rootView, R.id.tv_golden_bean);
                    if (tvGoldenBean != null) {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                        if (tvName != null) {
                            // This call matches the role 19 constructor, which puts the
                            // LinearLayout root into auxView; getRoot's default branch returns
                            // that field.
                            return new AddBookmarkBinding((LinearLayout) rootView, ivGoldenBean, ivHeader, binding, tvGoldenBean, tvName);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName expands id into its full
        // package:type/entry name. If throwNullPointer returns, the caller receives null.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static AddBookmarkBinding inflateEditPlaylist(LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the root comes back
        // detached and its layout_ attributes are not applied until the caller adds getRoot() to a
        // parent.
        View rootView = inflater.inflate(R.layout.activity_edit_playlist, null, false);
        int id = R.id.pbLoading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pbLoading);
        if (pbLoading != null) {
            id = R.id.rvPlaylist;
            RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, R.id.rvPlaylist);
            if (rvPlaylist != null) {
                id = R.id.tvCheckAll;
                TextView tvCheckAll = ViewBindings.findChildViewById(rootView, R.id.tvCheckAll);
                if (tvCheckAll != null) {
                    id = R.id.tvDelete;
                    TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
                    if (tvDelete != null) {
                        id = R.id.tvDownload;
                        TextView tvDownload = ViewBindings.findChildViewById(rootView, R.id.tvDownload);
                        if (tvDownload != null) {
                            // This call resolves to the role 3 constructor, which stores the
                            // progress bar in extra and the RecyclerView in secondary.
                            return new AddBookmarkBinding((RelativeLayout) rootView, pbLoading, rvPlaylist, tvCheckAll, tvDelete, tvDownload);
                        }
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static AddBookmarkBinding inflatePlayingList(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_playing_list, null, false);
        int id = R.id.llBottomBar;
        LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, R.id.llBottomBar);
        if (llBottomBar != null) {
            id = R.id.miniPlayerView;
            // The mini player must be present for the binding to succeed, although it is not
            // passed to the constructor.
            MiniPlayerView miniPlayerView = ViewBindings.findChildViewById(rootView, R.id.miniPlayerView);
            if (miniPlayerView != null) {
                id = R.id.rvPlayingList;
                RecyclerView rvPlayingList = ViewBindings.findChildViewById(rootView, R.id.rvPlayingList);
                if (rvPlayingList != null) {
                    id = R.id.tvCheckAll;
                    TextView tvCheckAll = ViewBindings.findChildViewById(rootView, R.id.tvCheckAll);
                    if (tvCheckAll != null) {
                        id = R.id.tvDelete;
                        TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
                        if (tvDelete != null) {
                            id = R.id.tvDownload;
                            TextView tvDownload = ViewBindings.findChildViewById(rootView, R.id.tvDownload);
                            if (tvDownload != null) {
                                // These six argument types select the role 6 constructor.
                                return new AddBookmarkBinding((ConstraintLayout) rootView, llBottomBar, rvPlayingList, tvCheckAll, tvDelete, tvDownload);
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static AddBookmarkBinding inflatePlaylistList(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_playlist_list, null, false);
        int id = R.id.llBottomBar;
        LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, R.id.llBottomBar);
        if (llBottomBar != null) {
            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pbLoading);
            if (pbLoading != null) {
                id = R.id.rvPlaylist;
                RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, R.id.rvPlaylist);
                if (rvPlaylist != null) {
                    id = R.id.tvCheckAll;
                    TextView tvCheckAll = ViewBindings.findChildViewById(rootView, R.id.tvCheckAll);
                    if (tvCheckAll != null) {
                        id = R.id.tvDelete;
                        TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tvDelete);
                        if (tvDelete != null) {
                            // This call resolves to the role 7 constructor; as in role 3, the
                            // progress bar lands in extra, so getPbLoading's cast also holds here.
                            return new AddBookmarkBinding((ConstraintLayout) rootView, llBottomBar, pbLoading, rvPlaylist, tvCheckAll, tvDelete);
                        }
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static AddBookmarkBinding inflateLiveBlockDialog(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.live_admin_block_listener_dialog_layout, null, false);
        // The root is cast before any lookup, so a root of another type fails here with
        // ClassCastException instead of reaching the missing-view path.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id = R.id.pb_loading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
        if (pbLoading != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    id = R.id.view_line;
                    View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
                    if (viewLine != null) {
                        // Overload resolution picks the ConstraintLayout/ProgressBar/RecyclerView
                        // constructor as the most specific match. pbLoading goes to extra,
                        // recyclerView to holder, tvTitle to params and viewLine to auxView; the
                        // root is passed twice and fills both rootView and secondary.
                        return new AddBookmarkBinding(layout, layout, pbLoading, recyclerView, tvTitle, viewLine, 15);
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public void dismissDialog() {
        try {
            // auxView is cast inside the try, so a ClassCastException in a role that keeps a
            // layout view there is caught and logged like any other dismiss failure.
            BottomSheetDialog liveBottomDialog = (BottomSheetDialog) this.auxView;
            if (liveBottomDialog != null) {
                boolean dismiss = liveBottomDialog.isShowing();
                // Dismissal is skipped when the dialog is not showing, so repeated calls do
                // nothing after the first.
                if (dismiss) {
                    liveBottomDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // The failure is only logged, never rethrown to the caller.
            Logger4.log(StringConcat.concat("live dialog manager dismiss error: ", e));
        }
    }

    public RelativeLayout getRelativeRoot() {
        // Fits roles 3 and 5, whose constructors put a RelativeLayout in rootView; any other
        // non-null rootView fails the cast.
        return (RelativeLayout) rootView;
    }

    public ConstraintLayout getConstraintRoot() {
        // Every branch performs the same cast, so the result is rootView in any role; roles 6, 7,
        // 15 and 17 store a ConstraintLayout there.
        switch (layoutType) {
            case 6:
                return (ConstraintLayout) rootView;
            case 7:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public View getRoot() {
        // LinearLayout roots live in auxView (roles 1, 4, 9, 10, 12, 18, and 19 through default);
        // the other roots live in rootView. Roles 8, 16 and 20 also reach default, and the
        // no-argument and Context constructors leave auxView null, so the result is null unless
        // auxView is assigned.
        switch (layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (LinearLayout) auxView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (RelativeLayout) rootView;
            case 4:
                return (LinearLayout) auxView;
            case 5:
                return (RelativeLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            case 7:
                return (ConstraintLayout) rootView;
            case 9:
                return (LinearLayout) auxView;
            case 10:
                return (LinearLayout) auxView;
            case 11:
                return (FrameLayout) rootView;
            case 12:
                return (LinearLayout) auxView;
            case 13:
                return (CoordinatorLayout) rootView;
            case 14:
                return (ListItemMenu) rootView;
            case 15:
                return (ConstraintLayout) rootView;
            case 17:
                return (ConstraintLayout) rootView;
            case 18:
                return (LinearLayout) auxView;
            default:
                return (LinearLayout) auxView;
        }
    }

    public void updateBlockButton() {
        // extra is read and checked again before each use; a null there raises Kotlin's
        // UninitializedPropertyAccessException naming "binding".
        LayoutBinding2 lineBinding = (LayoutBinding2) this.extra;
        if (lineBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        lineBinding.tertiaryView.setVisibility(View.VISIBLE);
        LayoutBinding2 actionBinding = (LayoutBinding2) this.extra;
        if (actionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) actionBinding.actionView).setVisibility(View.VISIBLE);
        // isBlocked stays false whenever the view model, its userInfoListData or that LiveData's
        // current value is null, so a missing list shows the block label.
        boolean isBlocked = false;
        LiveAudioViewModel viewModel = (LiveAudioViewModel) this.secondary;
        if (viewModel != null) {
            LiveData liveData = viewModel.userInfoListData;
            if (liveData != null) {
                List blockedIds = (List) liveData.getValue();
                if (blockedIds != null) {
                    UserProfile userProfile = (UserProfile) this.holder;
                    // The profile id is boxed to Integer for comparison with the list; with no
                    // profile, null is passed to ListUtils.contains.
                    if (ListUtils.contains(blockedIds, userProfile != null ? Integer.valueOf(userProfile.getId()) : null)) {
                        isBlocked = true;
                    }
                }
            }
        }
        LayoutBinding2 textBinding = (LayoutBinding2) this.extra;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) textBinding.actionView;
        // In this role rootView holds the FragmentActivity that resolves the strings; blocked
        // users see the un-block label, all others the block label.
        FragmentActivity context = (FragmentActivity) this.rootView;
        textView.setText(isBlocked ? context.getString(R.string.audience_un_block) : context.getString(R.string.comment_block));
    }

    /**
     * General constructor: the caller chooses layoutType, rootView must be a ViewGroup, and
     * auxView accepts any Object.
     */
    public AddBookmarkBinding(ViewGroup rootView, View secondary, View holder, Object auxView, View extra, View params, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.secondary = secondary;
        this.holder = holder;
        this.auxView = auxView;
        this.extra = extra;
        this.params = params;
    }

    /**
     * For caller-chosen LinearLayout roles; the root goes into auxView, where getRoot's
     * LinearLayout branches read it.
     */
    public AddBookmarkBinding(LinearLayout auxView, View rootView, ViewGroup secondary, View holder, ViewGroup extra, ViewGroup params, int layoutType) {
        this.layoutType = layoutType;
        this.auxView = auxView;
        this.rootView = rootView;
        this.secondary = secondary;
        this.holder = holder;
        this.extra = extra;
        this.params = params;
    }

    /**
     * Same root placement as the constructor above, with an ImageView and three TextViews in the
     * other fields.
     */
    public AddBookmarkBinding(LinearLayout auxView, View rootView, ImageView secondary, TextView params, TextView holder, TextView extra, int layoutType) {
        this.layoutType = layoutType;
        this.auxView = auxView;
        this.rootView = rootView;
        this.secondary = secondary;
        this.params = params;
        this.holder = holder;
        this.extra = extra;
    }

    /**
     * Chosen by inflateLiveBlockDialog for role 15.
     */
    public AddBookmarkBinding(ConstraintLayout rootView, View secondary, ProgressBar extra, RecyclerView holder, TextView params, View auxView,
            int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.secondary = secondary;
        this.extra = extra;
        this.holder = holder;
        this.params = params;
        this.auxView = auxView;
    }

    public AddBookmarkBinding() {
        // Role 16 leaves every Object field null until it is assigned directly.
        this.layoutType = 16;
    }

    public AddBookmarkBinding(ListItemMenu rootView, ImageView secondary, ImageView holder, TextView params, TextView auxView, View extra) {
        // Role 14: getRoot returns the ListItemMenu stored in rootView.
        this.layoutType = 14;
        this.rootView = rootView;
        this.secondary = secondary;
        this.holder = holder;
        this.params = params;
        this.auxView = auxView;
        this.extra = extra;
    }

    public AddBookmarkBinding(LinearLayout auxView, ImageView rootView, ImageView secondary, LiveLabelsBinding holder, TextView params, TextView extra) {
        // Role 19, built by bind; the nested LiveLabelsBinding sits in holder.
        this.layoutType = 19;
        this.auxView = auxView;
        this.rootView = rootView;
        this.secondary = secondary;
        this.holder = holder;
        this.params = params;
        this.extra = extra;
    }

    public AddBookmarkBinding(LinearLayout auxView, TextView params, ListItemMenu rootView, ListItemMenu secondary, ListItemMenu holder, ListItemMenu extra) {
        // Role 10: the LinearLayout root is in auxView, a TextView in params, and four
        // ListItemMenu rows fill the other fields.
        this.layoutType = 10;
        this.auxView = auxView;
        this.params = params;
        this.rootView = rootView;
        this.secondary = secondary;
        this.holder = holder;
        this.extra = extra;
    }

    public AddBookmarkBinding(RelativeLayout rootView, ProgressBar extra, RecyclerView secondary, TextView params, TextView holder, TextView auxView) {
        // Role 3, built by inflateEditPlaylist.
        this.layoutType = 3;
        this.rootView = rootView;
        this.extra = extra;
        this.secondary = secondary;
        this.params = params;
        this.holder = holder;
        this.auxView = auxView;
    }

    public AddBookmarkBinding(ConstraintLayout rootView, LinearLayout auxView, ProgressBar extra, RecyclerView secondary, TextView params, TextView holder) {
        // Role 7, built by inflatePlaylistList; auxView holds the bottom bar, not the root.
        this.layoutType = 7;
        this.rootView = rootView;
        this.auxView = auxView;
        this.extra = extra;
        this.secondary = secondary;
        this.params = params;
        this.holder = holder;
    }

    public AddBookmarkBinding(RelativeLayout rootView, ListItemMenu secondary, ProgressBar extra, ToggleButton holder, ToggleButton auxView, TextView params) {
        // Role 5: RelativeLayout root with a menu item, a progress bar, two toggles and a
        // TextView.
        this.layoutType = 5;
        this.rootView = rootView;
        this.secondary = secondary;
        this.extra = extra;
        this.holder = holder;
        this.auxView = auxView;
        this.params = params;
    }

    public AddBookmarkBinding(LinearLayout auxView, RecyclerView rootView, TextView params, TextView secondary, TextView holder, TextView extra) {
        // Role 1: rootView holds a RecyclerView, while the actual root, a LinearLayout, is in
        // auxView.
        this.layoutType = 1;
        this.auxView = auxView;
        this.rootView = rootView;
        this.params = params;
        this.secondary = secondary;
        this.holder = holder;
        this.extra = extra;
    }

    public AddBookmarkBinding(FrameLayout rootView, Button holder, EditText secondary, ProgressBar extra, TextView params, TextView auxView) {
        // Role 11, whose fields the getters below read.
        this.layoutType = 11;
        this.rootView = rootView;
        this.holder = holder;
        this.secondary = secondary;
        this.extra = extra;
        this.params = params;
        this.auxView = auxView;
    }

    // The views of the add-bookmark layout (the FrameLayout role above), under their ids.
    public Button getBtnSave() {
        // Each getter casts its field without checking layoutType, so a field that holds another
        // type in the current role throws ClassCastException.
        return (Button) this.holder;
    }

    public EditText getEtBmTitle() {
        return (EditText) this.secondary;
    }

    public ProgressBar getPbLoading() {
        return (ProgressBar) this.extra;
    }

    public TextView getTvLeftChar() {
        return (TextView) this.params;
    }

    public TextView getTvStartTs() {
        return (TextView) this.auxView;
    }

    public AddBookmarkBinding(ConstraintLayout rootView, LinearLayout auxView, RecyclerView secondary, TextView params, TextView holder, TextView extra) {
        // Role 6, built by inflatePlayingList; it matches role 7 except that extra holds a
        // TextView, so getPbLoading fails here.
        this.layoutType = 6;
        this.rootView = rootView;
        this.auxView = auxView;
        this.secondary = secondary;
        this.params = params;
        this.holder = holder;
        this.extra = extra;
    }

    public AddBookmarkBinding(ConstraintLayout rootView, Group secondary, ImageFilterView holder, LiveLoveBubble auxView, TextView params, View extra) {
        // Role 17: ConstraintLayout root with a Group, an ImageFilterView, a LiveLoveBubble, a
        // TextView and a View.
        this.layoutType = 17;
        this.rootView = rootView;
        this.secondary = secondary;
        this.holder = holder;
        this.auxView = auxView;
        this.params = params;
        this.extra = extra;
    }

}
