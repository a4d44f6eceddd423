/*
 * Shows the categories as an expandable list: onCreateView fills the categories and subCategories
 * lists through CategoryHelper, wraps CategoryAdapter in a RecyclerViewExpandableItemManager
 * restored from any saved state, and attaches both to the RecyclerView. The inner adapter and
 * holders read those two fragment lists by position, so subCategories.get(i) must hold the
 * children of categories.get(i). Tapping a child row opens TopicListActivity for that category.
 * onSaveInstanceState stores the manager's state under one key that onCreateView reads back, and
 * onDestroyView releases the manager, the RecyclerView's adapter and the wrapped adapter in turn.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.c.b_2;
import com.h6ah4i.android.widget.advrecyclerview.c.c_2;
import com.h6ah4i.android.widget.advrecyclerview.c.f;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.data.CategoryHelper;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment displaying category list under the Categories tab.
 */
public class CategoriesFragment extends Fragment {


    @BindView(R.id.rv_categories) RecyclerView rvCategory;

    private RecyclerView.LayoutManager layoutManager;
    private CategoryAdapter adapter;
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerViewExpandableItemManager expandableManager;
    private ArrayList<EntireCategory> categories;
    private List<List<EntireCategory>> subCategories;
    private View rootView;

    /**
     * Passes the category's name and id as the EXTRA_TOPIC_TITLE and EXTRA_TOPIC_ID extras; called
     * from a child row's click listener.
     */
    public void openTopicList(EntireCategory category){
        Intent intent = new Intent(getActivity(),TopicListActivity.class);
        intent.putExtra("EXTRA_TOPIC_TITLE",category.getName());
        intent.putExtra("EXTRA_TOPIC_ID",category.getId());
        startActivity(intent);
    }

    public CategoriesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        ButterKnife.bind(this, rootView);

