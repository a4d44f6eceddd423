/*
 * Lists station categories by name in a vertical RecyclerView and opens TopicListActivity for the
 * one tapped. onCreateView binds the view, builds CategoryAdapter over the fragment's own
 * categories list, and then loadCategories either fetches categories from the network or copies
 * the cached ones. Both paths refill that same list in place and notify the adapter. onDestroyView
 * detaches the adapter and drops the view references.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.e.a.i;
import com.elrinix.app.podcast.R;
import unnamed.ApiClient;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.EntireCategory;
import unnamed.BaseFragment;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import unnamed.Analytics;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class StationsFragment extends BaseFragment {

    @BindView(R.id.rv_stations)
    RecyclerView rvStation;

    /**
     * Shared by reference with CategoryAdapter, so it must be cleared and refilled in place, never
     * reassigned, for notifyDataSetChanged to show the changes.
     */
    private ArrayList<EntireCategory> categories = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;
    private CategoryAdapter adapter;
    private int screenType = 0;

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment StationsFragment.
     */
    public static StationsFragment newInstance() {
        StationsFragment fragment = new StationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView(LayoutInflater inflater, Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        adapter = new CategoryAdapter(getContext(), inflater, categories);
        rvStation.setLayoutManager(layoutManager);
        rvStation.setAdapter(adapter);
        rvStation.setHasFixedSize(true);
    }

    /**
     * Fetches from the network only when no "all_stations_cache_timeout" value is stored and a
     * connection exists. A stored value or a missing connection uses ApiClient's cached categories
     * instead, and a null cache leaves the list as it was, which is empty on the first load.
     */
    private void loadCategories() {

        String enTimeout = Analytics.getInstance().get("all_stations_cache_timeout");

        //no valid category cache, and network available, fetch categories from network
        if (enTimeout == null && AppUtils2.hasNetworkConnection(getContext())) {
            fetchCategories();
        } else {
            List<EntireCategory> tmpCategories = ApiClient.getCachedCategories(getContext());
            if (tmpCategories != null) {
                categories.clear();
                categories.addAll(tmpCategories);
                adapter.notifyDataSetChanged();
            }
        }

        i.c("load data = %s", enTimeout);
    }

    /**
     * On success the whole list is replaced. On failure nothing changes, so the screen keeps
     * whatever it showed before.
     */
    private void fetchCategories() {
        ApiClient.fetchCategories(new HttpCallback<List<EntireCategory>>(getContext()) {
            @Override
            public void onFailure(String s) {
                i.c("on failed = %s", s);
            }

            @Override
            public void onSuccess(List<EntireCategory> entireCategories) {
                i.c("on success = %s", entireCategories);
                categories.clear();
                categories.addAll(entireCategories);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Passes the name, the id and a FROM flag of true as extras. getContext() is called, so this
     * needs the fragment to be attached.
     */
    public void openCategory(EntireCategory category) {
        Intent intent = new Intent(getContext(), TopicListActivity.class);
        intent.putExtra("EXTRA_TOPIC_TITLE", category.getName());
        intent.putExtra("EXTRA_TOPIC_ID", category.getId());
        intent.putExtra("FROM", true);

        getContext().startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        screenType = AppUtils2.getScreenType(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.c("=========hot topics fragment==onCreateView============");
        View fragView = inflater.inflate(R.layout.fragment_stations, container, false);
        ButterKnife.bind(this, fragView);
        setupRecyclerView(inflater, savedInstanceState);
        loadCategories();
        return fragView;
    }

    @Override
    public void onDestroyView() {
        i.c("hottopics ondestroy");
        // Detaching the adapter and animator lets the RecyclerView release its view holders.
        // adapter and categories are kept, and the next onCreateView builds a new adapter over the
        // same list.
        if (rvStation != null) {
            rvStation.setItemAnimator(null);
            rvStation.setAdapter(null);
            rvStation = null;
        }
        layoutManager = null;
        super.onDestroyView();
    }


    /**
     * Keeps the list it is given rather than a copy, and reads it each time the item count or a
     * binding is needed.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        LayoutInflater inflater;
        Context context;

        ArrayList<EntireCategory> categories;

        public CategoryAdapter(Context context, LayoutInflater ctInflater, ArrayList<EntireCategory> data) {
            inflater = ctInflater;
            this.context = context;
            categories = data;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            holder.bind(categories.get(position));
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.stations_item_layout, parent, false);

            CategoryViewHolder holder = new CategoryViewHolder(v);

            return holder;
        }

        /**
         * The click listener reads category when the click happens, so it opens whatever bind last
         * set on this holder.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            private TextView nameView;
            private EntireCategory category;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_station_name);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        i.c("clicked on child item: category id= " + category.getId());
                        i.c("clicked on child item: category name= " + category.getName());
                        openCategory(category);
                    }
                });
            }

            public void bind(EntireCategory category) {
                this.category = category;

                nameView.setText(category.getName());
            }
        }
    }

}
