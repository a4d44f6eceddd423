/*
 * Inflates the podcast description page and binds its title and content text views. Optional
 * string arguments under "param1" and "param2" are copied into fields in onCreate, which runs
 * before onCreateView.
 */
package com.elrinix.app.podcast.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrinix.app.podcast.R;

public class MyPdcDescFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_podcast_desc_content)
    TextView tvPdcContent;
    @BindView(R.id.tv_podcast_desc_title)
    TextView tvPdcTitle;

    private String param1Value;
    private String param2Value;

    private View rootView;

    public MyPdcDescFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created without setArguments, and both
        // fields then stay null.
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            rootView= inflater.inflate(R.layout.mypdc_info_topviewpager_desc_layout, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }



}
