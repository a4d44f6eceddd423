/*
 * Shows the top 100 podcasts as a pull-to-refresh grid inside a fragment. onCreate reads the
 * column count. onCreateView inflates and binds the layout, sets up the swipe layout and wraps the
 * `podcasts` field in a new adapter, then fills an empty list from PodcastListCache. A refresh
 * cancels any running request and issues a new one. On success the list is replaced in place,
 * cached and redrawn, and completion stops the spinner. Because the list is a field, it outlives
 * any single view and each new adapter wraps the same instance.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.e.a.i;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.cache.PodcastListCache;
import unnamed.ApiClient;
import com.elrinix.app.podcast.http.ApiSubscriber;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.PodcastsList;
import unnamed.BaseFragment;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import unnamed.ImageLoader2;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class Top100Fragment extends BaseFragment implements OnRefreshListener {
    private boolean viewCreated;

    /**
     * Supplies the first contents of an empty grid and decides whether to show refreshing; every
     * successful fetch overwrites it.
     */
    private PodcastListCache podcastCache = new PodcastListCache();

    /**
     * Shared by the adapter, the click listener and the callback. It is only changed with
     * clear/addAll, so every adapter built on it stays in step.
     */
    private List<Podcast> podcasts = new ArrayList<>();

    @BindView(R.id.swipe_target)
    GridView mGridView;

    @BindView(R.id.stl)
    SwipeToLoadLayout stl;

    /**
     * Replaced in onCreate by the resource value, which runs before onCreateView divides by it in
     * the adapter constructor.
     */
    private int gridColumns = 2;

    private Subscription subscription = null;

    private PodcastGridAdapter adapter;

    /**
     * Creates the fragment with an empty argument Bundle; there are no parameters to pass.
     */
    public static Top100Fragment newInstance() {
        Top100Fragment fragment = new Top100Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A list that already has items, for example when the view is created again for the same
     * fragment instance, is kept instead of being reloaded from cache.
     */
    private void loadIfEmpty(){
        if (podcasts.size() <= 0){
            loadCachedPodcasts();
            refreshAdapter();
        }

    }

    /**
     * A null cache result leaves the list as it is. The refresh check is posted to the swipe
     * layout so it runs after the current UI pass.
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
     * Skips the notify when the views are not bound, because stl is null then.
     */
    private void refreshAdapter(){
        if (stl != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        if (subscription != null){
            subscription.unsubscribe();
            subscription = null;
        }
        loadTop100();
    }

    /**
     * Asks for top-100 topics with arguments 0 and 100, using the fragment's context for the
     * callback and subscriber. The subscription is stored for onRefresh and registered with
     * addSubscription.
     */
    public void loadTop100(){
        subscription = ApiClient.getService()
                .requestTop100Topics(0, 100)
                .a(RxSchedulers.applySchedulers())
                .b(new ApiSubscriber(new HttpCallback<PodcastsList>(getContext()) {
                    @Override
                    public void onComplete() {
                        stl.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(PodcastsList podcastsList) {
                        // A null response leaves the list and the cache unchanged. Otherwise the
                        // list is replaced in full and saved before the grid redraws.
                        if (podcastsList != null){
                            podcasts.clear();
                            podcasts.addAll(podcastsList.getPodcasts());

                            podcastCache.savePodcasts(podcasts);
                            i.c("top 100 count = " + podcasts.size());

                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Only a toast is shown; the current grid contents stay.
                        AppUtils2.showToast(msg, Top100Fragment.this.getContext());
                    }
                }, getContext()));
        addSubscription(subscription);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

        // Read here rather than by the binding, so the value exists before onCreateView builds the
        // adapter.
        gridColumns = getResources().getInteger(R.integer.gridview_columns);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_top100, container, false);
        // Must run before stl and mGridView are used below.
        ButterKnife.bind(this, view);

        stl.setRefreshEnabled(true);
        stl.setLoadMoreEnabled(false);
        stl.setOnRefreshListener(this);

        // A new adapter is made for each new view but wraps the same list field, so items loaded
        // earlier show up again at once.
        adapter = new PodcastGridAdapter(getActivity(), podcasts);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(itemClickListener);

        viewCreated = true;

        // Called directly, not posted. It is safe because the adapter and the swipe layout are set
        // up above.
        loadIfEmpty();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The list position maps straight to the grid cell, because the adapter draws the same
            // list in the same order.
            PodcastInfoActivity.start(getActivity(), podcasts.get(i).getId(), podcasts.get(i).getId_tag());
        }
    };
    /**
     * Holds a cell's child views for reuse; itemSize is the column width in pixels and sets the
     * image size.
     */
    class PodcastViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;
        int itemSize;

        public PodcastViewHolder(View v, int itemSize) {
            this.itemSize = itemSize;
            titleView = (TextView) v.findViewById(R.id.title_tv);
            subtitleView = (TextView) v.findViewById(R.id.subtitle_tv);

            iconView = (ImageView)v.findViewById(R.id.podcast_icon);
        }

        public void bind(Podcast podcast) {
            String logo = podcast.getLogo();
            // With no logo the placeholder is shown directly. Otherwise the image is loaded at
            // itemSize by itemSize, with the placeholder passed twice.
            if (logo != null) {
                ImageLoader2.loadImage(getContext(), logo, iconView, R.mipmap.placeholder, R.mipmap.placeholder, itemSize, itemSize);
            }else {
                iconView.setImageResource(R.mipmap.placeholder);
            }
            titleView.setText(podcast.getTitle());
            subtitleView.setText(podcast.getCategory_name());
        }
    }

    public class PodcastGridAdapter extends BaseAdapter {
        private List<Podcast> podcasts;
        private LayoutInflater inflater;
        private int screenWidth;
        private int itemWidth;
        private int itemHeight;

        public PodcastGridAdapter(Context context, List<Podcast> podcasts) {
            this.podcasts = podcasts;
            // 获取屏幕宽度
            screenWidth = AppUtils2.getScreenWidth(getActivity());

            // The spacing here is 20dp. Example: 1080px screen, density 3, 2 columns: (1080 - 60)
            // / 2 = 510 wide, and itemHeight = 180 + 510 = 690.
            int spaceWidth = AppUtils2.dpToPx(getActivity(), 20);
            itemWidth = (screenWidth - spaceWidth) / gridColumns;
            itemHeight = AppUtils2.dpToPx(getActivity(), 60) + itemWidth;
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
            // The position stands in as the id; podcast ids are read from the list on click.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PodcastViewHolder holder;
            if (convertView == null) {
                // Inflating against the parent without attaching applies the grid's layout params;
                // the GridView attaches the returned cell itself.
                convertView = inflater.inflate(R.layout.grid_item, parent, false);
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
