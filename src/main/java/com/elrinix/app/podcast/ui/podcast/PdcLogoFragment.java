/*
 * Shows a podcast's header in a fragment hosted by MyPdcActivity: title, logo, follower and play
 * counts, and either a plain author name or the publisher's profile with photo, nickname and VIP
 * badge. The fragment registers with the activity on attach. showPodcast always stores the podcast
 * but fills the views only when they exist and the fragment is visible, and setUserVisibleHint
 * applies the stored podcast again when the page turns visible. A click on the profile opens the
 * publisher's center, and a click on the follower count opens the fans list.
 */
package com.elrinix.app.podcast.ui.podcast;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import unnamed.Logger4;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.personalcenter.FansListActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.publish.MyPdcActivity;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

public class PdcLogoFragment extends Fragment {

    @BindView(R.id.ll_profile_container)
    LinearLayout llProfileContainer;

    @BindView(R.id.tv_podcast_desc_title)
    TextView tvTitle;
    @BindView(R.id.top_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_vip_author)
    TextView tvVipAuthor;
    @BindView(R.id.iv_vip_photo)
    ImageView ivVipPhoto;
    @BindView(R.id.iv_vip_label)
    ImageView ivVipLabel;
    @BindView(R.id.tv_followed_count)
    TextView tvFollowerCount;
    @BindView(R.id.tv_played_count)
    TextView tvHitCount;

    @BindView(R.id.ll_author_container)
    LinearLayout llAuthorContainer;
    MyPdcActivity activity;
    /**
     * Last podcast passed to showPodcast, possibly null; the click handlers and setUserVisibleHint
     * read it.
     */
    private Podcast podcast;
    private View view;


    public static PdcLogoFragment newInstance() {
        PdcLogoFragment fragment = new PdcLogoFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public void showPodcast(Podcast podcast) {
        this.podcast = podcast;

        // A podcast given before the view exists or while the fragment is hidden is only stored
        // here.
        if (view != null && podcast != null && isVisible()) {
            tvTitle.setText(podcast.getTitle());
            // A count of 0 or less hides the label with INVISIBLE, which keeps its space; a
            // positive count is shown as formatted by AppUtils2.formatCountKM. The play count
            // below follows the same rule.
            if (podcast.getFollowerCount() <= 0) {
                tvFollowerCount.setVisibility(View.INVISIBLE);
            } else {
                tvFollowerCount.setVisibility(View.VISIBLE);
                tvFollowerCount.setText(AppUtils2.formatCountKM(podcast.getFollowerCount()));
            }
            if (podcast.getHitsCount() <= 0) {
                tvHitCount.setVisibility(View.INVISIBLE);
            } else {
                tvHitCount.setVisibility(View.VISIBLE);
                tvHitCount.setText(AppUtils2.formatCountKM(podcast.getHitsCount()));
            }

            ImageLoader2.loadImage(getContext(), podcast.getLogo(), ivLogo);

            // Without a user profile, the profile row is hidden; the author row is shown when the
            // author text is non-empty and hidden when it is empty.
            if (podcast.getUserProfile() == null) {
                llProfileContainer.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(podcast.getAuthor())) {
                    llAuthorContainer.setVisibility(View.VISIBLE);
                    tvAuthor.setText(podcast.getAuthor());
                } else {
                    llAuthorContainer.setVisibility(View.GONE);
                }
            } else {
                Logger4.e("in podcast log fragment:podcast.user_profile = ", podcast.getUserProfile().toString());

                // With a profile, the profile row takes the place of the author row, whatever the
                // author text is.
                llProfileContainer.setVisibility(View.VISIBLE);
                llAuthorContainer.setVisibility(View.GONE);
                Logger4.e("in podcast log fragment:podcast.getUserProfile().getPhoto() = " + podcast.getUserProfile().getPhoto());

                // Glide loads the profile photo cropped to a circle and shows the default logo
                // while it loads and if loading fails.
                Glide.with(getContext())
                        .load(podcast.getUserProfile().getPhoto())
                        .placeholder(R.mipmap.my_pdc_logo_default)
                        .error(R.mipmap.my_pdc_logo_default)
                        .transform(new CircleCrop()).into(ivVipPhoto);
                tvVipAuthor.setText(podcast.getUserProfile().getNickname());
                // The VIP label is set from is_vip each time, so a reused view does not keep a
                // badge from an earlier podcast.
                if (podcast.getUserProfile().is_vip()) {
                    ivVipLabel.setVisibility(View.VISIBLE);
                } else {
                    ivVipLabel.setVisibility(View.GONE);
                }

            }


        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MyPdcActivity; setLogoFragment
        // then hands this fragment to the activity.
        activity = (MyPdcActivity) context;
        activity.setLogoFragment(this);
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
        Logger4.e("in pdclogofragment onCreateView");
        // Views are inflated and bound again on every call, and no stored podcast is applied here,
        // so content appears only after showPodcast or a visible hint.
        view = inflater.inflate(R.layout.podcastinfo_top_viewpager_logolayout, container, false);
        ButterKnife.bind(this, view);

        llProfileContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks before a podcast is set, or on a podcast without a user profile, do
                // nothing.
                if (podcast != null) {

                    if (podcast != null && podcast.getUserProfile() != null) {
                        //launch the activity for podcaster
                        PodcasterCenterActivity.start(getActivity(), podcast.getUserProfile().getId(), podcast.getUserProfile().getId_tag());
                    }

                }
            }
        });
        tvFollowerCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads podcast when the click happens and passes its id and id tag to the fans
                // list.
                FansListActivity.start(getActivity(),
                        podcast.getId(), podcast.getIdTag());
            }
        });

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
        Logger4.e("PdcLogoFragment:isVisibleToUser:" + isVisibleToUser);
        // Shows the stored podcast again when the page turns visible, because a showPodcast call
        // made while hidden did not update the views.
        if (isVisibleToUser && view != null && podcast != null) {
            Logger4.e("PdcLogoFragment:isVisibleToUser:1111");

            showPodcast(podcast);
        }
    }
}
