/*
 * Click handler shared by the folder list and create-folder screens; its action depends on kind
 * and on which constructor built it. onClick sends create-screen clicks to onCreateFolderClick,
 * while list-screen clicks either select folder -1 or open the FAQ web page. On the create screen,
 * a click opens the podcast picker preloaded with the folder's ids, moves the name field's cursor
 * when the field is blank, or drops one podcast from the folder and refreshes the list.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.PodcastIdList;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.home.follow.CreateFolderActivity;
import com.elrinix.app.podcast.ui.home.follow.FoldersListActivity;

import java.util.List;

/**
 * Kind 0 calls selectFolder(-1). Any other kind opens the folder FAQ page with R.string.faq as its
 * title. Built with a CreateFolderActivity, it serves that screen instead (see onCreateFolderClick).
 */
public final class FolderClickListener implements View.OnClickListener {
    public final int kind;
    public final FoldersListActivity activity;
    /**
     * Non-null only when built by the create-folder constructor; it decides which screen's actions
     * onClick performs.
     */
    public final CreateFolderActivity createFolderActivity;

    public FolderClickListener(FoldersListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.createFolderActivity = null;
    }

    public FolderClickListener(CreateFolderActivity folderActivity, int mode) {
        this.kind = mode;
        this.activity = null;
        this.createFolderActivity = folderActivity;
    }

    @Override
    public final void onClick(View view) {
        if (createFolderActivity != null) {
            onCreateFolderClick(view);
            return;
        }
        int i = kind;
        FoldersListActivity foldersListActivity = activity;
        switch (i) {
            case 0:
                int i2 = FoldersListActivity.DEFAULT_FLAG;
                foldersListActivity.selectFolder(-1);
                return;
            default:
                int i3 = CommonWebViewActivity.DEFAULT_FLAG;
                AbstractAppUtils.openWebView(foldersListActivity, R.string.faq, foldersListActivity.getString(R.string.create_folder_faq_url));
                return;
        }
    }

    /**
     * Kind 0 opens the picker, kind 1 handles the text field, and any other kind removes the
     * podcast whose id is the clicked view's tag.
     */
    private void onCreateFolderClick(View view) {
        int mode = this.kind;
        int emptyLength = 0;
        List<String> ids = null;
        CreateFolderActivity activity = this.createFolderActivity;
        switch (mode) {
            case 0: {
                FollowingFolder folder = activity.folder;
                if (folder != null) {
                    PodcastIdList podcastsId = folder.getPodcastsId();
                    if (podcastsId != null) {
                        ids = podcastsId.getIds();
                    }
                }
                // The picker is launched only when the folder and its id list both exist;
                // otherwise the click does nothing.
                if (ids != null) {
                    activity.podcastPicker.launch(ids.toArray(new String[0]));
                }
                return;
            }
            case 1: {
                CreateFolderActivity.Binding binding = activity.binding;
                // An unset binding throws rather than letting the click continue; the throw after
                // the call only ends the branch for Java.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = binding.secondaryView.getText();
                // Only a null or blank field gets its cursor moved, to the end of its text. A
                // field holding two spaces gets selection 2, and null text gets 0.
                if (text == null || StringsKt.isBlank(text)) {
                    CreateFolderActivity.Binding currentBinding = activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    currentBinding.secondaryView
                            .setSelection(text != null ? text.length() : emptyLength);
                }
                return;
            }
            default: {
                int requestCode = CreateFolderActivity.REQUEST_CODE;
                String podcastId = null;
                Object tag = view.getTag();
                // Views without a String tag are ignored, so nothing is removed or refreshed.
                if (tag instanceof String) {
                    podcastId = (String) tag;
                }
                if (podcastId != null) {
                    FollowingFolder folder = activity.folder;
                    if (folder != null) {
                        PodcastIdList podcastsId = folder.getPodcastsId();
                        if (podcastsId != null) {
                            List<String> folderIds = podcastsId.getIds();
                            if (folderIds != null) {
                                // Removes the id from the folder's own list in place. The refresh
                                // below still runs when the folder or its ids are null.
                                folderIds.remove(podcastId);
                            }
                        }
                    }
                    activity.refreshPodcasts();
                }
                return;
            }
        }
    }
}
