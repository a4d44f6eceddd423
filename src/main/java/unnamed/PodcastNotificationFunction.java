/*
 * Two steps of the podcast notification settings screen, chosen by type. Type 0 takes a podcast,
 * stores the saved new-episode notification default (true when unset) on the activity, and passes
 * the podcast on wrapped in an RxJustSource. Other types log the id of the podcast in a
 * PodcastSwitchData and apply its enabled flag to that podcast in the adapter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;

public final class PodcastNotificationFunction implements Function1 {
   public final int type;
   public final PodcastNotificationSettingsActivity activity;

   public PodcastNotificationFunction(PodcastNotificationSettingsActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      int type = this.type;
      PodcastNotificationSettingsActivity activity = this.activity;
      switch (type) {
      case 0: {
         Podcast podcast = (Podcast) o;
         int requestCode = PodcastNotificationSettingsActivity.REQUEST_CODE;
         activity.newEpisodeNotifyDefault = TokenStorage.getBoolean2(activity, "new_episode_notification_switch_default", true);
         return new RxJustSource(podcast);
      }
      default: {
         Object[] args = new Object[1];
         PodcastSwitchData data = (PodcastSwitchData) o;
         int requestCode = PodcastNotificationSettingsActivity.REQUEST_CODE;
         args[0] = data.podcast.getId();
         Logger3.d("podcast id = %s", args);
         PodcastNotificationAdapter adapter = activity.adapter;
         // With no adapter set, the change is only logged.
         if (adapter != null) {
            adapter.updatePodcastChecked(data.podcast, data.enabled);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
