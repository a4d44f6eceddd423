/*
 * Hosts the discover sub-pages as tabs over a CustomViewPager. onCreate reads the tab titles, the
 * wide-screen flag and the tab colours from resources. onCreateView inflates and wires the view
 * only once and hands back the same rootView on later calls, and onDestroyView detaches it from
 * its old parent so it can be reused. DiscoverPagerAdapter is static and reads the static
 * subfragmentTitles array, so titles must be loaded in onCreate before the pager asks for its
 * count.
 */
package com.elrinix.app.podcast.ui.home;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import unnamed.BaseFragment;
import com.elrinix.app.podcast.widget.CustomViewPager;

/**
 * This fragment shows the discover sub-pages in tabs.
 */
public class DiscoverFragment extends Fragment{

    @BindView(R.id.tab_discover)TabLayout tabLayout;
    @BindView(R.id.vp_discover)CustomViewPager vpDiscover;
    @BindView(R.id.iv_hand_icon)ImageView ivHandIcon;
    @BindView(R.id.rl_tips_root_container)RelativeLayout rlTipsRootContainer;
    @BindView(R.id.iv_close_tips)ImageView ivCloseTips;

    /**
     * Static, so it is shared by every instance and readable from the static pager adapter.
     */
    private static String[] subfragmentTitles;

    @BindView(R.id.rl_tips_container) RelativeLayout rlTipsContainer;
    private boolean isWideScreen=false;
    private ColorStateList tabTextColors;

    private View rootView;

    private FragmentPagerAdapter pagerAdapter;

    public static DiscoverFragment newInstance(String param1, String param2) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing until onCreateView has bound vpDiscover.
     */
    public void selectPage(int index){
        if(vpDiscover!=null){
            vpDiscover.setCurrentItem(index);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        subfragmentTitles = getResources().getStringArray(R.array.subfragment_title_in_discover_fragment);
        // True when the is_w600dp dimension resolves to a positive pixel size for the current
        // configuration.
        isWideScreen = getResources().getDimensionPixelSize(R.dimen.is_w600dp) > 0;
        tabTextColors = getResources().getColorStateList(R.color.discover_tab_text_colorstatelist);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(rootView==null){
            // Inflation, binding and pager setup run only once per fragment instance; later calls
            // return the kept rootView with its existing bindings.
            rootView = inflater.inflate(R.layout.fragment_discover, container, false);
            ButterKnife.bind(this, rootView);
            pagerAdapter = new DiscoverPagerAdapter(getChildFragmentManager());
            vpDiscover.setAdapter(pagerAdapter);
            // getContext must be an Activity here; tabs become fixed on a wide screen or when the
            // requested orientation is landscape, and otherwise keep the layout's tab mode.
            boolean isLandscape = ((Activity)getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            LogUtils.e("is landscape = "+isLandscape);
            if (isWideScreen||isLandscape) {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            tabLayout.setupWithViewPager(vpDiscover);

        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent!=null){
            // A view that still has a parent cannot be added to another, so rootView is removed
            // here to let the next onCreateView return it.
            parent.removeView(rootView);
        }
        super.onDestroyView();
    }

    public static class DiscoverPagerAdapter extends FragmentPagerAdapter {
        public DiscoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The tab count follows the titles array length and is 0 while no title array is
            // loaded.
            return subfragmentTitles!=null?subfragmentTitles.length:0;

        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            // Positions 0 to 3 each get a new instance of RecommendedFragment, HotTopicsFragment,
            // AudiobookFragment and Top100Fragment in that order.
            switch (position){
                case 0:
                    fragment = RecommendedFragment.newInstance();
                    break;
                case 1:
                    fragment = HotTopicsFragment.newInstance();
                    break;
                case 2:
                    fragment = AudiobookFragment.newInstance();
                    break;
                case 3:
                    fragment = Top100Fragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to "title:" plus the position when the array is missing or too short,
            // e.g. position 5 with four titles gives "title:5".
            return subfragmentTitles!=null&&subfragmentTitles.length>position?subfragmentTitles[position]:"title:"+position;
        }
    }


}
