/*
 * Serves the player screen in two roles. As the native-ad load listener, it binds each loaded ad
 * into a freshly inflated NativeAdView and shows it in the activity's ad container, holding one ad
 * at a time. As the scroll listener, it watches the page scroll until the first related-podcast
 * item passes a threshold, then sets the activity's shouldRefresh flag and logs one analytics
 * event. Both paths read and write fields on the PlayingActivity passed in. The binding must be
 * set before any ad is shown or scroll is measured.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import com.elrinix.app.podcast.widget.ScrollViewWithListener;

public final class PlayingActivityAdListener implements NativeAdLoadListener, ScrollViewWithListener.ScrollListener {
    public final PlayingActivity activity;

    public PlayingActivityAdListener(PlayingActivity playingActivity) {
        this.activity = playingActivity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The ad's text assets are only logged here; any of them may be null, and the binding
        // further down handles each null case.
        Logger.debug("unified native ad loaded: %s", ad.getHeadline());
        Logger.debug("unified native ad loaded: %s", ad.getBody());
        Logger.debug("unified native ad loaded: %s", ad.getCallToAction());
        Logger.debug("unified native ad loaded: %s", ad.getAdvertiser());
        Logger.debug("unified native ad loaded: %s", ad.getStore());
        PlayingActivity playingActivity = this.activity;
        // A finishing or recreating activity would never display the ad, so the ad is destroyed at
        // once to release it.
        if (playingActivity.isFinishing() || playingActivity.isChangingConfigurations()) {
            ad.destroy();
            return;
        }
        // Only one ad is kept. The previous one is destroyed before the new one replaces it in the
        // activity's stored ad field, so reloads do not pile up live ads.
        NativeAd previousAd = playingActivity.facebookAdView;
        if (previousAd != null) {
            previousAd.destroy();
        }
        playingActivity.facebookAdView = ad;
        // The view is inflated with no parent and without attaching, because it is added to the
        // container by hand at the end.
        View inflate = playingActivity.getLayoutInflater().inflate(R.layout.native_ad_view_in_player_top, null, false);
        // Holds the id of the first required child that cannot be found; it is set only on the
        // failure paths.
        int missingId;
        // Nine children are checked in this fixed order, and the first missing one ends the chain.
        // The new ad then stays stored on the activity, but nothing is shown.
        View foundAdvertiser = ViewBindings.findChildViewById(inflate, R.id.ad_advertiser);
        if (foundAdvertiser != null) {
            View foundAppIcon = ViewBindings.findChildViewById(inflate, R.id.ad_app_icon);
            if (foundAppIcon != null) {
                View foundBody = ViewBindings.findChildViewById(inflate, R.id.ad_body);
                if (foundBody != null) {
                    View foundCallToAction = ViewBindings.findChildViewById(inflate, R.id.ad_call_to_action);
                    if (foundCallToAction != null) {
                        View foundHeadline = ViewBindings.findChildViewById(inflate, R.id.ad_headline);
                        if (foundHeadline != null) {
                            View foundMedia = ViewBindings.findChildViewById(inflate, R.id.ad_media);
                            if (foundMedia != null) {
                                // ad_media must be a MediaView or this cast throws.
                                MediaView mediaView = (MediaView) foundMedia;
                                View foundPrice = ViewBindings.findChildViewById(inflate, R.id.ad_price);
                                if (foundPrice != null) {
                                    View foundStars = ViewBindings.findChildViewById(inflate, R.id.ad_stars);
                                    if (foundStars != null) {
                                        View foundStore = ViewBindings.findChildViewById(inflate, R.id.ad_store);
                                        if (foundStore != null) {
                                            // The layout's root view itself must be a
                                            // NativeAdView, or this cast throws
                                            // ClassCastException.
                                            NativeAdView nativeAdView = (NativeAdView) inflate;
                                            nativeAdView.setMediaView(mediaView);
                                            // Registering each asset view tells the ads SDK which
                                            // view shows which asset. Each is fetched again by id
                                            // from the NativeAdView.
                                            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                                            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                                            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                                            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                                            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                                            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                                            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                                            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                                            // Headline and media are filled unconditionally; every
                                            // other asset is optional and checked for null.
                                            View headlineView = nativeAdView.getHeadlineView();
                                            ((TextView) headlineView).setText(ad.getHeadline());
                                            nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
                                            // A missing text asset is made INVISIBLE, so its space
                                            // is kept and the layout does not shift. A missing
                                            // icon, by contrast, is GONE and frees its space.
                                            if (ad.getBody() == null) {
                                                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                                            } else {
                                                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                                                View bodyView3 = nativeAdView.getBodyView();
                                                ((TextView) bodyView3).setText(ad.getBody());
                                            }
                                            if (ad.getCallToAction() == null) {
                                                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                                            } else {
                                                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                                                View callToActionView3 = nativeAdView.getCallToActionView();
                                                ((Button) callToActionView3).setText(ad.getCallToAction());
                                            }
                                            if (ad.getIcon() == null) {
                                                nativeAdView.getIconView().setVisibility(View.GONE);
                                            } else {
                                                View iconView2 = nativeAdView.getIconView();
                                                NativeAd.Image icon = ad.getIcon();
                                                ((ImageView) iconView2).setImageDrawable(icon.getDrawable());
                                                nativeAdView.getIconView().setVisibility(View.VISIBLE);
                                            }
                                            if (ad.getPrice() == null) {
                                                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                                            } else {
                                                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                                                View priceView3 = nativeAdView.getPriceView();
                                                ((TextView) priceView3).setText(ad.getPrice());
                                            }
                                            if (ad.getStore() == null) {
                                                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                                            } else {
                                                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                                                View storeView3 = nativeAdView.getStoreView();
                                                ((TextView) storeView3).setText(ad.getStore());
                                            }
                                            if (ad.getStarRating() == null) {
                                                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                                            } else {
                                                View starRatingView2 = nativeAdView.getStarRatingView();
                                                // The rating arrives as a Double and is narrowed to
                                                // float for the RatingBar, e.g. 4.5 stays 4.5.
                                                Double starRating = ad.getStarRating();
                                                ((RatingBar) starRatingView2).setRating((float) starRating.doubleValue());
                                                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                                            }
                                            if (ad.getAdvertiser() == null) {
                                                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                            } else {
                                                View advertiserView2 = nativeAdView.getAdvertiserView();
                                                ((TextView) advertiserView2).setText(ad.getAdvertiser());
                                                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                                            }
                                            // The ad is attached only after every asset view is
                                            // registered and filled.
                                            nativeAdView.setNativeAd(ad);
                                            PlayerBinding activityAplayerBinding = playingActivity.binding;
                                            // binding is set after construction; a load arriving
                                            // before it is set throws.
                                            if (activityAplayerBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The container is emptied first, so it shows only
                                            // this ad.
                                            activityAplayerBinding.nativeAdContainer.removeAllViews();
                                            PlayerBinding activityAplayerBinding2 = playingActivity.binding;
                                            if (activityAplayerBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            activityAplayerBinding2.nativeAdContainer.addView(nativeAdView);
                                            return;
                                        }
                                        missingId = R.id.ad_store;
                                    } else {
                                        missingId = R.id.ad_stars;
                                    }
                                } else {
                                    missingId = R.id.ad_price;
                                }
                            } else {
                                missingId = R.id.ad_media;
                            }
                        } else {
                            missingId = R.id.ad_headline;
                        }
                    } else {
                        missingId = R.id.ad_call_to_action;
                    }
                } else {
                    missingId = R.id.ad_body;
                }
            } else {
                missingId = R.id.ad_app_icon;
            }
        } else {
            missingId = R.id.ad_advertiser;
        }
        // getResourceName turns the missing id into its full resource name for the report. Nothing
        // is added to the container on this path.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onScroll(int x, int y, int oldX, int oldY) {
        PlayingActivity playingActivity = this.activity;
        if (!playingActivity.shouldRefresh && playingActivity.relatedView != null && playingActivity.pendingPodcast != null) {
            PlayerBinding activityAplayerBinding = playingActivity.binding;
            if (activityAplayerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // top is the related list's top. The related item's top plus the divider's top gives
            // top3, and height is that item's height.
            int top = activityAplayerBinding.relativePdcList.getTop();
            PlayerBinding activityAplayerBinding2 = playingActivity.binding;
            if (activityAplayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int top2 = activityAplayerBinding2.llDivider.getTop();
            int top3 = playingActivity.relatedView.getTop() + top2;
            int height = playingActivity.relatedView.getHeight();
            Logger.debug("first related podcast view top = %d, height = %d, itemH = %d", new Object[]{Integer.valueOf(top), Integer.valueOf(top3), Integer.valueOf(height)});
            PlayerBinding activityAplayerBinding3 = playingActivity.binding;
            if (activityAplayerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The check is scrollY + top3 > top + height/2. For example, scrollY 300, item top 100
            // and divider top 200 give 600; list top 500 and height 160 give 580, so the event
            // fires.
            if (activityAplayerBinding3.topBannerAds.getScrollY() + top3 > (height / 2) + top) {
                // The flag is set before logging, so later scrolls skip the whole block while it
                // stays true and the event is not repeated.
                playingActivity.shouldRefresh = true;
                Param[] params = new Param[1];
                Podcast podcast = playingActivity.pendingPodcast;
                // pendingPodcast was checked non-null above; its category id tags the event.
                String categoryId = podcast.getCategoryId();
                params[0] = new Param("category", categoryId);
                Analytics.logEvent("player_screen_move_to_bottom", params);
                return;
            }
            // Logged on each scroll that stays below the threshold.
            Logger.debug("scroll pos: false");
        }
    }
}
