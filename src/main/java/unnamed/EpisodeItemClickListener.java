/*
 * Handles taps for two kinds of list rows, depending on which constructor built it. Built with a
 * HotEpisodesGroup, it handles item clicks and child clicks. An item click logs an analytics event
 * picked from the group's category id, then starts playback of the tapped episode. A child click
 * on the play-next icon runs a mapping on the IO scheduler and hands the result to a
 * PlayNextAndEmailCallback on the main thread. Built with a DbModelViewHolder, only onClick
 * applies, and it plays the stored row's episode. Each method relies on the fields its own
 * constructor sets; the other constructor leaves those fields null.
 */
package unnamed;

import kotlin.text.StringsKt;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.EpiPdc;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.customized.HotEpisodesGroup;

public final class EpisodeItemClickListener
  implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
  public final HotEpisodesGroup group;
  public final Context context;
  public DbModelViewHolder holder;
  public com.lidroid.xutils.db.table.DbModel dbModel;
  public int kind;

  public EpisodeItemClickListener(HotEpisodesGroup hotEpisodesGroup, Context context) {
    this.group = hotEpisodesGroup;
    this.context = context;
  }

  /** A downloaded-episode row plays the episode from its file (its selection in remove mode is ClickRouter kind 3). */
  public EpisodeItemClickListener(DbModelViewHolder holder, com.lidroid.xutils.db.table.DbModel dbModel, int kind) {
    this.group = null;
    this.context = holder.adapter.context;
    this.holder = holder;
    this.dbModel = dbModel;
    this.kind = kind;
  }

  @Override
  public void onClick(View view) {
    DownloadEpisodeAdapter adapter = holder.adapter;
    // The id and id_tag columns of the stored row identify the episode. This call passes true as
    // the last flag, where onItemClick passes false.
    MediaPlaybackManager.launchPlayback(adapter.activity, dbModel.getString("id"), dbModel.getString("id_tag"), null, true);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
    if (view.getId() == R.id.iv_play_next) {
      HotEpisodesGroup hotEpisodesGroup = this.group;
      EpiPdc epiPdc = (EpiPdc) hotEpisodesGroup.adapter.getItem(i);
      if (epiPdc != null) {
        Episode episode = epiPdc.getEpisode();
        if (episode != null) {
          // Any earlier play-next subscription is dropped first, so rapid taps leave only the
          // latest request running.
          TaskUtils.unsubscribeQuietly(hotEpisodesGroup.disposable);
          // The chain starts from an empty-string value. The mapping built around the episode runs
          // on the IO scheduler, and the result is observed on the main thread.
          Observable source = new ValueSingle("");
          CallbackDispatcher function = new CallbackDispatcher(episode, 16);
          Observable observeOn = source.map(new ListenerDispatcher(function, 14)::callForResult).subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
          PlayNextAndEmailCallback playNextAndEmailCallback = new PlayNextAndEmailCallback(this.context, 0);
          // Storing the subscription on the group lets the next tap cancel it. Errors go to the
          // GuideListener instead of the callback.
          hotEpisodesGroup.disposable = observeOn.subscribe(new ListenerDispatcher(playNextAndEmailCallback, 15), new GuideListener(24));
        }
      }
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    String id;
    HotEpisodesGroup hotEpisodesGroup = this.group;
    CategoryRecommend categoryRecommend = hotEpisodesGroup.categoryRecommend;
    // The based-on test is a case-insensitive prefix match, so an id such as "Based-On-History"
    // counts. The hot_episodes test must match the whole id, ignoring case.
    if (categoryRecommend != null && (id = categoryRecommend.getId()) != null && StringsKt.startsWith(id, "based-on", true)) {
      FirebaseAnalytics analytics = GeneralUtils.analytics;
      if (analytics != null) {
        analytics.logEvent("click_home_based_on", null);
      }
    } else {
      CategoryRecommend categoryRecommend2 = hotEpisodesGroup.categoryRecommend;
      if (categoryRecommend2 != null) {
        String id2 = categoryRecommend2.getId();
        if (id2 != null && id2.equalsIgnoreCase("hot_episodes")) {
          FirebaseAnalytics analytics = GeneralUtils.analytics;
          if (analytics != null) {
            analytics.logEvent("click_home_hot_episodes", null);
          }
        } else {
          // An unrecognised category only logs a warning; playback below still starts.
          Logger4.warn("HotEpisodeGroup adapter item click unknown type");
        }
      } else {
        Logger4.warn("HotEpisodeGroup adapter item click unknown type");
      }
    }
    Context context2 = this.context;
    // Playback starts only when the context is an Activity; otherwise the click only logs.
    if (context2 instanceof Activity) {
      Activity activity = (Activity) context2;
      EpiPdc epiPdc2 = (EpiPdc) hotEpisodesGroup.adapter.getItem(i);
      String idTag = "";
      Episode episode;
      String id3;
      // A missing item, episode or id becomes an empty string rather than null. The tag below gets
      // the same treatment.
      if (epiPdc2 == null || (episode = epiPdc2.getEpisode()) == null || (id3 = episode.getId()) == null) {
        id3 = "";
      }
      // The item is read from the adapter a second time to get its tag.
      EpiPdc epiPdc3 = (EpiPdc) hotEpisodesGroup.adapter.getItem(i);
      if (epiPdc3 != null) {
        Episode episode2 = epiPdc3.getEpisode();
        if (episode2 != null) {
          String tag = episode2.getIdTag();
          if (tag != null) {
            idTag = tag;
          }
        }
      }
      MediaPlaybackManager.launchPlayback(activity, id3, idTag, null, false);
    }
  }
}
