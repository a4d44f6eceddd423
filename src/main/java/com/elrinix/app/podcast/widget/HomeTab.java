/*
 * Draws a two-tab header for a ViewPager, where only the selected tab has white text and a visible
 * indicator bar. A tap on either tab goes through onClicked to setPage, which restyles the tabs
 * and moves any attached pager. A swipe in the pager reaches toggleTab through the listener that
 * setPager installs. A separate image shows or hides a download-finished mark.
 */
package com.elrinix.app.podcast.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;

public class HomeTab extends LinearLayout {
    @BindView(R.id.indicator_0)
    View ind0;
    @BindView(R.id.indicator_1)
    View ind1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.downloaded_indicator)
    ImageView ivIndicator;

    private ViewPager mPager;
    private int mCurPage;

    public HomeTab(Context context) {
        super(context);
        init(context);
    }

    public HomeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so the header starts with the download mark hidden and tab 0
     * highlighted; no pager is attached yet, so only the styling changes.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_home_tab, this, true);
        ButterKnife.bind(this, this);
        setIndicator(false);
        setPage(0);
    }

    private void toggleTab(int pageIndex) {
        // Each tab gets white when selected and hometab_text otherwise, so an index other than 0
        // or 1 leaves both tabs dimmed with hidden bars.
        int tab0text = (pageIndex == 0) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.hometab_text);
        int tab1text = (1 == pageIndex) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.hometab_text);

        int tab0IndVisibility = (pageIndex == 0) ? VISIBLE : INVISIBLE;
        int tab1IndVisibility = (1 == pageIndex) ? VISIBLE : INVISIBLE;

        tv1.setTextColor(tab0text);
        tv2.setTextColor(tab1text);
        ind0.setVisibility(tab0IndVisibility);
        ind1.setVisibility(tab1IndVisibility);
    }

    @OnClick({R.id.ll0, R.id.ll1})
    public void onClicked(View view) {
        // Any id other than ll0 counts as the second tab, since only ll0 and ll1 are wired to this
        // handler.
        int pageIndex = (R.id.ll0 == view.getId()) ? 0 : 1;
        setPage(pageIndex);
    }

    public void setIndicator(Boolean hasDownloadFinished) {
        if (hasDownloadFinished)
            ivIndicator.setVisibility(VISIBLE);
        else
            ivIndicator.setVisibility(GONE);
    }

    public void setPage(int pageIndex) {
        // Only 0 and 1 are accepted; for example 2 logs an error and changes neither the tabs nor
        // the pager.
        if (pageIndex != 0 && pageIndex != 1) {
            LogUtils.e("Invalid page index");
        } else {
            toggleTab(pageIndex);
            // The pager switches without animation, and before setPager is called only the tabs
            // change.
            if (mPager != null)
                mPager.setCurrentItem(pageIndex, false);
        }
    }

    public void setPager(ViewPager pager){
        mPager = pager;
        // Replaces the pager's page-change listener so swipes keep the tab styling in step, but it
        // does not restyle the tabs for the pager's current item right away.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                toggleTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
