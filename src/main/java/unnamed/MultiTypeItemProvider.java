/*
 * Serves three list row kinds from one item provider, chosen by the constructor int. Kind 0 binds
 * a fan-club post as a live-event card, kind 1 binds a plain fan-club post, and any other kind
 * binds a trending podcast row. The owner supplies shared state: for kinds 0 and 1 it is a
 * FanClubPostAdapterV2 holding colors, liked post ids, the joined live task and the post-action
 * switch; otherwise it is a TrendingFragment whose view model gives the category count and the
 * podcast list. viewType and layout map the kind to a row type and layout, convert fills a
 * recycled holder, and onClick handles taps only for kind 2.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArraySet;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.TrendingCategoriesResult;
import com.elrinix.app.podcast.ui.home.TrendingFragment;
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubPostAdapterV2;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.wang.avi.AVLoadingIndicatorView;
import com.webtoonscorp.android.readmore.ReadMoreTextView;

import java.util.List;

public final class MultiTypeItemProvider extends BaseItemProvider {
  /**
   * Decides the branch in every method and how owner is cast, so a kind must be paired with the
   * matching owner type or binding throws ClassCastException.
   */
  public final int kind;
  /**
   * FanClubPostAdapterV2 for kinds 0 and 1, TrendingFragment for any other kind.
   */
  public final Object owner;

  public MultiTypeItemProvider(Object obj, int i) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public int viewType() {
    // Kind 0 and the trending default both report view type 1, and kind 1 reports 0.
    switch (this.kind) {
      case 0:
        return 1;
      case 1:
        return 0;
      default:
        return 1;
    }
  }

  @Override
  public int layout() {
    switch (this.kind) {
      case 0:
        return R.layout.fan_club_live_card;
      case 1:
        return R.layout.fan_club_post_item;
      default:
        return R.layout.trending_podcast_layout;
    }
  }

  @Override
  public void convert(BaseViewHolder helper, Object item, int position) {
    // Starts at 1 so that in kind 0 a liked post whose like count is 0 shows 1; kind 1 assigns it
    // in both cases.
    int i = 1;
    // Stays 0 when the fragment has no category result or list, and then the rank equals the
    // position.
    int categoryCount = 0;
    String logo = null;
    switch (this.kind) {
      case 0:
        FanClubPost fanClubPost = (FanClubPost) item;
        FanClubPostAdapterV2 fanClubPostAdapterV2 = (FanClubPostAdapterV2) this.owner;
        // One highlight color serves both the live indicator tint and the liked vote-count text.
        int color = fanClubPostAdapterV2.highlightColor;
        Logger4.d("convert live card: item = " + fanClubPost);
        // A null post leaves the recycled row as it was, with no views set and no clicks
        // registered.
        if (fanClubPost != null) {
          // Without an owner profile, the nickname is blanked and a fixed circular logo replaces
          // the avatar, so a reused holder does not keep another author.
          if (fanClubPost.getOwnerProfile() != null) {
            UserProfile ownerProfile = fanClubPost.getOwnerProfile();
            helper.setText(R.id.tvNickname, ownerProfile.getNickname());
            Context context = this.mContext;
            UserProfile profile = fanClubPost.getOwnerProfile();
            ImageLoader2.loadImageWithDefaults(context, profile.getPhoto(), (ImageView) helper.getView(R.id.ivHead), 24);
          } else {
            helper.setText(R.id.tvNickname, "");
            ((ImageView) helper.getView(R.id.ivHead)).setImageResource(R.mipmap.my_pdc_logo_circle);
          }
          helper.setText(R.id.tvPubTime, AppUtils2.formatDateYear(fanClubPost.getPubTs()));
          TextView liveTitleView = (TextView) helper.getView(R.id.tvLiveTitle);
          // findViewById-style lookups give null when the layout lacks the id, hence the checks.
          // The title is null when the post has no live task.
          if (liveTitleView != null) {
            LiveTask liveTask = fanClubPost.getLiveTask();
            liveTitleView.setText(liveTask == null ? null : liveTask.getTitle());
          }
          Context hostContext = this.mContext;
          LiveTask liveTask2 = fanClubPost.getLiveTask();
          String photo = null;
          // photo stays null when the post has no live task or the task has no user profile, and
          // it is passed to the loader as null.
          if (liveTask2 != null) {
            UserProfile userProfile = liveTask2.getUserProfile();
            if (userProfile != null) {
              photo = userProfile.getPhoto();
            }
          }
          ImageLoader2.loadImageWithDefaults(hostContext, photo, (ImageView) helper.getView(R.id.ivHostHead), 24);
          LiveTask statusTask = fanClubPost.getLiveTask();
          String status = null;
          if (statusTask != null) {
            status = statusTask.getStatus();
          }
          // A switch on a null String throws NullPointerException, so a post without a live task
          // or status skips this block. A status that matches no case also leaves these views as
          // an earlier bind of the holder set them.
          if (status != null) {
            // Each status branch sets the background, status text, live label, schedule label and
            // button, because the same holder is reused for posts of other statuses.
            switch (status) {
              case "finished": {
                View view = helper.getView(R.id.ivContentBg);
                if (view != null) {
                  view.setBackgroundResource(R.drawable.fan_club_finished_card_bg);
                }
                TextView statusView = (TextView) helper.getView(R.id.tvLiveStatus);
                if (statusView != null) {
                  statusView.setText(this.mContext.getString(R.string.live_stats_live_room_status_finished));
                }
                AVLoadingIndicatorView liveLabel = (AVLoadingIndicatorView) helper.getView(R.id.avLiveLabel);
                if (liveLabel != null) {
                  liveLabel.setVisibility(View.GONE);
                }
                ImageView scheduleLabel = (ImageView) helper.getView(R.id.ivScheduleLabel);
                if (scheduleLabel != null) {
                  scheduleLabel.setVisibility(View.VISIBLE);
                }
                ImageView scheduleIcon = (ImageView) helper.getView(R.id.ivScheduleLabel);
                if (scheduleIcon != null) {
                  scheduleIcon.setImageResource(R.mipmap.icon_live_schedule);
                }
                Button liveCardButton = (Button) helper.getView(R.id.btnLiveCard);
                if (liveCardButton != null) {
                  liveCardButton.setText(this.mContext.getString(R.string.live_replay));
                }
                break;
              }
              case "live": {
                View view = helper.getView(R.id.ivContentBg);
                if (view != null) {
                  view.setBackgroundResource(R.drawable.fan_club_live_card_bg);
                }
                AVLoadingIndicatorView liveLabel = (AVLoadingIndicatorView) helper.getView(R.id.avLiveLabel);
                if (liveLabel != null) {
                  liveLabel.setVisibility(View.VISIBLE);
                }
                AVLoadingIndicatorView liveIndicator = (AVLoadingIndicatorView) helper.getView(R.id.avLiveLabel);
                if (liveIndicator != null) {
                  liveIndicator.setIndicatorColor(color);
                }
                ImageView scheduleLabel = (ImageView) helper.getView(R.id.ivScheduleLabel);
                if (scheduleLabel != null) {
                  scheduleLabel.setVisibility(View.GONE);
                }
                TextView statusView = (TextView) helper.getView(R.id.tvLiveStatus);
                if (statusView != null) {
                  statusView.setText("Live Now");
                }
                Button liveCardButton = (Button) helper.getView(R.id.btnLiveCard);
                if (liveCardButton != null) {
                  liveCardButton.setText("Start Listening");
                }
                // These two ids feed only the log line below; the comparison at the Joined check
                // reads them again.
                LiveTask currentTask = fanClubPostAdapterV2.currentLiveTask;
                Object curLiveId = currentTask != null ? currentTask.getLiveTaskId() : null;
                LiveTask postTask = fanClubPost.getLiveTask();
                Object newLiveId = postTask != null ? postTask.getLiveTaskId() : null;
                boolean myFollow = fanClubPostAdapterV2.isJoined;
                Logger4.d("cur live task id = " + curLiveId + ", new id = " + newLiveId + ", " + myFollow);
                LiveTask joinedTask = fanClubPostAdapterV2.currentLiveTask;
                String currentId = joinedTask != null ? joinedTask.getLiveTaskId() : null;
                LiveTask comparedTask = fanClubPost.getLiveTask();
                // Joined overwrites Start Listening only when the adapter's current live task id
                // equals this post's and isJoined is true. areEqual counts two nulls as equal, so
                // with no current task and a post lacking a task id, isJoined alone yields Joined.
                if (Intrinsics.areEqual(currentId, comparedTask != null ? comparedTask.getLiveTaskId() : null) && fanClubPostAdapterV2.isJoined) {
                  Button joinedButton = (Button) helper.getView(R.id.btnLiveCard);
                  if (joinedButton != null) {
                    joinedButton.setText("Joined");
                  }
                }
                break;
              }
              case "schedule":
              // Scheduled and deleted shows share this layout; the button caption is then picked
              // by reading the status again.
              case "deleted": {
                View view = helper.getView(R.id.ivContentBg);
                if (view != null) {
                  view.setBackgroundResource(R.drawable.fan_club_live_card_bg);
                }
                TextView statusView = (TextView) helper.getView(R.id.tvLiveStatus);
                if (statusView != null) {
                  LiveTask startTask = fanClubPost.getLiveTask();
                  // 0L is passed when this second lookup finds no live task.
                  statusView.setText(AppUtils2.formatRelativeDate(startTask != null ? startTask.getStartTime() : 0L));
                }
                AVLoadingIndicatorView liveLabel = (AVLoadingIndicatorView) helper.getView(R.id.avLiveLabel);
                if (liveLabel != null) {
                  liveLabel.setVisibility(View.GONE);
                }
                ImageView scheduleLabel = (ImageView) helper.getView(R.id.ivScheduleLabel);
                if (scheduleLabel != null) {
                  scheduleLabel.setVisibility(View.VISIBLE);
                }
                ImageView scheduleIcon = (ImageView) helper.getView(R.id.ivScheduleLabel);
                if (scheduleIcon != null) {
                  scheduleIcon.setImageResource(R.mipmap.ic_clock);
                }
                LiveTask liveTask = fanClubPost.getLiveTask();
                // The status is read again because both case labels reach here; only deleted gets
                // the deleted caption, and schedule gets View Details.
                if (Intrinsics.areEqual(liveTask == null ? null : liveTask.getStatus(), "deleted")) {
                  Button liveCardButton = (Button) helper.getView(R.id.btnLiveCard);
                  if (liveCardButton != null) {
                    liveCardButton.setText("Live Show Deleted");
                  }
                } else {
                  Button liveCardButton = (Button) helper.getView(R.id.btnLiveCard);
                  if (liveCardButton != null) {
                    liveCardButton.setText(this.mContext.getString(R.string.view_details));
                  }
                }
                break;
              }
            }
          }
          helper.setText(R.id.tvCommentCount, String.valueOf(fanClubPost.getCommentCount()));
          ArraySet likedIds = fanClubPostAdapterV2.likedPostIds;
          // A null likedPostIds counts as not liked. A liked post shows its count or 1 if that
          // count is 0: liked with 0 shows 1, liked with 5 shows 5, and unliked with 0 shows 0.
          if (likedIds != null && ListUtils.contains(likedIds, fanClubPost.getId())) {
            if (fanClubPost.getLikeCount() != 0) {
              i = fanClubPost.getLikeCount();
            }
            helper.setText(R.id.tvVoteUpCount, String.valueOf(i));
            ((ImageView) helper.getView(R.id.ivVoteUp)).setImageResource(R.mipmap.comments_zan_pressed);
            ((TextView) helper.getView(R.id.tvVoteUpCount)).setTextColor(color);
          } else {
            helper.setText(R.id.tvVoteUpCount, String.valueOf(fanClubPost.getLikeCount()));
            ((ImageView) helper.getView(R.id.ivVoteUp)).setImageResource(R.mipmap.comments_zan);
            ((TextView) helper.getView(R.id.tvVoteUpCount)).setTextColor(fanClubPostAdapterV2.normalColor);
          }

          // Registered child views report taps to the adapter's item-child click listener with
          // this position.
          helper.addOnClickListener(R.id.btnLiveCard);
          helper.addOnClickListener(R.id.ivHead);
          helper.addOnClickListener(R.id.layerVoteUp);
          helper.addOnClickListener(R.id.layerComment);
          // setGone with false hides the action icon when the adapter turns post actions off;
          // otherwise only its click is registered.
          if (fanClubPostAdapterV2.showPostAction) {
            helper.addOnClickListener(R.id.ivPostAction);
          } else {
            helper.setGone(R.id.ivPostAction, false);
          }
        }
        break;
      case 1:
        // Plain post row: same author, like and action handling as kind 0, but with title, body
        // and image instead of live-task views, and no btnLiveCard click.
        FanClubPost post = (FanClubPost) item;
        FanClubPostAdapterV2 postAdapter = (FanClubPostAdapterV2) this.owner;
        if (post != null) {
          if (post.getOwnerProfile() != null) {
            UserProfile ownerProfile = post.getOwnerProfile();
            helper.setText(R.id.tvNickname, ownerProfile.getNickname());
            Context context = this.mContext;
            UserProfile profile = post.getOwnerProfile();
            ImageLoader2.loadImageWithDefaults(context, profile.getPhoto(), (ImageView) helper.getView(R.id.ivHead), 24);
          } else {
            helper.setText(R.id.tvNickname, "");
            ((ImageView) helper.getView(R.id.ivHead)).setImageResource(R.mipmap.my_pdc_logo_circle);
          }
          helper.setText(R.id.tvCommentCount, String.valueOf(post.getCommentCount()));
          helper.setText(R.id.tvPubTime, AppUtils2.formatDateYear(post.getPubTs()));
          ((TextView) helper.getView(R.id.tvTitle)).setText(post.getTitle());
          // TextUtils.isEmpty is true for null or zero length. Empty content is cleared and
          // hidden; otherwise the view is shown before its text is set.
          TextView contentView = (ReadMoreTextView) helper.getView(R.id.tvContent);
          if (TextUtils.isEmpty(post.getContent())) {
            helper.setText(R.id.tvContent, "");
            helper.setGone(R.id.tvContent, false);
          } else {
            helper.setGone(R.id.tvContent, true);
            contentView.setText(post.getContent());
          }
          // An empty or null image URL hides the image view. Otherwise it is shown and loaded, so
          // a reused holder never shows a hidden stale slot.
          if (TextUtils.isEmpty(post.getImage())) {
            helper.setGone(R.id.ivImage, false);
          } else {
            helper.setGone(R.id.ivImage, true);
            Context imageContext = this.mContext;
            ImageLoader2.loadImage(imageContext, post.getImage(), (ImageView) helper.getView(R.id.ivImage));
          }
          ArraySet likedIds = postAdapter.likedPostIds;
          if (likedIds != null && ListUtils.contains(likedIds, post.getId())) {
            // Example: liked with 0 likes shows 1, and liked with 3 likes shows 3.
            if (post.getLikeCount() == 0) {
              i = 1;
            } else {
              i = post.getLikeCount();
            }
            helper.setText(R.id.tvVoteUpCount, String.valueOf(i));
            ((ImageView) helper.getView(R.id.ivVoteUp)).setImageResource(R.mipmap.comments_zan_pressed);
            ((TextView) helper.getView(R.id.tvVoteUpCount)).setTextColor(postAdapter.highlightColor);
          } else {
            helper.setText(R.id.tvVoteUpCount, String.valueOf(post.getLikeCount()));
            ((ImageView) helper.getView(R.id.ivVoteUp)).setImageResource(R.mipmap.comments_zan);
            ((TextView) helper.getView(R.id.tvVoteUpCount)).setTextColor(postAdapter.normalColor);
          }

          helper.addOnClickListener(R.id.ivHead);
          helper.addOnClickListener(R.id.layerVoteUp);
          helper.addOnClickListener(R.id.layerComment);
          if (postAdapter.showPostAction) {
            helper.addOnClickListener(R.id.ivPostAction);
          } else {
            helper.setGone(R.id.ivPostAction, false);
          }
        }
        break;
      default:
        // Trending podcast row. helper is null-checked before each lookup, and a null node or
        // podcast gives null title, author and logo.
        TrendingNode trendingNode = (TrendingNode) item;
        TrendingFragment it = (TrendingFragment) this.owner;
        Logger4.d(StringFormatter2.withNumber(position, "podcast convert: position = "));
        if (helper != null) {
          TextView titleView = (TextView) helper.getView(R.id.tvPdcTitle);
          if (titleView != null) {
            Podcast podcast = trendingNode != null ? trendingNode.podcast : null;
            titleView.setText(podcast == null ? null : podcast.getTitle());
          }
        }
        if (helper != null) {
          TextView authorView = (TextView) helper.getView(R.id.tvAuthor);
          if (authorView != null) {
            Podcast podcast2 = trendingNode != null ? trendingNode.podcast : null;
            authorView.setText(podcast2 == null ? null : podcast2.getAuthor());
          }
        }
        ImageView logoView = helper != null ? (ImageView) helper.getView(R.id.ivPdcLogo) : null;
        // requireContext throws IllegalStateException when the fragment is not attached.
        Context logoContext = it.requireContext();
        if (trendingNode != null) {
          Podcast podcast3 = trendingNode.podcast;
          if (podcast3 != null) {
            logo = podcast3.getLogo();
          }
        }
        ImageLoader2.loadImageSimple(logoContext, logo, logoView);
        if (helper != null) {
          TextView rankView = (TextView) helper.getView(R.id.tvRank);
          if (rankView != null) {
            // The category count comes from the current value of the view model's error field,
            // read as a TrendingCategoriesResult.
            TrendingCategoriesResult categoriesResult = (TrendingCategoriesResult) it.getViewModel().error.getValue();
            if (categoriesResult != null) {
              List<CategoryRecommend> categories = categoriesResult.getCategories();
              if (categories != null) {
                categoryCount = categories.size();
              }
            }
            // Simplifies to position minus categoryCount. With 3 categories, position 4 shows rank
            // 1 and position 5 shows rank 2.
            int rank = (position - (categoryCount + 1)) + 1;
            rankView.setText(String.valueOf(rank));
          }
        }
    }
  }

  @Override
  public void onClick(BaseViewHolder helper, Object item, int position) {
    // Only kind 2 handles taps here; every other kind, including the trending default for values
    // other than 2, goes to the base provider.
    switch (this.kind) {
      case 2:
        TrendingNode trendingNode = (TrendingNode) item;
        Logger4.d(StringFormatter2.withNumber(position, "podcast clicked: position = "));
        TrendingFragment it = (TrendingFragment) this.owner;
        // Same category count as convert, so the index below lines up with the displayed rank.
        TrendingCategoriesResult categoriesResult = (TrendingCategoriesResult) it.getViewModel().error.getValue();
        int categoryCount = 0;
        if (categoriesResult != null) {
          List<CategoryRecommend> categories = categoriesResult.getCategories();
          if (categories != null) {
            categoryCount = categories.size();
          }
        }
        // podcast rows come after the category rows and one header row
        Podcast podcast = (Podcast) it.getViewModel().pendingIds.get(((position - (categoryCount + 1)) + 1) - 1);
        int code = PodcastActivity.REQUEST_CODE;
        // Opens the podcast page from the podcast's id and idTag; the three trailing arguments are
        // null.
        PreferenceHelper.startPodcastActivityWithShare(it.requireContext(), podcast.getId(), podcast.getIdTag(), null, null, null);
        FirebaseAnalytics analytics = GeneralUtils.analytics;
        // The click event is logged only when GeneralUtils.analytics is non-null.
        if (analytics != null) {
          analytics.logEvent("click_trending_trending_podcasts", null);
        }
        break;
      default:
        super.onClick(helper, item, position);
    }
  }
}
