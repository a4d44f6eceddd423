/*
 * Holds the views of the live host's end screen and binds no data. Every variable is refused and
 * executeBindings is empty, so a rebind changes nothing. The constructor finds the close button
 * and four texts by id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;

/**
 * Data binding of activity_live_audio_host_end: the close button and the four summary texts of a
 * finished live (time length, pod points, listeners, new followers).
 */
public class ActivityLiveAudioHostEndBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final TextView subtitleView;
  public final TextView durationView;
  public final TextView timeView;
  public final TextView titleView;

  public ActivityLiveAudioHostEndBinding(View view, DataBindingComponent component) {
    super(component, view, 0);
    // findViewById has no null check, so a missing id leaves the field null. Field names differ
    // from the ids: subtitleView is tv_time_length, durationView is tv_pod_points, timeView is
    // tv_listeners and titleView is tv_new_followers.
    this.imageView = view.findViewById(R.id.iv_close);
    this.subtitleView = view.findViewById(R.id.tv_time_length);
    this.durationView = view.findViewById(R.id.tv_pod_points);
    this.timeView = view.findViewById(R.id.tv_listeners);
    this.titleView = view.findViewById(R.id.tv_new_followers);
    view.setTag(null);
    setRootTag(view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
