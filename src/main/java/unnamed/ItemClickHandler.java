/*
 * One list-click listener shared by several screens, with the target's type fixed by kind. The
 * clicked position opens the add-URL action, stores a chosen setting, moves through folders,
 * stores a seek step, or opens a podcast page. Setting changes are saved before a
 * SettingsChangedEvent is posted on the default EventBus, so subscribers read the new value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.categories.AddUrlActivity;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.personalcenter.ChooseSettingsItemActivity;
import com.elrinix.app.podcast.ui.personalcenter.FileBrowserActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.settings.skipby.SkipValueListFragment;

import java.io.File;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AddUrlActivity addUrlActivity = (AddUrlActivity) target;
                // Any row click triggers the same action as the right button; the position is not
                // used.
                addUrlActivity.onRightBtnClick(null);
                return;
            case 1:
                ChooseSettingsItemActivity chooseSettingsItemActivity = (ChooseSettingsItemActivity) target;
                // The selection is recorded first so that refreshItems at the end shows it even
                // when settingType matches none of the three branches.
                chooseSettingsItemActivity.selectedPosition = position;
                Logger4.debug("auto delete downloaded: %d", Integer.valueOf(chooseSettingsItemActivity.settingType));
                int settingType = chooseSettingsItemActivity.settingType;
                // Types 1, 2 and 3 each persist the raw position as the chosen option and post a
                // change event. Other types store nothing and only refresh.
                if (settingType != 1) {
                    if (settingType != 2) {
                        if (settingType == 3) {
                            AppUtils5.getMmkv(chooseSettingsItemActivity).putInt("auto_delete_played_downloads", position);
                            EventBus.getDefault().post(new SettingsChangedEvent());
                        }
                    } else {
                        TokenStorage.setStorageLocation(position, chooseSettingsItemActivity);
                        Logger4.debug("save storage location = " + position);
                        EventBus.getDefault().post(new SettingsChangedEvent());
                    }
                } else {
                    TokenStorage.putInt2(chooseSettingsItemActivity, position, "autoplay_next_settings");
                    Logger4.debug("auto play_next_settings = " + position);
                    EventBus.getDefault().post(new SettingsChangedEvent());
                }
                chooseSettingsItemActivity.refreshItems();
                return;
            case 2:
                FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) target;
                String path = null;
                // Position 0 acts as the parent-directory entry. At the root "/" the click does
                // nothing; otherwise, for example, /sdcard/Music moves to /sdcard.
                if (position == 0) {
                    if (fileBrowserActivity.currentDir.equals("/")) {
                        return;
                    }
                    String absolutePath = new File(fileBrowserActivity.currentDir).getParentFile().getAbsolutePath();
                    Logger4.debug("current str cur dir = %s", fileBrowserActivity.currentDir);
                    Logger4.debug("current str path = %s", absolutePath);
                    path = absolutePath;
                } else {
                    // Other positions index the adapter's file list directly, so that list and the
                    // shown rows must line up.
                    path = fileBrowserActivity.fileAdapter.files.get(position).getAbsolutePath();
                }
                if (path != null) {
                    fileBrowserActivity.navigateTo(path);
                    return;
                }
                return;
            case 3:
                SkipValueListFragment skipValueListFragment = (SkipValueListFragment) target;
                skipValueListFragment.selectedIndex = position;
                Context requireContext = skipValueListFragment.requireContext();
                String spKey = skipValueListFragment.spKey;
                // Both the preference key and the step array must be set before a click, or an
                // uninitialized-property exception is thrown.
                if (spKey == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSpKey");
                    throw null;
                }
                int[] skipValues = skipValueListFragment.skipValues;
                if (skipValues == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSkipValues");
                    throw null;
                }
                // The stored value is the step at the clicked position, not the position itself.
                TokenStorage.putInt2(requireContext, skipValues[position], spKey);
                int[] loggedValues = skipValueListFragment.skipValues;
                if (loggedValues == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSkipValues");
                    throw null;
                }
                Logger4.debug(StringFormatter2.format(loggedValues[position], "save seek by step = "));
                EventBus.getDefault().post(new SettingsChangedEvent());
                int[] stepValues = skipValueListFragment.skipValues;
                if (stepValues == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSkipValues");
                    throw null;
                }
                // Steps are in milliseconds and integer division truncates them, so 15000 becomes
                // 15 seconds and 1500 becomes 1.
                int seconds = stepValues[position] / 1000;
                SeekBackEvent seekBackEvent = new SeekBackEvent();
                seekBackEvent.seekBackNumber = seconds;
                EventBus.getDefault().post(seekBackEvent);
                skipValueListFragment.updateSummary();
                return;
            default:
                TopicListActivity topicListActivity = (TopicListActivity) target;
                ArrayList podcasts = topicListActivity.podcasts;
                String podcastId = ((Podcast) podcasts.get(position)).getId();
                String idTag = ((Podcast) podcasts.get(position)).getIdTag();
                // Opens the podcast page with the clicked podcast's id and tag. The episode and
                // share extras are passed as null.
                Intent intent = new Intent(topicListActivity, PodcastActivity.class);
                intent.putExtra("podcast_id", podcastId);
                intent.putExtra("id_tag", idTag);
                intent.putExtra("my_pub_epi_id", (String) null);
                intent.putExtra("share_url", (String) null);
                intent.putExtra("share_epi_title", (String) null);
                topicListActivity.startActivity(intent, AppUtils2.getSlideAnimationBundle(topicListActivity));
                return;
        }
    }
}
