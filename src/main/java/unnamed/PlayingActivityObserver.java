/*
 * Routes LiveData updates for the audio player screen into a PlayingActivity. Each observer
 * instance is built with a case number. In onChanged it casts the incoming value to the type that
 * case expects, then updates the activity's fields and its view binding. Cases cover the current
 * episode, podcast, related podcasts, session events, progress, chapters, loading, playing and
 * buffering flags, the media controller, media metadata and error messages, and any other number
 * handles playback state. Several cases share activity state such as downloadEpisodeId, episode
 * and podcast, so what one case stores changes what a later case decides; the playback-state case
 * writes the view model's nameLiveData and bufferLiveData flags.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.app.hubert.guide.core.Controller;
import com.google.android.ump.ConsentInformation;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.RelatedPodcast;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

import java.util.List;

/**
 * One instance serves one LiveData stream: the value passed to onChanged must be of the type its
 * caseId branch casts to, or a ClassCastException follows.
 */
public final class PlayingActivityObserver implements Observer {

	/**
	 * Fixed at construction and picks the branch in onChanged; values 0 to 16 have their own
	 * branches, and every other value, negatives included, falls to the playback-state branch.
	 */
	public final int caseId;

	public final PlayingActivity activity;

	/**
	 * Stores the case number and target activity without checking them, so an unknown case number
	 * only shows up when a value arrives and goes to the default branch.
	 */
	public PlayingActivityObserver(PlayingActivity playingActivity, int i) {
		this.caseId = i;
		this.activity = playingActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		switch (this.caseId) {
			case 0: {
				PlayingActivity activity = this.activity;
				// The episode may be null: that is logged as an error, but the branch continues
				// and clears the title to an empty string.
				Episode episode = (Episode) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				FanClubHelper consent = TypedDelegate.entryFactory;
				if (episode != null) {
					Logger2 logger = Logger3.logger;
					logger.tag("PlayingActivity");
					logger.debug("episode changed: %s, media type: %s", (Object) episode, (Object) episode.getMediaType());
					// Video episodes are handed to the video player and this activity finishes
					// before the episode is stored, so none of the audio views below are touched.
					if ("video".equalsIgnoreCase(episode.getMediaType())) {
						int videoDefaultValue = VPlayerActivityV2.DEFAULT_VALUE;
						AbstractAppUtils.startVPlayer(activity);
						activity.finish();
						return;
					}
				} else {
					Logger2 logger = Logger3.logger;
					logger.tag("PlayingActivity");
					logger.error(null, "episode is null!!");
				}
				// Stored before the views are filled in because later steps, such as the comments
				// counter, read activity.episode rather than the local.
				activity.episode = episode;
				PlayerBinding playerBinding = activity.binding;
				if (playerBinding != null) {
					playerBinding.episodeTitle.setText(episode != null ? episode.getTitle() : "");
					if (episode != null) {
						PlayerBinding playerBinding2 = activity.binding;
						if (playerBinding2 != null) {
							playerBinding2.episodeDescWebView.loadPageWithBridge(episode.getContent(), activity.getString(R.string.description_url));
							PlayerBinding playerBinding3 = activity.binding;
							if (playerBinding3 != null) {
								// publishTime must be a decimal string: Long.parseLong throws
								// NumberFormatException for a non-numeric or null value before any
								// formatting.
								playerBinding3.pubTime.setText(AppUtils2.formatDateYear(Long.parseLong(episode.getPublishTime())));
								// Only an isLike of exactly 1 shows the pressed icon; 0 or any
								// other value shows the normal like icon.
								if (episode.getIsLike() == 1) {
									PlayerBinding playerBinding4 = activity.binding;
									if (playerBinding4 != null) {
										playerBinding4.likeIcon.setImageResource(R.mipmap.episode_like_pressed);
									} else {
										Intrinsics.throwUninitializedPropertyAccessException("binding");
										throw null;
									}
								} else {
									PlayerBinding playerBinding5 = activity.binding;
									if (playerBinding5 != null) {
										playerBinding5.likeIcon.setImageResource(R.mipmap.audio_player_episode_like);
									} else {
										Intrinsics.throwUninitializedPropertyAccessException("binding");
										throw null;
									}
								}
								// The premium hint shows only when both the hint view and podcast
								// are set and the episode's podcast id equals the podcast id
								// ignoring case; every other case only logs.
								if (activity.premiumHintView == null || activity.podcast == null) {
									Logger3.debug("!!!!!!!!", new Object[0]);
								} else if (kotlin.text.StringsKt.equals(episode.getPodcastId(), activity.podcast.getId(), true)) {
									activity.showPremiumHint();
								} else {
									Logger3.debug("!!!!!!!!", new Object[0]);
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
					}
					if (episode == null) {
						Logger2 logger = Logger3.logger;
						logger.tag("PlayingActivity");
						logger.debug("the playing data is null, initBackground");
					} else if (!TextUtils.isEmpty(episode.getLargeLogo())) {
						Logger2 logger = Logger3.logger;
						logger.tag("PlayingActivity");
						logger.debug("on refresh episode logo 0");
						int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
						Glide.with(activity).load(episode.getLargeLogo()).override(widthPixels, widthPixels)
								.into(new ImageLoadCallback(activity, activity.binding.episodeLogo));
					}
					// Reads the stored field, which equals the local set above; a null episode
					// leaves the comment icon and counter as they were.
					if (activity.episode != null) {
						Logger2 logger = Logger3.logger;
						logger.tag("PlayingActivity");
						logger.debug(StringConcat.withPrefix(activity.episode.getCommentsCount(), "episode comments count="));
						if (activity.episode.getCommentsCount() > 0) {
							PlayerBinding playerBinding6 = activity.binding;
							if (playerBinding6 != null) {
								playerBinding6.commentsIcon.setImageResource(R.mipmap.audio_player_comment_with_counter);
								PlayerBinding playerBinding7 = activity.binding;
								if (playerBinding7 != null) {
									playerBinding7.commentsCount.setVisibility(View.VISIBLE);
									// Counts of 1000 and above are capped in the label: 999 shows
									// "999" and 1500 shows "999+". Zero comments hides the counter
									// and swaps to the icon without a counter.
									if (activity.episode.getCommentsCount() < 1000) {
										PlayerBinding playerBinding8 = activity.binding;
										if (playerBinding8 != null) {
											playerBinding8.commentsCount.setText(String.valueOf(activity.episode.getCommentsCount()));
										} else {
											Intrinsics.throwUninitializedPropertyAccessException("binding");
											throw null;
										}
									} else {
										PlayerBinding playerBinding9 = activity.binding;
										if (playerBinding9 != null) {
											playerBinding9.commentsCount.setText("999+");
										} else {
											Intrinsics.throwUninitializedPropertyAccessException("binding");
											throw null;
										}
									}
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						} else {
							PlayerBinding playerBinding10 = activity.binding;
							if (playerBinding10 != null) {
								playerBinding10.commentsCount.setVisibility(View.GONE);
								PlayerBinding playerBinding11 = activity.binding;
								if (playerBinding11 != null) {
									playerBinding11.commentsIcon.setImageResource(R.mipmap.audio_player_commen_without_counter);
								} else {
									Intrinsics.throwUninitializedPropertyAccessException("binding");
									throw null;
								}
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
						}
					}
					// activity.podcast may be null here, as the check above allows, and is passed
					// to the ad-tag lookup as is.
					activity.adProvider = AdsUtil.getAudioAdTag(activity, activity.podcast);
					Logger2 adLogger = Logger3.logger;
					adLogger.tag("PlayingActivity");
					adLogger.debug("show ads type = %s, unit id = %s", activity.adProvider, activity.getString(R.string.google_ads_banner_unit_id_player_top));
					// Provider strings compare ignoring case; a provider other than google or
					// facebook loads no ad.
					if ("google".equalsIgnoreCase(activity.adProvider)) {
						// A Google ad is scheduled only when ads may be requested and no adView
						// exists yet, so repeated episode changes don't queue a second load; it
						// runs after the PbConf.twoSecondsMillis delay on the main handler.
						if (consent.getInstance(activity).canRequestAds() && activity.adView == null) {
							activity.mainHandler.postDelayed(new PlayerRunnable(activity, 1), PbConf.twoSecondsMillis);
						}
					} else if ("facebook".equalsIgnoreCase(activity.adProvider)) {
						// The native ad above the player is loaded by Google's native-ad loader,
						// which the served ads library does not have: that area stays empty.
						activity.loadFacebookBanner(activity.getString(R.string.facebook_ads_banner_unit_id_player_bottom));
					}
					// Only autoPlayEnabled is cleared: newIntentReceived stays as it is, so while
					// it is true every later episode change posts the runnable again, 100 ms later
					// on mainContent.
					if (activity.autoPlayEnabled || activity.newIntentReceived) {
						activity.autoPlayEnabled = false;
						activity.binding.mainContent.postDelayed(new PlayerRunnable(activity, 0), 100L);
					}
					// hasPendingGuide is raised on every episode change that gets this far, null
					// episodes included.
					activity.hasPendingGuide = true;
					activity.showGuide();
					// getSubtitleContainer is called only for episodes with a non-empty subtitle
					// URL; both paths then return the same way.
					if (episode != null && !TextUtils.isEmpty(episode.getSubtitleUrl())) {
						activity.getSubtitleContainer();
						return;
					}
					return;
				}
				// Reached only when binding was unset at the first check; throws the Kotlin
				// uninitialized-property error naming binding.
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			case 1: {
				PlayingActivity activity = this.activity;
				// A null event hides the premium hint; event names other than the two below are
				// ignored.
				SessionEvent2 sessionEvent = (SessionEvent2) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				Logger3.debug("session event is changed: %s", (Object) sessionEvent);
				if (sessionEvent == null) {
					activity.hidePremiumHint();
					return;
				}
				String action = sessionEvent.name;
				if ("confirm_cellular_streaming".equalsIgnoreCase(action)) {
					Logger3.debug("confirm cellular and play: %b", activity.cellularWarningShown);
					// cellularWarningShown limits the dialog to one showing: once set, later
					// confirm events do nothing in this branch.
					if (!activity.cellularWarningShown) {
						activity.cellularWarningShown = true;
						// The two dialog actions use one listener class told apart by the numbers
						// 0 and 1, and dismissal goes to DialogDismissHandler with 11.
						AppUtils2.dialogWithOkCancel(activity, activity.getString(R.string.cellular_warning), true, new CellularStreamingClickListener(activity, 0), new CellularStreamingClickListener(activity, 1)).setOnDismissListener(new DialogDismissHandler(activity, 11));
						return;
					}
					return;
				} else if ("playlist_completed".equalsIgnoreCase(action)) {
					activity.finishPlaying();
					return;
				} else {
					return;
				}
			}
			case 2: {
				PlayingActivity activity = this.activity;
				// The hint follows whether the emitted id matches downloadEpisodeId ignoring case;
				// two nulls count as equal and show the hint.
				if (kotlin.text.StringsKt.equals(activity.downloadEpisodeId, (String) obj, true)) {
					activity.showPremiumHint();
					return;
				} else {
					activity.hidePremiumHint();
					return;
				}
			}
			case 3: {
				PlayingActivity activity = this.activity;
				Boolean bool = (Boolean) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				// getClass() throws NullPointerException on a null value, so null never reaches
				// vbChecked.
				bool.getClass();
				activity.vbChecked = bool;
				return;
			}
			case 4: {
				PlayingActivity activity = this.activity;
				Boolean bool = (Boolean) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				// Same null rejection as above, here guarding spChecked.
				bool.getClass();
				activity.spChecked = bool;
				return;
			}
			case 5: {
				PlayingActivity activity = this.activity;
				PlayerProgressEvent event = (PlayerProgressEvent) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				// Ad progress events and nulls are skipped, so ad playback never moves the episode
				// seek bar.
				if (event != null && !event.isAd) {
					long duration = event.duration;
					// A duration of zero or less is replaced by parsedDuration before any
					// comparison.
					if (duration <= 0L) {
						duration = event.parsedDuration;
					}
					// Views are updated only while isResumed is false; when it is true the event
					// is dropped, position included.
					if (!activity.isResumed) {
						PlayerBinding playerBinding = activity.binding;
						if (playerBinding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						ProgressBar progressBar = playerBinding.progressSeekBar;
						// With duration 90000 and position 30000 the bar max is 90000, current
						// shows formatDuration(30) and remaining formatDuration(60); with position
						// 120000 past a 90000 duration the max becomes 120000 and duration is
						// raised to match, so remaining shows formatDuration(0).
						if (duration > event.position) {
							// Millisecond values are narrowed to int for the ProgressBar.
							progressBar.setMax((int) duration);
							activity.binding.progressSeekBar.setProgress((int) event.position);
						} else {
							progressBar.setMax((int) event.position);
							activity.binding.progressSeekBar.setProgress((int) event.position);
							duration = event.position;
						}
						// Times are shown in whole seconds; the division truncates, so 1999 ms
						// shows as 1 second.
						activity.binding.currentTime.setText(AppUtils2.formatDuration(event.position / 1000L));
						if (duration < event.position) {
							activity.binding.remainingTime.setVisibility(View.INVISIBLE);
						} else {
							activity.binding.remainingTime.setVisibility(View.VISIBLE);
							activity.binding.remainingTime.setText(AppUtils2.formatDuration((duration - event.position) / 1000L));
						}
						// Each handled event pushes the position to the activity and then
						// refreshes the follow button.
						activity.setPlaybackPositionMs(event.position);
						activity.updateFollowButton();
					}
				}
				return;
			}
			case 6: {
				PlayingActivity activity = this.activity;
				EpisodeChapter episodeChapter = (EpisodeChapter) obj;
				if (episodeChapter != null) {
					int defaultValue = PlayingActivity.DEFAULT_VALUE;
					// The chapter button shows only for chapter data belonging to the episode in
					// downloadEpisodeId; null chapters or another episode's chapters hide it, a
					// rule the metadata branch applies too.
					if (Intrinsics.areEqual(episodeChapter.getEpiId(), activity.downloadEpisodeId)) {
						activity.binding.chapterMenuButton.setVisibility(View.VISIBLE);
						return;
					}
				}
				activity.binding.chapterMenuButton.setVisibility(View.GONE);
				return;
			}
			case 7: {
				PlayingActivity loadingHost = this.activity;
				Boolean bool = (Boolean) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				// Only Boolean.TRUE shows the loading dialog; false and null both dismiss it.
				if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
					loadingHost.showLoading(R.string.loading);
					return;
				} else {
					loadingHost.dismissLoading();
					return;
				}
			}
			case 8: {
				PlayingActivity activity = this.activity;
				Integer num = (Integer) obj;
				PlayerBinding playerBinding = activity.binding;
				if (playerBinding != null) {
					// getClass() rejects a null total with NullPointerException before the
					// bookmark button is updated.
					num.getClass();
					playerBinding.bookmarkButton.setBookmarkTotal(num);
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			case 9: {
				PlayingActivity activity = this.activity;
				Podcast podcast = (Podcast) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				if (podcast != null) {
					Logger2 logger = Logger3.logger;
					logger.tag("PlayingActivity");
					logger.debug("podcast changed:%s", podcast);
				} else {
					Logger2 logger = Logger3.logger;
					logger.tag("PlayingActivity");
					logger.error(null, "podcast is null!!");
				}
				// The podcast is stored even when null; later episode updates read it for the
				// premium hint and the ad provider.
				activity.podcast = podcast;
				if (podcast == null) {
					activity.binding.rewardControls.setVisibility(View.GONE);
				}
				if (podcast != null) {
					// Reward controls show only when patron is non-zero and PodcastUtils.isPatron
					// agrees; a patron value of 0 hides them without that call.
					if (podcast.getPatron() != 0) {
						if (PodcastUtils.isPatron(podcast)) {
							activity.binding.rewardControls.setVisibility(View.VISIBLE);
						} else {
							activity.binding.rewardControls.setVisibility(View.GONE);
						}
					} else {
						activity.binding.rewardControls.setVisibility(View.GONE);
					}
					ImageLoader2.loadImageSimple(activity, podcast.getLogo(), activity.binding.pdcLogo);
					activity.binding.pdcTitle.setText(podcast.getTitle());
					// The follower count goes through formatCountKM and is placed into the
					// holder_followers string.
					activity.binding.pdcFollowers.setText(activity.getString(R.string.holder_followers, (Object) AppUtils2.formatCountKM(podcast.getFollowerCount())));
					// An isFollow of exactly 1 picks the following background and text; any other
					// value shows follow.
					activity.binding.followText.setBackgroundResource(podcast.getIsFollow() == 1 ? R.drawable.follow_btn_bg : R.drawable.unfollow_btn_bg);
					activity.binding.followText.setText(podcast.getIsFollow() == 1 ? R.string.following : R.string.follow);
					return;
				}
				return;
			}
			case 10: {
				PlayingActivity activity = this.activity;
				RelatedPodcast relatedPodcast = (RelatedPodcast) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				// A null result logs and returns before the list is cleared, so the previous rows
				// stay on screen; a result with no podcasts clears the rows first and then
				// returns.
				if (relatedPodcast == null) {
					Logger2 logger = Logger3.logger;
					logger.tag("PlayingActivity");
					logger.debug("relative podcasts is null!");
					return;
				}
				// Old rows and the first-row reference are dropped before new rows are built.
				activity.binding.relativePdcList.removeAllViews();
				activity.relatedView = null;
				List<Podcast> podcasts = relatedPodcast.getPodcasts();
				List<String> audiobookPodcastIds = relatedPodcast.getAudiobookPodcastIds();
				if (podcasts == null || podcasts.isEmpty()) {
					Logger2 logger = Logger3.logger;
					logger.tag("PlayingActivity");
					logger.debug("relative podcasts is null!");
					return;
				}
				// pendingPodcast is cleared only once there are podcasts to show, then set again
				// from row 0.
				activity.pendingPodcast = null;
				for (int index = 0; index < podcasts.size(); index++) {
					// Each row is inflated without a parent and added later; the chain below
					// checks every child view, and missingId always holds the id being looked up
					// so the error can name it.
					View inflate = activity.getLayoutInflater().inflate(R.layout.related_podcast_list_item, (ViewGroup) null, false);
					int missingId = R.id.iv_follower_label_icon;
					ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_follower_label_icon);
					if (imageView != null) {
						missingId = R.id.iv_played_icon;
						ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_played_icon);
						if (imageView2 != null) {
							missingId = R.id.iv_premium_label;
							ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_premium_label);
							if (imageView3 != null) {
								missingId = R.id.llLabelsContainer;
								LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llLabelsContainer);
								if (linearLayout != null) {
									missingId = R.id.podcast_icon_imageview;
									ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.podcast_icon_imageview);
									if (imageView4 != null) {
										missingId = R.id.podcast_title_tv;
										TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.podcast_title_tv);
										if (textView != null) {
											missingId = R.id.tvAudiobookLabel;
											TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAudiobookLabel);
											if (textView2 != null) {
												missingId = R.id.tv_follower_count;
												TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_follower_count);
												if (textView3 != null) {
													missingId = R.id.tv_played_count;
													TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_played_count);
													if (textView4 != null) {
														RelatedPodcastItemBinding relatedPodcastItemBinding = new RelatedPodcastItemBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4);
														activity.binding.relativePdcList.addView(inflate);
														Podcast relatedItem = podcasts.get(index);
														// Row 0 becomes relatedView and pendingPodcast; the
														// other rows only get their views and click
														// listener.
														if (index == 0) {
															activity.relatedView = inflate;
															activity.pendingPodcast = relatedItem;
														}
														textView.setText(relatedItem.getTitle());
														textView.setTag(Integer.valueOf(index));
														// Counts show only when both follower and hit counts
														// are positive: 1200 followers with 0 hits hides all
														// four count views.
														if (podcasts.get(index).getFollowerCount() > 0 && podcasts.get(index).getHitsCount() > 0) {
															imageView.setVisibility(View.VISIBLE);
															textView3.setVisibility(View.VISIBLE);
															textView3.setText(AppUtils2.formatCountK(podcasts.get(index).getFollowerCount()));
															imageView2.setVisibility(View.VISIBLE);
															textView4.setVisibility(View.VISIBLE);
															textView4.setText(AppUtils2.formatCountK(podcasts.get(index).getHitsCount()));
														} else {
															imageView.setVisibility(View.GONE);
															textView3.setVisibility(View.GONE);
															imageView2.setVisibility(View.GONE);
															textView4.setVisibility(View.GONE);
														}
														// The audiobook label depends on the podcast id
														// appearing in audiobookPodcastIds; a null list
														// hides it.
														if (audiobookPodcastIds != null && audiobookPodcastIds.contains(relatedItem.getId())) {
															textView2.setVisibility(View.VISIBLE);
														} else {
															textView2.setVisibility(View.GONE);
														}
														// The click listener gets the row's podcast and
														// binding, with the number 3.
														inflate.setOnClickListener(new EpisodeClickListener(activity, relatedItem, 3, relatedPodcastItemBinding));
														String logo = relatedItem.getLogo();
														// A null logo skips loading, leaving the layout's
														// default image.
														if (logo != null) {
															ImageLoader2.loadImageSimple(activity, logo, imageView4);
														}
														// setVisibility(0) is View.VISIBLE; the premium
														// label is never hidden here, so other rows keep the
														// state of the freshly inflated layout.
														if (relatedItem.getPremiumV2() != null) {
															imageView3.setVisibility(0);
														}
														continue;
													}
												}
											}
										}
									}
								}
							}
						}
					}
					// A missing child view reports its resource name and returns at once, so rows
					// already added stay, and pdcGroup and shouldRefresh are left unchanged.
					ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
					return;
				}
				// Empty lists returned earlier, so podcasts is non-empty here and the group is
				// made visible.
				if (podcasts.isEmpty()) {
					activity.binding.pdcGroup.setVisibility(View.GONE);
				} else {
					activity.binding.pdcGroup.setVisibility(View.VISIBLE);
				}
				// shouldRefresh is cleared only after a pass that built every row.
				activity.shouldRefresh = false;
				return;
			}
			case 11: {
				PlayingActivity activity = this.activity;
				Boolean bool = (Boolean) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				Logger2 logger = Logger3.logger;
				logger.tag("PlayingActivity");
				logger.debug("playing state = %b", (Object) bool);
				// TRUE shows the pause icon; false or null shows play.
				if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
					activity.binding.playPauseButton.setImageResource(R.mipmap.audio_player_pause);
					return;
				} else {
					activity.binding.playPauseButton.setImageResource(R.mipmap.audio_player_play);
					return;
				}
			}
			case 12: {
				PlayingActivity activity = this.activity;
				Boolean bool = (Boolean) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				Logger2 logger = Logger3.logger;
				logger.tag("PlayingActivity");
				logger.debug("buffering state = %b", (Object) bool);
				// Buffering hides the play button, locks the seek bar and sets playerReady to
				// true; any other value, null included, reverses all four.
				if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
					activity.binding.bufferingView.setVisibility(View.VISIBLE);
					activity.binding.playPauseButton.setVisibility(View.INVISIBLE);
					activity.binding.progressSeekBar.setEnabled(false);
					activity.playerReady = true;
					return;
				}
				activity.binding.bufferingView.setVisibility(View.GONE);
				activity.binding.playPauseButton.setVisibility(View.VISIBLE);
				activity.binding.progressSeekBar.setEnabled(true);
				activity.playerReady = false;
				return;
			}
			case 13: {
				PlayingActivity activity = this.activity;
				Boolean bool = (Boolean) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				// A null value counts as not loading.
				boolean loading = Intrinsics.areEqual(bool, Boolean.TRUE);
				View loadingProgress = activity.binding.loadingProgress;
				if (loading) {
					loadingProgress.setVisibility(View.VISIBLE);
					return;
				} else {
					loadingProgress.setVisibility(View.GONE);
					return;
				}
			}
			case 14:
				// The controller is stored as received, null included.
				this.activity.mediaController = (MediaControllerCompat) obj;
				return;
			case 15: {
				PlayingActivity playingActivity = this.activity;
				MediaMetadataCompat metadata = (MediaMetadataCompat) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				// Null metadata is ignored.
				if (metadata != null) {
					String mediaId = metadata.getString("android.media.metadata.MEDIA_ID");
					String composer = metadata.getString("android.media.metadata.COMPOSER");
					// The zen-mode media id only logs; both ad handling and the episode switch are
					// skipped.
					if ("MEDIA-ID-ZEN-MODE".equals(mediaId)) {
						Logger3.debug("audio player zen mode", new Object[0]);
					} else {
						long isAd = metadata.getLong("android.media.metadata.ADVERTISEMENT");
						long adDuration = metadata.getLong("android.media.metadata.DURATION");
						// ADVERTISEMENT equal to 1 marks an ad; getLong returns 0 for an absent
						// key, so missing metadata counts as no ad.
						if (isAd == 1) {
							Logger2 logger = Logger3.logger;
							logger.tag("PlayingActivity");
							logger.debug("on metadata changed: is ad = %d, ad dur = %d", Long.valueOf(isAd), Long.valueOf(adDuration));
							// The ad fragment is added only if none is tagged ad_frag_tag, so
							// repeated ad metadata doesn't stack fragments;
							// commitAllowingStateLoss lets the commit run after state is saved.
							if (playingActivity.getSupportFragmentManager().findFragmentByTag("ad_frag_tag") == null) {
								playingActivity.binding.adWrapper.setVisibility(View.VISIBLE);
								FragmentTransaction fragmentTransaction = playingActivity.getSupportFragmentManager().beginTransaction();
								fragmentTransaction.setCustomAnimations(R.anim.scale_in, R.anim.scale_out, R.anim.scale_in, R.anim.scale_out);
								fragmentTransaction.replace(R.id.pbAdWrapper, (Fragment) new AdFragment(), "ad_frag_tag").addToBackStack("ad_frag_tag").commitAllowingStateLoss();
							}
							// getClass() throws on a null container before it is hidden for the
							// ad.
							View guideView = playingActivity.getSubtitleContainer();
							guideView.getClass();
							guideView.setVisibility(View.GONE);
							// The guide shown over the player is taken off while the ad shows.
							Controller guide = playingActivity.guideController;
							if (guide != null) {
								guide.remove();
							}
						} else {
							// When no ad plays, the tagged fragment is removed and the back stack
							// popped to drop the entry added with it; the wrapper is hidden even
							// when no fragment was found.
							Fragment findFragmentByTag = playingActivity.getSupportFragmentManager().findFragmentByTag("ad_frag_tag");
							if (findFragmentByTag != null) {
								FragmentTransaction fragmentTransaction = playingActivity.getSupportFragmentManager().beginTransaction();
								fragmentTransaction.setCustomAnimations(R.anim.scale_in, R.anim.scale_out, R.anim.scale_in, R.anim.scale_out);
								fragmentTransaction.remove(findFragmentByTag).commitAllowingStateLoss();
								playingActivity.getSupportFragmentManager().popBackStack();
							}
							playingActivity.binding.adWrapper.setVisibility(View.GONE);
						}
						Logger2 logger = Logger3.logger;
						logger.tag("PlayingActivity");
						logger.debug("on metadata changed: episode id = %s, episode id tag = %s", mediaId, composer);
						// An episode switch needs a non-empty media id that differs from
						// downloadEpisodeId and isn't null_episode_id; a repeat of the current id
						// changes nothing.
						if (!(TextUtils.isEmpty(mediaId) || Intrinsics.areEqual((Object) mediaId, playingActivity.downloadEpisodeId))) {
							mediaId.getClass();
							if (!"null_episode_id".equals(mediaId)) {
								// The composer value is stored as lastEpisodeId, and both ids go
								// to loadEpisode.
								playingActivity.downloadEpisodeId = mediaId;
								playingActivity.lastEpisodeId = composer;
								if (!TextUtils.isEmpty(mediaId)) {
									playingActivity.getViewModel().loadEpisode(playingActivity.downloadEpisodeId, playingActivity.lastEpisodeId);
								}
								// The chapter button is refreshed from the current
								// MediaPlaybackManager.bufferLiveData value, using the chapter
								// branch's id rule, because downloadEpisodeId has just changed.
								EpisodeChapter episodeChapter = (EpisodeChapter) MediaPlaybackManager.bufferLiveData.getValue();
								if (episodeChapter != null && Intrinsics.areEqual(episodeChapter.getEpiId(), playingActivity.downloadEpisodeId)) {
									playingActivity.binding.chapterMenuButton.setVisibility(View.VISIBLE);
									return;
								}
								playingActivity.binding.chapterMenuButton.setVisibility(View.GONE);
								return;
							}
						}
						return;
					}
				}
				return;
			}
			case 16: {
				Activity activity = this.activity;
				String message = (String) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				Logger3.warn("playing activity error = %s", (Object) message);
				// A non-null message shows as a toast, and the activity finishes whatever the
				// message is.
				AppUtils2.showToastIfNotNull((Context) activity, message);
				activity.finish();
				return;
			}
			default: {
				PlayingActivity playingActivity = this.activity;
				PlaybackStateCompat playbackStateCompat = (PlaybackStateCompat) obj;
				int defaultValue = PlayingActivity.DEFAULT_VALUE;
				// A null state is ignored.
				if (playbackStateCompat != null) {
					Logger2 logger = Logger3.logger;
					logger.tag("PlayingActivity");
					logger.debug("playback state is changed: %s, %f", playbackStateCompat.getState(), playbackStateCompat.getPlaybackSpeed());
					logger.tag("PlayingActivity");
					logger.debug("refreshViewByPlaybackState state = %s, error code = %d, error msg = %s", playbackStateCompat, playbackStateCompat.getErrorCode(), playbackStateCompat.getErrorMessage());
					// lastProgress receives the playback speed, not a position.
					playingActivity.lastProgress = playbackStateCompat.getPlaybackSpeed();
					// Error text is shown as a toast only while premiumHintView is null.
					if (playbackStateCompat.getErrorMessage() != null && playingActivity.premiumHintView == null) {
						AppUtils2.showToastIfNotNull(playingActivity, playbackStateCompat.getErrorMessage().toString());
					}
					// States follow PlaybackStateCompat: 1 stopped, 2 paused, 3 playing, 6
					// buffering, 8 connecting, 0 none, 7 error; others such as fast forwarding
					// leave both flags as they are.
					switch (playbackStateCompat.getState()) {
						case 1:
							logger.tag("PlayingActivity");
							logger.debug("player state is stopped! 0");
							// A premium_check_result extra on a stopped state shows the premium
							// hint before both flags are cleared.
							if (playbackStateCompat.getExtras() != null && playbackStateCompat.getExtras().getString("premium_check_result") != null) {
								logger.tag("PlayingActivity");
								logger.debug("player state is stopped! 1");
								playingActivity.showPremiumHint();
							}
							playingActivity.getViewModel().nameLiveData.setValue(Boolean.FALSE);
							playingActivity.getViewModel().bufferLiveData.setValue(Boolean.FALSE);
							return;
						case 2:
							logger.tag("PlayingActivity");
							logger.debug("player state is paused", new Object[0]);
							playingActivity.getViewModel().nameLiveData.setValue(Boolean.FALSE);
							playingActivity.getViewModel().bufferLiveData.setValue(Boolean.FALSE);
							return;
						case 3:
							logger.tag("PlayingActivity");
							logger.debug("player state is playing", new Object[0]);
							// Playing is the only state that sets nameLiveData to TRUE.
							playingActivity.getViewModel().nameLiveData.setValue(Boolean.TRUE);
							playingActivity.getViewModel().bufferLiveData.setValue(Boolean.FALSE);
							return;
						case 6:
						case 8:
							logger.tag("PlayingActivity");
							logger.debug("player state is connecting");
							// Buffering and connecting are the only states that set bufferLiveData
							// to TRUE.
							playingActivity.getViewModel().bufferLiveData.setValue(Boolean.TRUE);
							playingActivity.getViewModel().nameLiveData.setValue(Boolean.FALSE);
							return;
						// None and error clear both flags, the same as paused.
						case 0:
						case 7:
							Object[] objArr = new Object[1];
							objArr[0] = playbackStateCompat.getErrorCode();
							logger.tag("PlayingActivity");
							logger.debug("player state is error: code = %d", objArr);
							playingActivity.getViewModel().nameLiveData.setValue(Boolean.FALSE);
							playingActivity.getViewModel().bufferLiveData.setValue(Boolean.FALSE);
							return;
						default:
							return;
					}
				} else {
					return;
				}
			}
		}
	}
}
