/*
 * Maps the app's data-bound layouts to the binding classes that wrap them. A static table turns
 * each R.layout id into a local number from 1 to 33. getDataBinder switches on that number, checks
 * that the root view's tag names the same layout, and constructs the matching binding from the
 * view and the DataBindingComponent. getLayoutId and convertBrIdToString answer reverse lookups
 * from tag strings and property ids, using tables held in DataBindingLayoutMap and
 * BindingPropertyIds. collectDependencies adds the data binding library's base-adapters mapper so
 * the framework can consult it as well as this one.
 */
package com.elrinix.app.podcast;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotEpisodesBinding;
import unnamed.SuperFanGiftBinding;
import unnamed.JoinFanClubDialogBinding;
import unnamed.FragmentBinding;
import unnamed.RecordingItemBindingImpl;
import unnamed.AudioEditBinding2;
import unnamed.ActivityRechargeGoldenBeanBinding;
import unnamed.ActivityAudioSplitBinding;
import unnamed.InputtingBarBinding2;
import unnamed.StartSessionBinding;
import unnamed.AddEmailBinding;
import unnamed.ErrorReporter;
import unnamed.ActivityResetPwdBinding;
import unnamed.InviteBinding;
import unnamed.BindingPropertyIds;
import unnamed.JoinMessageBinding;
import unnamed.DataBindingLayoutMap;
import unnamed.PopularNetworkGroupLayoutBinding;
import unnamed.ListeningLevelBinding;
import unnamed.FollowedPodcastItemBinding;
import unnamed.SocialLinksEditBinding;
import unnamed.EpisodeFilterBinding;
import unnamed.ActivityLiveAudioHostEndBinding;
import unnamed.ActivitySortFollowingListBinding;
import unnamed.StringFormatter2;
import unnamed.LiveStatsBinding;
import unnamed.ActivityMainBinding;
import unnamed.FragmentBasicLiveInfoBinding;
import unnamed.HostBarBinding2;
import unnamed.PodcastCommentsBinding;
import unnamed.LiveChatInputBinding;
import unnamed.PurchaseDialogBinding;
import unnamed.CreateLiveBinding;
import unnamed.ActivityBuyGoldenMemberBinding;
import unnamed.ActivityPersonalizeHomepageBinding;
import unnamed.AchievementDetailBinding;
import unnamed.LiveAudioSuperFanGiftViewLayoutBinding;

