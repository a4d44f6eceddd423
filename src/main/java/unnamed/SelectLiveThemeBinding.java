/*
 * View binding holding a ConstraintLayout root, a ProgressBar and a RecyclerView, built by two
 * factories for two layouts. Each factory inflates its layout without a parent and looks up both
 * children by id. If either child is absent, the factory reports the first missing id through
 * ErrorReporter and returns null instead of a binding. The kind tag records which factory built it
 * (3 playlist, 4 report violation), but both root getters return the same layout for every kind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

public final class SelectLiveThemeBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;

    public SelectLiveThemeBinding(ConstraintLayout rootView, ProgressBar pbLoading,
                                  RecyclerView rvPlaylist, int kind) {
        this.kind = kind;
        this.rootLayout = rootView;
        this.loadingBar = pbLoading;
        this.recyclerView = rvPlaylist;
    }

    public static SelectLiveThemeBinding inflatePlaylist(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the result is the layout's own root, and its
        // layout_ attributes are not applied until it is added to a parent.
        View rootView = inflater.inflate(R.layout.activity_playlist, null, false);
        int missingId = R.id.pbLoading;
        ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pbLoading);
        if (pbLoading != null) {
            // missingId moves forward before each lookup, so the error names the view that failed.
            // For example, a found pbLoading with an absent rvPlaylist reports rvPlaylist's
            // resource name.
            missingId = R.id.rvPlaylist;
            RecyclerView rvPlaylist = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPlaylist);
            if (rvPlaylist != null) {
                // The cast requires the layout's root element to be a ConstraintLayout.
                return new SelectLiveThemeBinding((ConstraintLayout) rootView, pbLoading, rvPlaylist, 3);
            }
        }
        // Reached only when a lookup fails. getResourceName gives the id's package:type/entry name
        // for the message, and the caller then receives null.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

    public static SelectLiveThemeBinding inflateReportViolation(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_report_violation, null, false);
        int missingId = R.id.pb_loading;
        ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_loading);
        if (pbLoading != null) {
            missingId = R.id.rv_options;
            RecyclerView rvOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_options);
            if (rvOptions != null) {
                return new SelectLiveThemeBinding((ConstraintLayout) rootView, pbLoading, rvOptions, 4);
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

    public ConstraintLayout getRootLayout() {
        switch (this.kind) {
            case 3:
                return rootLayout;
        }
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            case 3:
                return rootLayout;
            case 4:
                return rootLayout;
        }
        return rootLayout;
    }
}
