/*
 * RecyclerView adapter that lists podcasts with a notification toggle on each row. The on or off
 * state lives in a map keyed by podcast id, not on the podcast. onCreateViewHolder inflates a row
 * and checks each required child view in turn. onBindViewHolder fills in the logo, title and
 * toggle, then attaches the shared toggle listener. updatePodcastChecked writes the map and
 * redraws the first matching row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class PodcastNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final PodcastNotificationSettingsActivity activity;
   /**
    * Rows are read from this list by position, so any change to it needs a matching notify call.
    */
   public final ArrayList<Podcast> podcasts = new ArrayList<>();
   public final HashMap<String, Boolean> checkedStates = new HashMap<>();
   public final LayoutInflater inflater;
   public final NotifyToggleListener listener;

   public PodcastNotificationAdapter(PodcastNotificationSettingsActivity activity, NotifyToggleListener listener) {
      this.activity = activity;
      this.inflater = LayoutInflater.from(activity);
      this.listener = listener;
   }

   public void updatePodcastChecked(Podcast podcast, boolean checked) {
      // The state is stored even when no row shows this podcast, so it takes effect once such a
      // row is bound.
      checkedStates.put(podcast.getId(), checked);

      for (int i = 0; i < podcasts.size(); i++) {
         if (podcasts.get(i).getId().equals(podcast.getId())) {
            // Only the first row with a matching id is refreshed.
            this.notifyItemChanged(i);
            return;
         }
      }
   }

   @Override
   public int getItemCount() {
      return podcasts.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.podcast_notification_settings_layout, parent, false);
      // viewId follows the view currently being checked, so the exception names the first one that
      // is missing.
      int viewId = R.id.item_divider;
      View subscribeDivider = ViewBindings.findChildViewById(view, R.id.item_divider);
      if (subscribeDivider != null) {
         viewId = R.id.iv_podcast_logo;
         ImageView podcastLogo = ViewBindings.findChildViewById(view, R.id.iv_podcast_logo);
         if (podcastLogo != null) {
            viewId = R.id.tb_notify;
            ToggleButton tbNotify = ViewBindings.findChildViewById(view, R.id.tb_notify);
            if (tbNotify != null) {
               viewId = R.id.tv_podcast_title;
               TextView tvPodcastTitle = ViewBindings.findChildViewById(view, R.id.tv_podcast_title);
               if (tvPodcastTitle != null) {
                  // The binding holds the views in the order divider, logo, toggle, title.
                  // onBindViewHolder depends on firstView being the logo, secondView the toggle
                  // and fourthView the title.
                  ScreenBinding binding = new ScreenBinding((ConstraintLayout)view, subscribeDivider, podcastLogo, tbNotify, tvPodcastTitle, 19);
                  return new ItemViewHolder2(this, binding);
               }
            }
         }
      }

      // A layout that lacks any of the four views fails here, when the holder is created.
      throw new NullPointerException("Missing required view with ID: "
              .concat(view.getResources().getResourceName(viewId)));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ItemViewHolder2 holder = (ItemViewHolder2)viewHolder;
      Podcast podcast = podcasts.get(position);
      PodcastNotificationAdapter presenter = holder.presenter;
      PodcastNotificationSettingsActivity activity = presenter.activity;
      String logo = podcast.getLogo();
      ScreenBinding binding = holder.binding;
      ImageView podcastLogo = (ImageView)binding.firstView;
      ToggleButton tbNotify = (ToggleButton)binding.secondView;
      ImageLoader2.loadImageSimple(activity, logo, podcastLogo);
      ((TextView)binding.fourthView).setText(podcast.getTitle());
      HashMap<String, Boolean> checkedStates = presenter.checkedStates;
      // The listener is removed before setChecked, so restoring a recycled row's state does not
      // report a user toggle.
      tbNotify.setOnCheckedChangeListener(null);
      // A missing entry and a false entry both bind as unchecked.
      boolean checked = Boolean.TRUE.equals(checkedStates.get(podcast.getId()));
      tbNotify.setChecked(checked);

      // The podcast id on the tag is how a toggle is linked to its podcast when the shared
      // listener fires.
      tbNotify.setTag(podcast.getId());
      tbNotify.setOnCheckedChangeListener(presenter.listener);
   }
}