/**
 * All five overrides are final, so a subclass cannot change how these layouts map to bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 and have no gaps because SparseIntArray.get answers 0 for a missing key;
   * leaving 0 unused is what lets getDataBinder read 0 as "not one of these layouts". Each
   * constant must appear once as a case label in getDataBinder and once as a value in the static
   * block, or its layout is never bound.
   */
  private static final int LAYOUT_ACTIVITYAUDIOMAKER = 1;
  private static final int LAYOUT_ACTIVITYAUDIOSPLIT = 2;
  private static final int LAYOUT_ACTIVITYLISTENINGLEVEL = 3;
  private static final int LAYOUT_ACTIVITYLIVEAUDIOHOSTEND = 4;
  private static final int LAYOUT_ACTIVITYLIVESTATSV2 = 5;
  private static final int LAYOUT_ACTIVITYPERSONALIZEHOMEPAGE = 6;
  private static final int LAYOUT_ACTIVITYRECHARGEGOLDENBEAN = 7;
  private static final int LAYOUT_ACTIVITYRESETPWD = 8;
  private static final int LAYOUT_ACTIVITYSORTFOLLOWINGLIST = 9;
  private static final int LAYOUT_ACTIVITYTOPLIKEVALUEFORHOST = 10;
  private static final int LAYOUT_AUDIENCEBAR = 11;
  private static final int LAYOUT_CREATEGROUPRECORDINGLAYOUT = 12;
  private static final int LAYOUT_EDITSOCIALMEDIALINKS = 13;
  private static final int LAYOUT_FOLLOWEDPODCASTITEM = 14;
  private static final int LAYOUT_FRAGMENTBASICLIVEINFO = 15;
  private static final int LAYOUT_FRAGMENTCOMMENTSUB = 16;
  private static final int LAYOUT_FRAGMENTCREATELIVEMAIN = 17;
  private static final int LAYOUT_FRAGMENTFANSCLUBMEMBERS = 18;
  private static final int LAYOUT_FRAGMENTLIVEINVITEADDEMAIL = 19;
  private static final int LAYOUT_FRAGMENTLIVEINVITECOHOSTLIST = 20;
  private static final int LAYOUT_GOLDENBEANSNOTENOUGH = 21;
  private static final int LAYOUT_HOSTBAR = 22;
  private static final int LAYOUT_HOTEPISODESGROUPLAYOUT = 23;
  private static final int LAYOUT_INPUTTINGBAR = 24;
  private static final int LAYOUT_ITEMLIVESHOWACHIEVEMENTLEVELGOALS = 25;
  private static final int LAYOUT_JOINFANCLUBDIALOG = 26;
  private static final int LAYOUT_LIVEAUDIOJOINANIMATIONLAYOUT = 27;
  private static final int LAYOUT_LIVEAUDIOSUPERFANGIFTVIEWLAYOUT = 28;
  private static final int LAYOUT_LIVEAUDIOSUPERFANGIFTVIEWROOT = 29;
  private static final int LAYOUT_PDCFILTERSDIALOGLAYOUT = 30;
  private static final int LAYOUT_POPULARNETWORKGROUPLAYOUT = 31;
  private static final int LAYOUT_RECORDINGBACKGROUNDMP3LAYOUT = 32;

  /** The golden-member page (ActivityBuyGoldenMemberBinding). */
  private static final int LAYOUT_ACTIVITYBUYGOLDENMEMBER = 33;

  /**
   * Keyed by Android resource id and valued by the local constants above. Both getDataBinder
   * overloads read it, and nothing in this class writes to it after the static block. For example,
   * R.layout.host_bar maps to 22, which selects the LAYOUT_HOSTBAR case.
   */
  public static final SparseIntArray layoutIndexes;

  static {
    // The 32 is only a starting capacity; all 33 puts below still land, because SparseIntArray
    // grows as needed.
    layoutIndexes = new SparseIntArray(32);

    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_audio_maker, LAYOUT_ACTIVITYAUDIOMAKER);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_audio_split, LAYOUT_ACTIVITYAUDIOSPLIT);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_listening_level, LAYOUT_ACTIVITYLISTENINGLEVEL);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_live_audio_host_end, LAYOUT_ACTIVITYLIVEAUDIOHOSTEND);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_live_stats_v2, LAYOUT_ACTIVITYLIVESTATSV2);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_personalize_homepage, LAYOUT_ACTIVITYPERSONALIZEHOMEPAGE);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_recharge_golden_bean, LAYOUT_ACTIVITYRECHARGEGOLDENBEAN);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_sort_following_list, LAYOUT_ACTIVITYSORTFOLLOWINGLIST);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_top_like_value_for_host, LAYOUT_ACTIVITYTOPLIKEVALUEFORHOST);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.audience_bar, LAYOUT_AUDIENCEBAR);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.create_group_recording_layout, LAYOUT_CREATEGROUPRECORDINGLAYOUT);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.edit_social_media_links, LAYOUT_EDITSOCIALMEDIALINKS);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.followed_podcast_item, LAYOUT_FOLLOWEDPODCASTITEM);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.fragment_basic_live_info, LAYOUT_FRAGMENTBASICLIVEINFO);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.fragment_comment_sub, LAYOUT_FRAGMENTCOMMENTSUB);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.fragment_create_live_main, LAYOUT_FRAGMENTCREATELIVEMAIN);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.fragment_fansclub_members, LAYOUT_FRAGMENTFANSCLUBMEMBERS);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.fragment_live_invite_add_email, LAYOUT_FRAGMENTLIVEINVITEADDEMAIL);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.fragment_live_invite_co_host_list, LAYOUT_FRAGMENTLIVEINVITECOHOSTLIST);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.golden_beans_not_enough, LAYOUT_GOLDENBEANSNOTENOUGH);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.host_bar, LAYOUT_HOSTBAR);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.hot_episodes_group_layout, LAYOUT_HOTEPISODESGROUPLAYOUT);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.inputting_bar, LAYOUT_INPUTTINGBAR);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.item_live_show_achievement_level_goals, LAYOUT_ITEMLIVESHOWACHIEVEMENTLEVELGOALS);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.join_fan_club_dialog, LAYOUT_JOINFANCLUBDIALOG);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.live_audio_join_animation_layout, LAYOUT_LIVEAUDIOJOINANIMATIONLAYOUT);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.live_audio_super_fan_gift_view_layout, LAYOUT_LIVEAUDIOSUPERFANGIFTVIEWLAYOUT);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.live_audio_super_fan_gift_view_root, LAYOUT_LIVEAUDIOSUPERFANGIFTVIEWROOT);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.pdc_filters_dialog_layout, LAYOUT_PDCFILTERSDIALOGLAYOUT);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.popular_network_group_layout, LAYOUT_POPULARNETWORKGROUPLAYOUT);
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.recording_background_mp3_layout, LAYOUT_RECORDINGBACKGROUNDMP3LAYOUT);
    // Put order has no effect because lookups go by key; this entry ties the highest local id, 33,
    // to its layout like every other entry.
    layoutIndexes.put(com.elrinix.app.podcast.R.layout.activity_buy_golden_member, LAYOUT_ACTIVITYBUYGOLDENMEMBER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId that is not in the table comes back as 0, so an unknown layout skips the whole
    // switch and reaches the final return null without any error report.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view really came from the layout named by
      // layoutId.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag at all goes to ErrorReporter.fail rather than invalidArgument, which
        // keeps it apart from a tag that is present but names another layout.
        ErrorReporter.fail("view must have a tag");
        // The null return covers the case where ErrorReporter.fail returns normally.
        return null;
      }
      // Every case follows one pattern: compare the tag with the exact string "layout/<name>_0"
      // for its layout, build the binding on a match, and otherwise report the received tag
      // through ErrorReporter.invalidArgument and return null. The binding class is fixed here per
      // layout and does not always share the layout's name; for example,
      // activity_top_like_value_for_host yields ActivityMainBinding. Trace this switch, not the
      // class names, to find which class wraps a layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOMAKER: {
          // Because equals is called on the string literal, a tag that is not a String never
          // matches; it is reported as invalid rather than cast.
          if("layout/activity_audio_maker_0".equals(tag)) {
            return new AudioEditBinding2(view, bindingComponent);
          }
          // StringFormatter2.withPrefix receives both the offending tag and the message text, so
          // the report is built from the value actually found on the view.
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_audio_maker is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ACTIVITYAUDIOSPLIT: {
          if("layout/activity_audio_split_0".equals(tag)) {
            return new ActivityAudioSplitBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_audio_split is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ACTIVITYLISTENINGLEVEL: {
          if("layout/activity_listening_level_0".equals(tag)) {
            return new ListeningLevelBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_listening_level is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ACTIVITYLIVEAUDIOHOSTEND: {
          if("layout/activity_live_audio_host_end_0".equals(tag)) {
            return new ActivityLiveAudioHostEndBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_live_audio_host_end is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ACTIVITYLIVESTATSV2: {
          if("layout/activity_live_stats_v2_0".equals(tag)) {
            // Unlike the other cases, LiveStatsBinding is built from the view alone, so the
            // DataBindingComponent passed in is not handed to this binding.
            return new LiveStatsBinding(view);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_live_stats_v2 is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ACTIVITYPERSONALIZEHOMEPAGE: {
          if("layout/activity_personalize_homepage_0".equals(tag)) {
            return new ActivityPersonalizeHomepageBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_personalize_homepage is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ACTIVITYRECHARGEGOLDENBEAN: {
          if("layout/activity_recharge_golden_bean_0".equals(tag)) {
            return new ActivityRechargeGoldenBeanBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_recharge_golden_bean is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_reset_pwd is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ACTIVITYSORTFOLLOWINGLIST: {
          if("layout/activity_sort_following_list_0".equals(tag)) {
            return new ActivitySortFollowingListBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_sort_following_list is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ACTIVITYTOPLIKEVALUEFORHOST: {
          if("layout/activity_top_like_value_for_host_0".equals(tag)) {
            return new ActivityMainBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_top_like_value_for_host is invalid. Received: "));
          return null;
        }
        case  LAYOUT_AUDIENCEBAR: {
          if("layout/audience_bar_0".equals(tag)) {
            // The case is chosen by layoutId, and the tag must agree with it. A view tagged
            // "layout/host_bar_0" therefore fails here, even though host_bar has its own case,
            // whenever the caller asked for audience_bar.
            return new LiveChatInputBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for audience_bar is invalid. Received: "));
          return null;
        }
        case  LAYOUT_CREATEGROUPRECORDINGLAYOUT: {
          if("layout/create_group_recording_layout_0".equals(tag)) {
            return new StartSessionBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for create_group_recording_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_EDITSOCIALMEDIALINKS: {
          if("layout/edit_social_media_links_0".equals(tag)) {
            return new SocialLinksEditBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for edit_social_media_links is invalid. Received: "));
          return null;
        }
        case  LAYOUT_FOLLOWEDPODCASTITEM: {
          if("layout/followed_podcast_item_0".equals(tag)) {
            return new FollowedPodcastItemBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for followed_podcast_item is invalid. Received: "));
          return null;
        }
        case  LAYOUT_FRAGMENTBASICLIVEINFO: {
          if("layout/fragment_basic_live_info_0".equals(tag)) {
            return new FragmentBasicLiveInfoBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for fragment_basic_live_info is invalid. Received: "));
          return null;
        }
        case  LAYOUT_FRAGMENTCOMMENTSUB: {
          if("layout/fragment_comment_sub_0".equals(tag)) {
            return new PodcastCommentsBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for fragment_comment_sub is invalid. Received: "));
          return null;
        }
        case  LAYOUT_FRAGMENTCREATELIVEMAIN: {
          if("layout/fragment_create_live_main_0".equals(tag)) {
            return new CreateLiveBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for fragment_create_live_main is invalid. Received: "));
          return null;
        }
        case  LAYOUT_FRAGMENTFANSCLUBMEMBERS: {
          if("layout/fragment_fansclub_members_0".equals(tag)) {
            return new FragmentBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for fragment_fansclub_members is invalid. Received: "));
          return null;
        }
        case  LAYOUT_FRAGMENTLIVEINVITEADDEMAIL: {
          if("layout/fragment_live_invite_add_email_0".equals(tag)) {
            return new AddEmailBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for fragment_live_invite_add_email is invalid. Received: "));
          return null;
        }
        case  LAYOUT_FRAGMENTLIVEINVITECOHOSTLIST: {
          if("layout/fragment_live_invite_co_host_list_0".equals(tag)) {
            return new InviteBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for fragment_live_invite_co_host_list is invalid. Received: "));
          return null;
        }
        case  LAYOUT_GOLDENBEANSNOTENOUGH: {
          if("layout/golden_beans_not_enough_0".equals(tag)) {
            return new PurchaseDialogBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for golden_beans_not_enough is invalid. Received: "));
          return null;
        }
        case  LAYOUT_HOSTBAR: {
          if("layout/host_bar_0".equals(tag)) {
            return new HostBarBinding2(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for host_bar is invalid. Received: "));
          return null;
        }
        case  LAYOUT_HOTEPISODESGROUPLAYOUT: {
          if("layout/hot_episodes_group_layout_0".equals(tag)) {
            // Binding built inline from the mapped child views
            Object[] bindings = HotEpisodesBinding.mapBindings(bindingComponent, view, 5, null, HotEpisodesBinding.viewIds);
            // mapBindings walks the hierarchy under view and fills a five-slot array, finding
            // child views through HotEpisodesBinding.viewIds. The casts that follow fix slot 0 as
            // a LinearLayout, slot 1 as a plain View, slots 2 and 3 as TextViews and slot 4 as a
            // RecyclerView. Each cast throws ClassCastException if the layout's view types change.
            View topView = (View) bindings[1];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            TextView titleText = (TextView) bindings[2];
            TextView moreText = (TextView) bindings[3];
            // The constructor takes the component, the root view and four of the mapped views in a
            // fixed order. Swapping the two View arguments, view and topView, would still compile
            // but would bind the wrong view.
            HotEpisodesBinding binding = new HotEpisodesBinding(bindingComponent, view, topView, rootLayout, recyclerView, titleText);
            // -1L sets all 64 bits of dirtyFlags, so every flag the binding tests reads as set on
            // its next pass.
            binding.dirtyFlags = -1L;
            // The container's tag is cleared only after mapBindings has already collected the
            // views, so the mapping above is not affected by the reset.
            binding.container.setTag(null);
            // setRootTag stores this binding on the root view so the framework can find it again
            // from that view. It must follow the constructor so that the object stored is fully
            // built.
            binding.setRootTag(view);
            // invalidateAll comes last, once the views, the flags and the root tag are in place,
            // so the first bind runs on a fully set-up binding.
            binding.invalidateAll();
            return binding;
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for hot_episodes_group_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_INPUTTINGBAR: {
          if("layout/inputting_bar_0".equals(tag)) {
            return new InputtingBarBinding2(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for inputting_bar is invalid. Received: "));
          return null;
        }
        case  LAYOUT_ITEMLIVESHOWACHIEVEMENTLEVELGOALS: {
          if("layout/item_live_show_achievement_level_goals_0".equals(tag)) {
            return new AchievementDetailBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for item_live_show_achievement_level_goals is invalid. Received: "));
          return null;
        }
        case  LAYOUT_JOINFANCLUBDIALOG: {
          if("layout/join_fan_club_dialog_0".equals(tag)) {
            return new JoinFanClubDialogBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for join_fan_club_dialog is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LIVEAUDIOJOINANIMATIONLAYOUT: {
          if("layout/live_audio_join_animation_layout_0".equals(tag)) {
            return new JoinMessageBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for live_audio_join_animation_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LIVEAUDIOSUPERFANGIFTVIEWLAYOUT: {
          if("layout/live_audio_super_fan_gift_view_layout_0".equals(tag)) {
            return new LiveAudioSuperFanGiftViewLayoutBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for live_audio_super_fan_gift_view_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_LIVEAUDIOSUPERFANGIFTVIEWROOT: {
          if("layout/live_audio_super_fan_gift_view_root_0".equals(tag)) {
            return new SuperFanGiftBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for live_audio_super_fan_gift_view_root is invalid. Received: "));
          return null;
        }
        case  LAYOUT_PDCFILTERSDIALOGLAYOUT: {
          if("layout/pdc_filters_dialog_layout_0".equals(tag)) {
            return new EpisodeFilterBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for pdc_filters_dialog_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_POPULARNETWORKGROUPLAYOUT: {
          if("layout/popular_network_group_layout_0".equals(tag)) {
            return new PopularNetworkGroupLayoutBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for popular_network_group_layout is invalid. Received: "));
          return null;
        }
        case  LAYOUT_RECORDINGBACKGROUNDMP3LAYOUT: {
          if("layout/recording_background_mp3_layout_0".equals(tag)) {
            return new RecordingItemBindingImpl(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for recording_background_mp3_layout is invalid. Received: "));
          return null;
        }
        // This case holds the highest local id and is matched like the rest; the switch depends
        // only on the local id read from layoutIndexes, not on the order of the cases.
        case  LAYOUT_ACTIVITYBUYGOLDENMEMBER: {
          if("layout/activity_buy_golden_member_0".equals(tag)) {
            return new ActivityBuyGoldenMemberBinding(view, bindingComponent);
          }
          ErrorReporter.invalidArgument(StringFormatter2.withPrefix(tag, "The tag for activity_buy_golden_member is invalid. Received: "));
          return null;
        }
        // Reached only if layoutIndexes held a local id with no case label; it then falls through
        // to the final return null without a report.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for being present. Whatever the outcome,
      // this overload returns null, because none of the layouts in layoutIndexes has a case here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorReporter.fail("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map, the same 0 returned for any tag the map does
    // not hold.
    if (tag == null) {
      return 0;
    }
    // The lookup yields a boxed Integer; checking it for null before unboxing avoids a
    // NullPointerException when the tag is unknown.
    Integer tmpVal = DataBindingLayoutMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Delegates straight to BindingPropertyIds.propertyNames with no range check of its own, so
    // the result for an unknown id is whatever that table's get returns.
    return BindingPropertyIds.propertyNames.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper is created on each call; listing it lets the framework try that
    // mapper for lookups this one does not cover.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