        // Null on a fresh start, so the manager starts with no saved state; after recreation it
        // gets what onSaveInstanceState stored under the same key.
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SavedStateKeys.EXPANDABLE_ITEM_MANAGER) : null;

        categories = new ArrayList<EntireCategory>();
        subCategories = new ArrayList<List<EntireCategory>>();
        // Both lists are rebuilt on every view creation; the adapter reads them by index, so they
        // must be filled before the RecyclerView gets its adapter.
        CategoryHelper.fillCategories(categories, subCategories);

        //noinspection ConstantConditions
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        expandableManager = new RecyclerViewExpandableItemManager(eimSavedState);
        expandableManager.d();
        adapter = new CategoryAdapter(inflater);

        // The RecyclerView is given this wrapped adapter, not adapter itself, and the manager is
        // attached to the RecyclerView only after its layout manager and adapter are set.
        wrappedAdapter = expandableManager.createWrappedAdapter(adapter);

        rvCategory.setLayoutManager(layoutManager);
        rvCategory.setAdapter(wrappedAdapter);
        rvCategory.setHasFixedSize(false);

        expandableManager.attachRecyclerView(rvCategory);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Teardown goes in this order: the manager is handled and dropped, the RecyclerView loses
        // its item animator and adapter, then the wrapped adapter is passed to f.a; each reference
        // is nulled so nothing from the old view is kept.
        if (expandableManager != null) {
            expandableManager.b();
            expandableManager = null;
        }

        if (rvCategory != null) {
            rvCategory.setItemAnimator(null);
            rvCategory.setAdapter(null);
            rvCategory = null;
        }

        if (wrappedAdapter != null) {
            f.a(wrappedAdapter);
            wrappedAdapter = null;
        }
        adapter = null;
        layoutManager = null;

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only saves while the view exists, since onDestroyView nulls the manager; after that
        // nothing is stored under this key and the next onCreateView starts from null.
        if (expandableManager != null) {
            outState.putParcelable(SavedStateKeys.EXPANDABLE_ITEM_MANAGER, expandableManager.c());
        }
    }


    @SuppressWarnings("unchecked")
    public class CategoryAdapter extends b_2 {


        private LayoutInflater inflater;

        public CategoryAdapter(LayoutInflater inflater){
            // Stable ids come from the hashCode of each EntireCategory, as the overrides below
            // return.
            setHasStableIds(true);
            this.inflater = inflater;
        }

        @Override
        public int a() {
            // Group count is the size of categories, and each group's child count is the size of
            // its list in subCategories.
            return categories.size();
        }

        @Override
        public int a(int groupPosition) {
            return subCategories.get(groupPosition).size();
        }

        @Override
        public long a(int groupPosition, int childPosition) {
            return subCategories.get(groupPosition).get(childPosition).hashCode();
        }

        @Override
        public long b(int groupPosition) {
            return categories.get(groupPosition).hashCode();
        }

        @Override
        public int b(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public int c(int groupPosition) {
            // Every group gets view type 2, the only type createGroupViewHolder inflates a layout
            // for and the only type GroupViewHolder.bind fills in.
            return 2;//for using custom indicator
        }

        @Override
        public GroupViewHolder a(ViewGroup parent, int viewType) {
            return createGroupViewHolder(parent,viewType);
        }

        public GroupViewHolder createGroupViewHolder(ViewGroup parent,int viewType){
            View v;
            v = null;
            if(viewType==2)
                v = inflater.inflate(R.layout.category_group_layout3, null);

            return new GroupViewHolder(v,viewType);
        }

        @Override
        public ChildViewHolder b(ViewGroup parent, int viewType) {
            return createChildViewHolder(parent,viewType);
        }

        public ChildViewHolder createChildViewHolder(ViewGroup parent,int viewType){
            View v = inflater.inflate(R.layout.category_child_layout, null);
            LogUtils.e("CateChildViewHolder:"+viewType);
            return new ChildViewHolder(v);
        }

        @Override
        public void a(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            bindGroupViewHolder((GroupViewHolder) holder, groupPosition, childPosition);
        }

        public void bindGroupViewHolder(GroupViewHolder holder, int groupPosition, int childPosition) {
            holder.bind(categories.get(groupPosition));
        }

        @Override
        public boolean a(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
            return canExpandGroup((GroupViewHolder) holder, groupPosition, x, y, expand);
        }

        public boolean canExpandGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
            LogUtils.e("CateChildViewHolder:groupPosition="+groupPosition);
            LogUtils.e("CateChildViewHolder:expand="+expand);
            // Positions 0, 1 and 2 never expand by this check; from position 3 on, a group expands
            // only if its getSubs list is non-empty, e.g. position 4 with three subs returns true
            // and with none returns false.
            if(groupPosition<=2)
                return false;
            if(categories.get(groupPosition).getSubs().size()>0)
                return true;
            return false;
        }

        @Override
        public void a(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {

            bindChildViewHolder((ChildViewHolder) holder, groupPosition, childPosition,viewType);
        }

        public void bindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition,int viewType) {
            LogUtils.e("CateChildViewHolder:groupPosition="+groupPosition);
            LogUtils.e("CateChildViewHolder:childPosition="+childPosition);
            // Uses the same two indexes as a(int, int), so the bound category matches the child
            // count reported for that group.
            holder.bind(subCategories.get(groupPosition).get(childPosition));
        }


        public class GroupViewHolder extends c_2 {

            private int viewType;
            private EntireCategory category;
            private ImageView indicatorView;
            private TextView titleView;

            public GroupViewHolder(View groupView,int viewType) {
                super(groupView);
                this.viewType = viewType;
                    this.titleView = (TextView)groupView.findViewById(R.id.tv_category1_name) ;
                    this.indicatorView = (ImageView)groupView.findViewById(R.id.iv_expand_ind) ;

            }

            /**
             * Runs on every rebind, so the stored category and the arrow follow the current
             * position and expand state.
             */
            public void bind(EntireCategory category){
                this.category = category;
                if(viewType==2){
                    final int expandState = a();
                    // The expanded flag in the int from a() picks the folded arrow; when the flag
                    // is clear the unfolded arrow is shown.
                    if ((expandState & RecyclerViewExpandableItemManager.STATE_FLAG_IS_EXPANDED) != 0) {
                        indicatorView.setImageResource(R.mipmap.select_category_arrow_folded);
                    } else {
                        indicatorView.setImageResource(R.mipmap.select_category_arrow_unfolded);
                    }
                    titleView.setText(category.getName());
                }
            }




        }
        public class ChildViewHolder extends c_2 {
            private TextView nameView;
            private EntireCategory category;

            public ChildViewHolder(View itemView) {
                super(itemView);
                this.nameView = (TextView)itemView.findViewById(R.id.tv_category_name);
                // The listener is set once per holder but reads category at click time, so it
                // opens whichever category was bound last.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.e("clicked on child item: category id= "+category.getId());
                        LogUtils.e("clicked on child item: category name= "+category.getName());
                        openTopicList(category);
                    }
                });

            }

            public void bind(EntireCategory category){
                this.category = category;
                this.nameView.setText(category.getName());
            }

        }
    }

    private static class SavedStateKeys {
        /**
         * The same key is written in onSaveInstanceState and read in onCreateView; changing it on
         * one side alone loses the saved expand state.
         */
        public static final String EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("Categories visible:"+isVisibleToUser);
    }
}
