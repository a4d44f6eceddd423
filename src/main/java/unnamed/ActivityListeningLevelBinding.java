/*
 * Declares the views and bindable values of the listening-level screen for a data-binding subclass
 * to fill in. The constructor takes every view, non-null, and stores it. The four abstract setters
 * take the ObservableInt holders for hours and minutes listened and saved. Five badge and status
 * text pairs, numbered 1 to 5, sit beside the total play time and saved time texts.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of the listening-level layout (activity_listening_level): its views and its four
 * variables (hours and minutes listened and saved). ListeningLevelBinding binds them.
 */
public abstract class ActivityListeningLevelBinding extends ViewDataBinding {
  @NonNull
  public final View dividerPlayed;

  @NonNull
  public final View dividerSaved;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTotalPlayTime;

  /**
   * Badge and status fields pair up by their number. The constructor takes pair 5 before pair 1,
   * so argument order differs from the numbering.
   */
  @NonNull
  public final TextView levelBadge5;

  @NonNull
  public final TextView levelStatus5;

  @NonNull
  public final TextView tvSavedTime;

  @NonNull
  public final TextView levelBadge1;

  @NonNull
  public final TextView levelStatus1;

  @NonNull
  public final TextView levelBadge2;

  @NonNull
  public final TextView levelStatus2;

  @NonNull
  public final TextView levelBadge3;

  @NonNull
  public final TextView levelStatus3;

  @NonNull
  public final TextView levelBadge4;

  @NonNull
  public final TextView levelStatus4;

  /**
   * Marked nullable, so anything reading these must allow null, as before any setter call.
   */
  @Nullable
  protected ObservableInt listenHours;

  @Nullable
  protected ObservableInt listenMinutes;

  @Nullable
  protected ObservableInt savedHours;

  @Nullable
  protected ObservableInt savedMinutes;

  protected ActivityListeningLevelBinding(Object bindingComponent, View root, View dividerPlayed,
      View dividerSaved, ConstraintLayout rootLayout, TextView tvTotalPlayTime, TextView levelBadge5,
      TextView levelStatus5, TextView tvSavedTime, TextView levelBadge1, TextView levelStatus1,
      TextView levelBadge2, TextView levelStatus2, TextView levelBadge3, TextView levelStatus3,
      TextView levelBadge4, TextView levelStatus4) {
    // The 4 reserves four local observable slots in ViewDataBinding, one per ObservableInt
    // variable.
    super(bindingComponent, root, 4);
    this.dividerPlayed = dividerPlayed;
    this.dividerSaved = dividerSaved;
    this.rootLayout = rootLayout;
    this.tvTotalPlayTime = tvTotalPlayTime;
    this.levelBadge5 = levelBadge5;
    this.levelStatus5 = levelStatus5;
    this.tvSavedTime = tvSavedTime;
    this.levelBadge1 = levelBadge1;
    this.levelStatus1 = levelStatus1;
    this.levelBadge2 = levelBadge2;
    this.levelStatus2 = levelStatus2;
    this.levelBadge3 = levelBadge3;
    this.levelStatus3 = levelStatus3;
    this.levelBadge4 = levelBadge4;
    this.levelStatus4 = levelStatus4;
  }

  /**
   * Takes the holder, not an int, so a later change to the ObservableInt can be observed without
   * calling the setter again.
   */
  public abstract void setListenHours(@Nullable ObservableInt listenHours);

  public abstract void setListenMinutes(@Nullable ObservableInt listenMinutes);

  public abstract void setSavedHours(@Nullable ObservableInt savedHours);

  public abstract void setSavedMinutes(@Nullable ObservableInt savedMinutes);
}
