/*
 * Inflates the podcast logo page and binds its title, logo image and follower count views.
 * Optional "param1" and "param2" string arguments are read in onCreate, which runs before the view
 * is created.
 */
package com.elrinix.app.podcast.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrinix.app.podcast.R;

/**
 * My PodCast Logo Page Fragment
 */
public class MyPdcLogoFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private View rootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_followed_count)
    TextView tvFollower;

    private String param1Value;
    private String param2Value;

    public MyPdcLogoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments bundle was set, getArguments returns null and both values stay null.
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            rootView=inflater.inflate(R.layout.mypdc_info_topviewpager_logo_layout, container, false);
        // Binding has to follow inflation, since it looks the three views up in rootView by id.
        ButterKnife.bind(this,rootView);
        return rootView;
    }



}
