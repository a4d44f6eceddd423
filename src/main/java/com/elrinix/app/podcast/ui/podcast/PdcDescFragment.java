/*
 * Shows a podcast's title and description in a fragment hosted by MyPdcActivity, which the
 * fragment registers with on attach. showPodcast always stores the podcast, but it writes text
 * only when the view exists and the fragment is visible. Otherwise onCreateView or
 * setUserVisibleHint applies the stored podcast later.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Logger4;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.publish.MyPdcActivity;

public class PdcDescFragment extends Fragment {

    @BindView(R.id.tv_podcast_desc_content)
    TextView tvPdcContent;

    @BindView(R.id.tv_podcast_desc_title)
    TextView tvPdcDesc;


    /**
     * Set in onAttach and cleared in onDetach.
     */
    MyPdcActivity activity;
    private Podcast podcast;
    private View view;


    public static PdcDescFragment newInstance() {
        PdcDescFragment fragment = new PdcDescFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public void showPodcast(Podcast podcast) {
        this.podcast = podcast;

        // All three conditions must hold; a podcast given before the view exists or while the
        // fragment is hidden is only remembered.
        if (podcast != null && view != null&&isVisible()) {
            if(tvPdcContent!=null) {
                tvPdcContent.setText(podcast.getDesc());
                tvPdcDesc.setText(podcast.getTitle());
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MyPdcActivity; setDescFragment
        // then hands this fragment to the activity.
        activity = (MyPdcActivity) context;
        activity.setDescFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.podcastinfo_top_viewpager_desclayout, container, false);
        ButterKnife.bind(this, view);
        // Applies a podcast stored by an earlier showPodcast call, made before these views were
        // bound.
        if (podcast != null) {
            tvPdcContent.setText(podcast.getDesc());
            tvPdcDesc.setText(podcast.getTitle());
        }




        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger4.e("PdcDescFragment:isVisibleToUser:"+isVisibleToUser);
        // When the page turns visible, showPodcast runs again so a podcast stored while hidden
        // reaches the views.
        if(isVisibleToUser&&view!=null&&podcast!=null) {
            Logger4.e("PdcDescFragment:isVisibleToUser:1111");

            showPodcast(podcast);
        }
    }
}
