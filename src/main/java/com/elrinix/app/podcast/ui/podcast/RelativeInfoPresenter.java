/*
 * Shows a podcast's title and description, clamping long descriptions to four lines behind a
 * more/less toggle, and lists related podcasts below them. update() reads the podcast from
 * PodcastInfoActivity and either redraws the in-memory related list or calls loadRelatedPodcasts.
 * That method shows FollowManager's cached list first and may replace it with a network result.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.manager.FollowManager;
import unnamed.ApiClient;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.RelatedPodcast;
import unnamed.ImageLoader2;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.AppUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.k;
import rx.l;

public class RelativeInfoPresenter {

	@BindView(R.id.tv_pdc_title)
	TextView tvTitle;
	@BindView(R.id.tv_pdc_description)
	TextView tvDesc;
	@BindView(R.id.btn_more)
	TextView btnMore;
	@BindView(R.id.tv_related_label)
	TextView tvRelated;
	@BindView(R.id.pb_pdc_info)
	ProgressBar pbLoading;
	@BindView(R.id.ll_related_pdcs_container)
	LinearLayout llRelatedPdcContainer;
	@BindView(R.id.ll_desc_container)
	LinearLayout llDescContainer;
	private Context context;
	private View rootView;
	private LayoutInflater layoutInflater;
	private PodcastInfoActivity podcastInfoActivity;
	private boolean expanded = false;
	/**
	 * Set once the description lays out with at least one line. After that the pre-draw listener
	 * stops measuring, so later text keeps the existing clamp and button state.
	 */
	private boolean descDrawn = false;
	/**
	 * While this list is non-empty, update() redraws it instead of loading again; cache and
	 * network results replace it wholesale.
	 */
	private List<Podcast> relatedPodcasts = new ArrayList<>();
	l relatedSubscription = null;

	public RelativeInfoPresenter(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		layoutInflater = LayoutInflater.from(context);
		// Any context other than a PodcastInfoActivity throws ClassCastException here.
		podcastInfoActivity = (PodcastInfoActivity) context;

		// Must come before the listeners below, which use the fields this binding fills.
		ButterKnife.bind(this, this.rootView);
		tvDesc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				if (!descDrawn) {
					int lines = tvDesc.getLineCount();
					LogUtils.e("isDescDrawed = " + descDrawn);
					LogUtils.e("lines = " + lines);

					// A count of 0 means the text has no layout yet, so the flag stays false and
					// the next pre-draw measures again.
					if (lines > 0) {
						descDrawn = true;
					}
					// Example: a six-line description is clamped to four lines with the button
					// shown and expanded false; a three-line one hides the button and counts as
					// expanded.
					if (lines > 4) {
						expanded = false;
						tvDesc.setMaxLines(4);
						btnMore.setVisibility(View.VISIBLE);
					} else {
						expanded = true;
						btnMore.setVisibility(View.GONE);
					}
				}
				return true;
			}
		});
		btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!expanded) {
					tvDesc.setMaxLines(Integer.MAX_VALUE);
					expanded = true;
					btnMore.setText(R.string.less);
					btnMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.less_up_arrow, 0);
				} else {
					btnMore.setText(R.string.view_more);
					btnMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.more_down_arrow, 0);
					tvDesc.setMaxLines(4);
					expanded = false;
				}
			}
		});
	}

	/**
	 * Fills one related row and makes a click open PodcastInfoActivity with that podcast's id and
	 * id_tag. The iv_my_pdc_info image is always hidden.
	 */
	private void bindPodcastItem(View view, final Podcast podcast) {
		ImageView ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
		TextView tvPdcTitle = (TextView) view.findViewById(R.id.tv_podcast_title);
		TextView tvFlwNum = (TextView) view.findViewById(R.id.tv_follower_count);
		TextView tvDlNum = (TextView) view.findViewById(R.id.tv_played_count);
		ImageView ivNew = (ImageView) view.findViewById(R.id.iv_my_pdc_info);

		ImageLoader2.loadImage(context, podcast.getLogo(), ivPhoto);
		tvPdcTitle.setText(podcast.getTitle());
		tvFlwNum.setText(AppUtils2.formatCountKM(podcast.getFollower_count()));
		tvDlNum.setText(AppUtils2.formatCountKM(podcast.getHits_count()));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogUtils.e("enter podcast = " + podcast.getId());
				PodcastInfoActivity.start(podcastInfoActivity, podcast.getId(), podcast.getId_tag());
			}
		});
		ivNew.setVisibility(View.GONE);
	}

	private void showRelatedPodcasts() {
		tvRelated.setVisibility(View.VISIBLE);
		llRelatedPdcContainer.setVisibility(View.VISIBLE);
		// Clearing first keeps a cached render followed by a network render from stacking
		// duplicate rows.
		llRelatedPdcContainer.removeAllViews();

		for (int i = 0; i < relatedPodcasts.size(); i++) {
			// With a null parent the row's XML layout_ attributes are dropped, and addView applies
			// the container's default params.
			View view = layoutInflater.inflate(R.layout.my_podcasts_item_layout, null);
			bindPodcastItem(view, relatedPodcasts.get(i));
			llRelatedPdcContainer.addView(view);
		}
	}

	/**
	 * Shows cached rows at once if any exist, then fetches from the network only when
	 * FollowManager reports that a refresh is due. A cache read failure just prints its trace, and
	 * the refresh check still runs.
	 */
	private void loadRelatedPodcasts() {
		// load cached related podcasts first
		FollowManager followManager = new FollowManager(null);
		try {
			List<Podcast> localRelatedPodcasts = new FollowManager(null).getRelatedPodcasts(
					podcastInfoActivity.getPodcast().getId());
			if (localRelatedPodcasts != null && localRelatedPodcasts.size() > 0) {
				relatedPodcasts.clear();
				relatedPodcasts.addAll(localRelatedPodcasts);
				showRelatedPodcasts();

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (followManager.needUpdateRelatedPodcasts(podcastInfoActivity.getPodcast().getId())) {
			// load from network
			pbLoading.setVisibility(View.VISIBLE);

			relatedSubscription = ApiClient.getService().requestRelatedPodcasts(podcastInfoActivity.getPodcast().getId(), 8)
					.a(RxSchedulers.applySchedulers())
					.b(new k<RelatedPodcast>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							// Only the spinner is hidden, so any cached rows already shown remain.
							pbLoading.setVisibility(View.GONE);
							LogUtils.e("get related pdc : onFailure = " + e.getMessage());
						}

						@Override
						public void onNext(RelatedPodcast relatedPodcast) {
							pbLoading.setVisibility(View.GONE);
							if (relatedPodcast != null) {
								try {
									// An empty result is neither saved nor shown, which keeps the
									// cached rows. A non-empty result is saved under this
									// podcast's id and then replaces the list. Any exception here,
									// such as from a null list, is printed.
									if (relatedPodcast.getPodcasts().size() > 0) {
										new FollowManager(null).saveRelatedPodcasts(podcastInfoActivity.getPodcast().getId(), relatedPodcast.getPodcasts());
										LogUtils.e(" 1 list size = " + relatedPodcast.getPodcasts().size());
										relatedPodcasts.clear();
										relatedPodcasts.addAll(relatedPodcast.getPodcasts());
										showRelatedPodcasts();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
			com.e.a.i.c("do need update related podcasts");
		} else {
			com.e.a.i.c("do not need update related podcasts");
		}
	}

	/**
	 * Does nothing without a root view. With no podcast the text is left as it is and no load
	 * starts, since loading needs the podcast id.
	 */
	public void update() {
		Podcast podcast = this.podcastInfoActivity.getPodcast();
		LogUtils.e("===========onUpdate");
		if (rootView != null) {
			// update desc part
			if (podcast != null) {
				llDescContainer.setVisibility(View.VISIBLE);
				tvTitle.setText(podcast.getTitle());
				tvDesc.setText(podcast.getDesc());
			}
			// related podcasts part
			if (relatedPodcasts != null && relatedPodcasts.size() > 0) {
				showRelatedPodcasts();
			} else if (podcast != null) {
				loadRelatedPodcasts();
			}
		}
	}

	public void setRootVisible(boolean visible) {
		rootView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * A no-op before any request has started or once the request is already unsubscribed.
	 */
	public void cancelRelatedRequest() {
		if (null != relatedSubscription && !relatedSubscription.isUnsubscribed())
			relatedSubscription.unsubscribe();
	}
}
