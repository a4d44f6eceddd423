/*
 * Supplies the two pages of a podcast header ViewPager. Page 0 shows the logo, title and follower
 * count, and page 1 shows the description and title. Each page view is inflated once, cached, and
 * bound again on every instantiateItem. As a result, the annotated fields point at the views of
 * whichever page was bound last. destroyItem only detaches the cached view, so a later
 * instantiateItem re-adds that same view.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import unnamed.ImageLoader2;

public class PdcHeaderPagerAdapter extends PagerAdapter {
    /**
     * Marked Nullable so that binding a page leaves any id that page lacks as null instead of
     * throwing.
     */
    @Nullable @BindView(R.id.tv_title)
    TextView tvTitle;
    @Nullable @BindView(R.id.tv_followed_count)
    TextView tvFollowCount;
    @Nullable @BindView(R.id.top_logo)
    ImageView ivLogo;


    @Nullable @BindView(R.id.tv_podcast_desc_content)
    TextView tvPodcastDescContent;
    @Nullable @BindView(R.id.tv_podcast_desc_title)
    TextView tvPodcastDesTitle;

    private View descPage;
    private View logoPage;

    private Podcast podcast;

    public PdcHeaderPagerAdapter(Podcast podcast) {
        this.podcast = podcast;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions other than 0 and 1 remove nothing.
        if(position == 0){
            container.removeView(logoPage);
        }else if(position ==1){
            container.removeView(descPage);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if(position == 0){
            if(logoPage == null){
                // Inflated without attaching to the container, because the view is added
                // explicitly at the end of this method.
                logoPage =  LayoutInflater.from(container.getContext()).inflate(R.layout.podcastinfo_top_viewpager_logolayout,container,false);
            }
            // Binding again before the fields are used is needed, because they may still point at
            // the other page's views.
            ButterKnife.bind(this, logoPage);
            view =  logoPage;

            if(podcast != null){
                ImageLoader2.loadImage(logoPage.getContext(), podcast.getLogo(), ivLogo);
                tvTitle.setText(podcast.getTitle());
                // A count of 12, for example, shows "12 FOLLOWERS".
                tvFollowCount.setText(podcast.getFollower_count()+" FOLLOWERS");
            }
        }else if(position ==1){
            if(descPage == null){
                LogUtils.i("instantiateItem  pos=1");
                descPage = LayoutInflater.from(container.getContext()).inflate(R.layout.podcastinfo_top_viewpager_desclayout,container,false);
            }
            ButterKnife.bind(this, descPage);

            if(podcast != null){
                tvPodcastDescContent.setText(podcast.getDesc());
                tvPodcastDesTitle.setText(podcast.getTitle());
            }
            view = descPage;
        }

        // view stays null for positions other than 0 and 1, so nothing is added.
        if(view != null ){
            container.addView(view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison matches
        // a page to its view.
        return view == object;
    }


}
