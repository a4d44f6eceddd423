/*
 * Finds the views of one stats_item row by id so that a caller can set their texts without
 * repeated lookups. inflate builds the row with no parent and passes it to bind. bind casts the
 * root to LinearLayout and looks up the four TextViews under it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/**
 * View binding of one stats period row (stats_item): its label and the play, like and follow
 * counts (LastXDayHolder fills them).
 */
public final class StatsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastXDaysLabel;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView inviteCount;

  /**
   * Private, so instances come only from bind, which supplies every view.
   */
  private StatsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lastXDaysLabel,
      @NonNull TextView playCount, @NonNull TextView likeCount, @NonNull TextView inviteCount) {
    this.rootView = rootView;
    this.lastXDaysLabel = lastXDaysLabel;
    this.playCount = playCount;
    this.likeCount = likeCount;
    this.inviteCount = inviteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the row's own unattached root, so the caller
    // adds it to a container; layout params of a parent are not applied.
    return bind(inflater.inflate(R.layout.stats_item, null, false));
  }

  @NonNull
  public static StatsItemBinding bind(@NonNull View rootView) {
    // The given view must be the stats_item root, since it is cast to LinearLayout and searched
    // for the four ids.
    return new StatsItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.lastXDaysLabel),
        rootView.findViewById(R.id.playCount), rootView.findViewById(R.id.likeCount),
        rootView.findViewById(R.id.inviteCount));
  }
}
