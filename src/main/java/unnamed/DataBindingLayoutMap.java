/*
 * Builds a static lookup from layout tag strings to layout resource ids. The map is filled once,
 * in the static initializer, when the class is first used, and is only read after that. Each key
 * is "layout/" plus the layout file name plus "_0". Each of the sixteen initializer calls gets the
 * map together with two resource ids and their tags, so the calls name thirty-two layouts.
 */
package unnamed;

import com.elrinix.app.podcast.R;

import java.util.HashMap;

public abstract class DataBindingLayoutMap {
	/**
	 * Keys must match the tag string exactly, including the "_0" suffix. A layout not listed here
	 * gives null from get, so a caller must check before unboxing the Integer.
	 */
	public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(32);

	static {
		// Arguments go id, map, tag, then a second id and tag. Each tag must name the same layout
		// as the id just before it, because the compiler cannot check that pairing.
		StringFormatter2.putLayoutPair(R.layout.activity_audio_maker, layoutIdMap,
				"layout/activity_audio_maker_0", R.layout.activity_audio_split, "layout/activity_audio_split_0");
		StringFormatter2.putLayoutPair(R.layout.activity_listening_level, layoutIdMap,
				"layout/activity_listening_level_0", R.layout.activity_live_audio_host_end, "layout/activity_live_audio_host_end_0");
		StringFormatter2.putLayoutPair(R.layout.activity_live_stats_v2, layoutIdMap,
				"layout/activity_live_stats_v2_0", R.layout.activity_personalize_homepage, "layout/activity_personalize_homepage_0");
		StringFormatter2.putLayoutPair(R.layout.activity_recharge_golden_bean, layoutIdMap,
				"layout/activity_recharge_golden_bean_0", R.layout.activity_reset_pwd, "layout/activity_reset_pwd_0");
		StringFormatter2.putLayoutPair(R.layout.activity_sort_following_list, layoutIdMap,
				"layout/activity_sort_following_list_0", R.layout.activity_top_like_value_for_host, "layout/activity_top_like_value_for_host_0");
		StringFormatter2.putLayoutPair(R.layout.audience_bar, layoutIdMap,
				"layout/audience_bar_0", R.layout.create_group_recording_layout, "layout/create_group_recording_layout_0");
		StringFormatter2.putLayoutPair(R.layout.edit_social_media_links, layoutIdMap,
				"layout/edit_social_media_links_0", R.layout.followed_podcast_item, "layout/followed_podcast_item_0");
		StringFormatter2.putLayoutPair(R.layout.fragment_basic_live_info, layoutIdMap,
				"layout/fragment_basic_live_info_0", R.layout.fragment_comment_sub, "layout/fragment_comment_sub_0");
		StringFormatter2.putLayoutPair(R.layout.fragment_create_live_main, layoutIdMap,
				"layout/fragment_create_live_main_0", R.layout.fragment_fansclub_members, "layout/fragment_fansclub_members_0");
		StringFormatter2.putLayoutPair(R.layout.fragment_live_invite_add_email, layoutIdMap,
				"layout/fragment_live_invite_add_email_0", R.layout.fragment_live_invite_co_host_list, "layout/fragment_live_invite_co_host_list_0");
		StringFormatter2.putLayoutPair(R.layout.golden_beans_not_enough, layoutIdMap,
				"layout/golden_beans_not_enough_0", R.layout.host_bar, "layout/host_bar_0");
		StringFormatter2.putLayoutPair(R.layout.hot_episodes_group_layout, layoutIdMap,
				"layout/hot_episodes_group_layout_0", R.layout.inputting_bar, "layout/inputting_bar_0");
		StringFormatter2.putLayoutPair(R.layout.item_live_show_achievement_level_goals, layoutIdMap,
				"layout/item_live_show_achievement_level_goals_0", R.layout.join_fan_club_dialog, "layout/join_fan_club_dialog_0");
		StringFormatter2.putLayoutPair(R.layout.live_audio_join_animation_layout, layoutIdMap,
				"layout/live_audio_join_animation_layout_0", R.layout.live_audio_super_fan_gift_view_layout, "layout/live_audio_super_fan_gift_view_layout_0");
		StringFormatter2.putLayoutPair(R.layout.live_audio_super_fan_gift_view_root, layoutIdMap,
				"layout/live_audio_super_fan_gift_view_root_0", R.layout.pdc_filters_dialog_layout, "layout/pdc_filters_dialog_layout_0");
		// To add a layout, put its id and tag here. A repeated tag would overwrite the earlier id
		// in the HashMap.
		StringFormatter2.putLayoutPair(R.layout.popular_network_group_layout, layoutIdMap,
				"layout/popular_network_group_layout_0", R.layout.recording_background_mp3_layout, "layout/recording_background_mp3_layout_0");
	}
}
