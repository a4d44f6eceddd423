/*
 * Sets an activity's title bar each time navigation reaches a new destination. The variant picks
 * the activity and its title rules: 0 for download settings, 1 for episode downloads, and any
 * other value for skip settings. The stored activity is cast to the matching type on every
 * callback, so a variant that does not match the activity passed in causes a ClassCastException.
 * Download settings match destinations by id, episode downloads match by route string, and skip
 * settings match by id plus a type argument taken from the bundle.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.personalcenter.DownloadSettingsActivity;
import com.elrinix.app.podcast.ui.settings.skipby.SkipBySettingActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class NavDestinationTitleListener implements NavController.OnDestinationChangedListener {
    // Selects which activity this listener serves
    public final int variant;
    /**
     * Cast to the activity type chosen by variant on each destination change.
     */
    public final AppCompatActivity activity;

    public NavDestinationTitleListener(AppCompatActivity appCompatActivity, int i) {
        this.variant = i;
        this.activity = appCompatActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        BaseActivity baseActivity;
        int i = this.variant;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                DownloadSettingsActivity downloadSettingsActivity = (DownloadSettingsActivity) appCompatActivity;
                // The downloads-to-keep screen gets its own title, and every other destination
                // falls back to the download settings title.
                if (navDestination.getId() == R.id.idFragmentDownloadsToKeep) {
                    downloadSettingsActivity.getTitleBar().setTitle(downloadSettingsActivity.getString(R.string.downloads_to_keep));
                    return;
                } else if (navDestination.getId() == R.id.idFragmentAutoDownloadNewEpisodes) {
                    // Uses the resource-id form of setTitle, with the same string resource as the
                    // fallback branch.
                    downloadSettingsActivity.getTitleBar().setTitle(R.string.download_settings);
                    return;
                } else {
                    downloadSettingsActivity.getTitleBar().setTitle(downloadSettingsActivity.getString(R.string.download_settings));
                    return;
                }
            case 1:
                BaseActivity episodeDownloadsActivity = (EpisodeDownloadsActivity) appCompatActivity;
                Logger4.debug(StringFormatter2.concat("destination.route = ", navDestination.getRoute()));
                // Both download list routes share the episodes-downloads title. Any other route,
                // including a null one, gets the downloading title.
                if (!Intrinsics.areEqual(navDestination.getRoute(), "route_downloads") && !Intrinsics.areEqual(navDestination.getRoute(), "route_downloads_by_podcast")) {
                    baseActivity = episodeDownloadsActivity;
                    baseActivity.getTitleBar().setTitle(R.string.downloading);
                    return;
                }
                baseActivity = episodeDownloadsActivity;
                baseActivity.getTitleBar().setTitle(R.string.episodes_downloads);
                return;
            default:
                SkipBySettingActivity skipBySettingActivity = (SkipBySettingActivity) appCompatActivity;
                int id = navDestination.getId();
                // Skip settings use the binding's secondary view as the title bar. A binding that
                // is still unset throws the Kotlin uninitialized-property error naming mBinding.
                if (id == R.id.idFragSkipType) {
                    DispatchHolder dispatchHolder = skipBySettingActivity.binding;
                    if (dispatchHolder != null) {
                        ((TitleBar) dispatchHolder.secondary).setTitle(R.string.seek_by);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        // Never reached, because the previous call always throws.
                        throw null;
                    }
                } else if (id == R.id.idFragSkipValueList) {
                    // A type of 0 selects skip forward, and a null bundle or any other type
                    // selects skip back. Because getInt returns 0 for a missing key, a bundle
                    // without "type" also gives skip forward, while type 1 gives skip back.
                    if (bundle == null || bundle.getInt("type") != 0) {
                        DispatchHolder dispatchHolder2 = skipBySettingActivity.binding;
                        if (dispatchHolder2 != null) {
                            ((TitleBar) dispatchHolder2.secondary).setTitle(R.string.skip_back);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        DispatchHolder dispatchHolder3 = skipBySettingActivity.binding;
                        if (dispatchHolder3 != null) {
                            ((TitleBar) dispatchHolder3.secondary).setTitle(R.string.skip_forward);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                } else {
                    // Other skip-settings destinations leave the title unchanged.
                    return;
                }
        }
    }
}
