/*
 * Shows the top 100 podcasts as a pull-to-refresh grid inside an activity. On create it binds
 * views, sets up the title bar and swipe layout, and wraps the single `podcasts` list in a grid
 * adapter. After the grid is attached it fills an empty list from PodcastListCache and, if the
 * cache asks for it, puts the swipe layout into its refreshing state. A refresh cancels any
 * request still running and issues a new one. On success the list contents are replaced, saved to
 * the cache and redrawn, and completion stops the spinner. Tapping a cell opens
 * PodcastInfoActivity for that podcast.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.cache.PodcastListCache;
import unnamed.ApiClient;
import com.elrinix.app.podcast.http.ApiSubscriber;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.PodcastsList;
import unnamed.BaseActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import unnamed.ImageLoader2;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class Top100Activity extends BaseActivity implements OnRefreshListener {

    /**
     * Read once at startup to fill the grid and to decide whether to show refreshing, and written
     * after every successful fetch.
     */
    private PodcastListCache podcastCache = new PodcastListCache();

    /**
     * One list instance is shared by the adapter, the click listener and the request callback, so
     * it is only changed in place with clear/addAll; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<Podcast> podcasts = new ArrayList<>();

    @BindView(R.id.swipe_target)
    GridView mGridView;

    @BindView(R.id.stl)
    SwipeToLoadLayout stl;

    /**
     * The binding overwrites this from resources, so the default 2 only stands until
     * ButterKnife.bind runs; the adapter constructor divides by it, so binding has to happen
     * first.
     */
    @BindInt(R.integer.gridview_columns)
    int gridviewColumns = 2;

    /**
     * Kept so onRefresh can cancel a request still in flight before starting another, which stops
     * two responses from both rewriting the list.
     */
    private Subscription subscription = null;

    private PodcastGridAdapter adapter;

    /**
     * The left button closes the activity and then plays the exit animation; the right button does
     * nothing.
     */
    private void initTitleBar(){
        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.top_100);
        getTitleBar().setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
                Top100Activity.this.playExitAnimation();
            }

            @Override
            public void onRightBtnClick(View v) {

            }
        });
    }

    /**
     * A null cache result leaves the list untouched. The refresh check is queued with post so it
     * runs on a later UI-thread pass, after the layout has been set up.
     */
    private void loadCachedPodcasts(){
        List<Podcast> cachedPodcasts = podcastCache.getPodcasts();

        if (cachedPodcasts != null) {
            this.podcasts.clear();
            this.podcasts.addAll(cachedPodcasts);

            adapter.notifyDataSetChanged();
        }
        stl.post(new Runnable() {
            @Override
            public void run() {
                if (podcastCache.needsRefresh())
                    stl.setRefreshing(true);
            }
        });
    }

    /**
     * stl is only non-null after binding, so this does nothing if it is called before the views
     * exist.
     */
    private void refreshAdapter(){
        if (stl != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only an empty list is filled from cache, so podcasts that are already shown are not replaced
     * by older cached ones.
     */
    private void loadIfEmpty(){
        if (podcasts.size() <= 0){
            loadCachedPodcasts();
            refreshAdapter();
        }

    }

    /**
     * Position i indexes the shared list directly, which works because the adapter shows that same
     * list in the same order.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            PodcastInfoActivity.start(Top100Activity.this, podcasts.get(i).getId(), podcasts.get(i).getId_tag());
        }
    };

    /**
     * Asks for top-100 topics with arguments 0 and 100. The returned subscription is stored for
     * onRefresh and also handed to addSubscription.
     */
    public void loadTop100(){
        subscription = ApiClient.getService()
                .requestTop100Topics(0, 100)
                .a(RxSchedulers.applySchedulers())
                .b(new ApiSubscriber(new HttpCallback<PodcastsList>(this) {
                    @Override
                    public void onComplete() {
                        stl.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(PodcastsList podcastsList) {
                        // A null response leaves both the list and the cache as they were.
                        // Otherwise the whole contents are replaced, so the grid never mixes old
                        // and new entries.
                        if (podcastsList != null){
                            podcasts.clear();
                            podcasts.addAll(podcastsList.getPodcasts());

                            podcastCache.savePodcasts(podcasts);
                            LogUtils.e("top 100 count = " + podcasts.size());

                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure only shows the message; the list that is already shown stays
                        // in place.
                        AppUtils2.showToast(msg, Top100Activity.this);
                    }
                }, this));
        addSubscription(subscription);
    }

    @Override
    public void onRefresh() {
        if (subscription != null){
            subscription.unsubscribe();
            subscription = null;
        }
        loadTop100();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_top100);

        // Must come before the title bar, swipe and adapter setup, because those use the bound
        // views and the column count.
        ButterKnife.bind(this);

        initTitleBar();

        stl.setRefreshEnabled(true);
        // Only pull-to-refresh is used; the whole top 100 arrives in one request, so load-more
        // stays off.
        stl.setLoadMoreEnabled(false);
        stl.setOnRefreshListener(this);

        adapter = new PodcastGridAdapter(this, podcasts);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(itemClickListener);

        // Posting defers the cache load until onCreate has returned and the grid is attached.
        mGridView.post(new Runnable() {
            @Override
            public void run() {
                loadIfEmpty();
            }
        });
    }

    /**
     * Caches a cell's child views so a recycled cell does not look them up again; itemSize is the
     * column width in pixels, used as the image size.
     */
    class PodcastViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;
        public int itemSize;

        public PodcastViewHolder(View v, int itemSize) {
            this.itemSize = itemSize;
            titleView = (TextView) v.findViewById(R.id.title_tv);
            subtitleView = (TextView) v.findViewById(R.id.subtitle_tv);

            iconView = (ImageView)v.findViewById(R.id.podcast_icon);
        }

        public void bind(Podcast podcast) {
            String logo = podcast.getLogo();
            // With no logo the placeholder is set directly. Otherwise the loader gets the
            // placeholder twice and decodes the image at itemSize by itemSize.
            if (logo != null) {
                ImageLoader2.loadImage(Top100Activity.this, logo, iconView, R.mipmap.placeholder, R.mipmap.placeholder, itemSize, itemSize);
            }else {
                iconView.setImageResource(R.mipmap.placeholder);
            }
            titleView.setText(podcast.getTitle());
            subtitleView.setText(podcast.getCategory_name());
        }
    }

    /**
     * Holds the activity's own list, not a copy, so notifyDataSetChanged is enough after that list
     * changes.
     */
    public class PodcastGridAdapter extends BaseAdapter {
        private List<Podcast> podcasts;
        private LayoutInflater inflater;
        private int screenWidth;
        private int itemWidth;
        private int itemHeight;

        public PodcastGridAdapter(Context context, List<Podcast> podcasts) {
            this.podcasts = podcasts;
            // 获取屏幕宽度
            screenWidth = AppUtils2.getScreenWidth(Top100Activity.this);

            // Cell width is the screen width minus 40dp, shared between the columns. Example:
            // 1080px screen, density 3, 2 columns: (1080 - 120) / 2 = 480, and itemHeight = 180 +
            // 480 = 660. Integer division drops any remainder.
            int spaceWidth = AppUtils2.dpToPx(Top100Activity.this, 40);
            itemWidth = (screenWidth - spaceWidth) / gridviewColumns;
            itemHeight = AppUtils2.dpToPx(Top100Activity.this, 60) + itemWidth;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return podcasts.size();
        }

        @Override
        public Object getItem(int position) {
            return podcasts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, not the podcast id; the click listener reads the id
            // from the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PodcastViewHolder holder;
            // A null convertView means a new cell is needed; otherwise the holder stored in its
            // tag is reused and only rebound.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item, null);
                holder = new PodcastViewHolder(convertView, itemWidth);
                convertView.setTag(holder);
            } else {
                holder = (PodcastViewHolder)convertView.getTag();
            }
            holder.bind(podcasts.get(position));
            return convertView;
        }
    }
}
