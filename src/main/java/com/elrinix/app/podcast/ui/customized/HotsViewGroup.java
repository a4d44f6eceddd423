/*
 * A compound view that lists episodes from its adapter and forwards taps on them. Its ListView is
 * sized to the summed height of all its rows, so every row shows without the list scrolling on its
 * own. setEpisodes hands new data to the adapter, then recomputes that height. Item taps go to the
 * listener set through setHomeFragListener. A tap on the refresh text calls the adapter's rotate.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.adapter.HotsAdapter;
import com.elrinix.app.podcast.ui.home.RecommendedFragment;

import java.util.ArrayList;
import java.util.List;

public class HotsViewGroup extends RelativeLayout {

    /**
     * The same list instance is passed to the HotsAdapter constructor in initView.
     */
    private List<Episode> episodes; //places datas
    private HotsAdapter adapter;
    private ListView listView;
    private TextView refreshView;
    private RecommendedFragment.OnEpisodeClickListener listener;
    private ScrollView scrollView;

    public HotsViewGroup(Context context) {
        super(context);
        initView(context);
    }

    public HotsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotsViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Does nothing unless both listView and scrollView are non-null. Posting to the list's queue
     * delays the scroll until after the layout pass that the new height triggers.
     */
    private void scrollToTop() {
        if (listView != null && scrollView != null) {
            listView.post(new Runnable() {
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }
    }

    private void initView(Context context) {
        scrollView = null;
        episodes = new ArrayList<Episode>();

        LayoutInflater.from(context).inflate(R.layout.hots_group_view, this, true);

        listView = (ListView) this.findViewById(R.id.lv_hots);
        refreshView = (TextView) this.findViewById(R.id.tv_refresh);
        // Turning off focus stops the list from taking focus when touched or navigated.
        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);

        adapter = new HotsAdapter(context, episodes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                Episode episode = (Episode) adapter.getItem(i);
                // Taps are ignored until setHomeFragListener supplies a non-null listener.
                if (listener != null) {
                    listener.onEpisodeClick(episode);
                }
            }
        });
        refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.rotate();
            }
        });

        setListViewHeightBasedOnChildren(listView);
    }

    public void setEpisodes(List<Episode> episodes) {
        adapter.setEpisodes(episodes);
        // The list's height is a fixed computed value, so it has to be measured again after each
        // data change, or rows would be clipped or leave blank space.
        setListViewHeightBasedOnChildren(listView);
    }

    public void setHomeFragListener(RecommendedFragment.OnEpisodeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Method for Setting the Height of the ListView dynamically.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Each row is measured no wider than the list and with unspecified height, so it reports
        // its natural height.
        int desiredWidth = MeasureSpec.makeMeasureSpec(listView.getWidth(), MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // No recycled view is passed, so the adapter builds a separate row for each position
            // just for measuring.
            view = listAdapter.getView(i, null, listView);
            view.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. For example, 3 rows of 100 px with a 2 px divider give
        // 300 + 2 * 2 = 304. An empty adapter gives 0, because max(0, -1) is 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);

        scrollToTop();

    }
}
