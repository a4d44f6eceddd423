/*
 * Two-page pager for the audio player's top area: page 0 shows podcast and episode artwork with
 * the episode title, and page 1 shows the episode description with a follow button. Each page view
 * is inflated and bound to its holder once, cached, and on later instantiations reused and bound
 * again with data from currentEpisode and podcast. This class never creates the holders or sets
 * their owner, so logoHolder, descHolder, each owner and currentEpisode must be set before the
 * pager asks for pages. The page count is zero while no episode is set.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.Logger;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.request.FollowManager;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import unnamed.TokenStorage;

public class APlayerTopPagerAdapter extends PagerAdapter {
    private View descView;
    private View logoView;
    public DescHolder descHolder;
    public LogoHolder logoHolder;

    /**
     * Read directly by both holders through owner, not passed along with each bind.
     */
    protected Episode currentEpisode;
    protected Podcast podcast;
    private Context context;


    @Override
    public int getCount() {
        // Both pages appear only when an episode is set; with none, the pager shows no pages.
        return currentEpisode != null ? 2 : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Stored for the holders, which use owner.context for Glide and for the cast in
        // onLogoClick, so it is valid only after the first page is created.
        context = container.getContext();
        View currentView = null;
        if (position == 0) {
            // Inflated once and reused; since addView throws for a view that already has a parent,
            // destroyItem must have removed it before it is added again.
            if (logoView == null) {
                logoView = LayoutInflater.from(container.getContext()).inflate(R.layout.aplayer_logo_layout, container, false);
                // Fills the holder's annotated fields and click handlers from the inflated view
                // through the generated _ViewBinding class.
                ButterKnife.bind(logoHolder, logoView);
            }
            currentView = logoView;
            // Data is bound on every instantiation, so a reused view shows the current episode.
            logoHolder.bind(currentEpisode, podcast);
        } else if (position == 1) {

            if (descView == null) {
                LogUtils.i("instantiateItem  pos=1");
                descView = LayoutInflater.from(container.getContext()).inflate(R.layout.aplayer_desc_layout, container, false);
                ButterKnife.bind(descHolder, descView);
            }
            descHolder.bindEpisode(currentEpisode);
            currentView = descView;
        }
        // A position other than 0 or 1 adds nothing and returns null.
        if (currentView != null) {
            container.addView(currentView);
        }
        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cached view is only detached, not discarded, so the next instantiateItem can reuse
        // it.
        if (position == 0) {
            container.removeView(logoView);
        } else if (position == 1) {
            container.removeView(descView);
        }
    }

    public class LogoHolder {
        APlayerTopPagerAdapter owner;
        @BindView(R.id.iv_podcast_logo)
        public ImageView ivPdcLogo;
        @BindView(R.id.iv_logo)
        public ImageView ivLogo;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        /**
         * Podcast artwork comes from the podcast argument, while the large logo and title come
         * from owner.currentEpisode; each part is skipped while its views are unbound.
         */
        public void bind(Episode episode, Podcast podcast) {
            if (podcast != null && ivPdcLogo != null) {
                Logger.info("load podcast logo first===%s", podcast.getLogo());
                // DiskCacheStrategy.SOURCE caches the downloaded source data, and the placeholder
                // shows until the image loads.
                Glide.with(owner.context)
                        .load(podcast.getLogo())
                        .placeholder(R.mipmap.player_big_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(ivPdcLogo);
            }
            if (owner.currentEpisode != null && ivLogo != null && tvTitle != null) {
                Logger.info("load podcast logo second===%s", owner.currentEpisode.getLarge_logo());
                Glide.with(owner.context)
                        .load(owner.currentEpisode.getLarge_logo())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .a(0.5f)
                        .into(ivLogo);
                tvTitle.setText(owner.currentEpisode.getTitle());
            }
        }


        @OnClick(R.id.iv_logo)
        public void onLogoClick(View v) {
            ((AudioPlayerActivity) owner.context).onMoreAction(v);
        }
    }

    public class DescHolder {
        APlayerTopPagerAdapter owner;
        @BindView(R.id.tv_podcast_desc_title)
        public TextView tvTitle;
        @BindView(R.id.tv_podcast_desc_content)
        public TextView tvContent;
        @BindView(R.id.ll_follow_btn_container)
        LinearLayout llFollowBtnContainer;
        @BindView(R.id.tv_follow)
        TextView tvFollow;

        public void bindEpisode(Episode episode) {
            // Returns early while the views are unbound or no episode is given.
            if (episode == null || tvContent == null || tvTitle == null) {
                return;
            }
            if (owner.podcast != null) {
                // With a podcast the title joins both names, e.g. podcast "Daily" and episode "Ep
                // 1" give "Daily - Ep 1".
                tvTitle.setText(String.format("%s - %s", owner.podcast.getTitle(), episode.getTitle()));
            } else {
                tvTitle.setText(episode.getTitle());
            }

            Logger.info("episode content = %s", episode.getContent());

            // The content is rendered as HTML, and LinkMovementMethod makes its links respond to
            // taps.
            tvContent.setText(Html.fromHtml(episode.getContent()));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            if (owner.podcast != null) {
                // 0 means not followed; any other value is shown as following.
                if (owner.podcast.getIs_follow() == 0) {
                    updateFollowButton(false);
                } else {
                    updateFollowButton(true);
                }
            } else {
                // With no podcast there is nothing to follow, so the button is hidden.
                llFollowBtnContainer.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.ll_follow_btn_container)
        public void onFollowButtonClicked(View v) {
            // Taps while already following do nothing; this holder offers no unfollow.
            if (owner.podcast != null && owner.podcast.getIs_follow() == 0) {
                followPodcast(owner.context, owner.podcast);
            }
        }

        private void followPodcast(final Context context, Podcast podcast) {
            // The local flag is set before the request, and with a null callback the request's
            // outcome is not seen here.
            podcast.setIs_follow(1);
            new FollowManager().follow(podcast, (HttpCallback) null);
            if (podcast.getIs_follow() == 1) {
                updateFollowButton(true);
                // first follow action
                if (TokenStorage.getInt2(context, 0, "first_follow_action") <= 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Your followed podcasts can be found in the app under \"Following\"");
                    builder.setTitle("Now following!");
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            TokenStorage.putInt2(context, 1, "first_follow_action");
                        }
                    });
                    builder.create().show();
                }
            } else {
                updateFollowButton(false);
            }
        }

        private void updateFollowButton(boolean isFollow) {
            // Visibility is forced on because bindEpisode hides the container when there is no
            // podcast.
            llFollowBtnContainer.setVisibility(View.VISIBLE);
            if (isFollow) {
                llFollowBtnContainer.setBackgroundResource(R.drawable.follow_btn_bg);
                tvFollow.setText(R.string.following);
            } else {
                llFollowBtnContainer.setBackgroundResource(R.drawable.unfollow_btn_bg);
                tvFollow.setText(R.string.follow);
            }
        }
    }
}
