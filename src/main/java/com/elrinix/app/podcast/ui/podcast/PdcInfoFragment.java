/*
 * Shows the description of the host PodcastInfoActivity's podcast and a list of related podcasts,
 * where each row opens that podcast's own info screen. The view is inflated and wired once and
 * then reused: onCreateView returns the cached view while it is set, and onDestroyView detaches it
 * from its parent. Once the description's line count is known before the first draw, the text is
 * capped at four lines with a more/less toggle. When the page becomes visible and the related list
 * is still empty, related podcasts are fetched through FollowManager, and updateContent then
 * rebuilds the rows.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.network.FollowManager;
import com.elrinix.app.podcast.model.Podcast;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdcInfoFragment extends Fragment {

    @BindView(R.id.tv_pdc_description)
    TextView tvDesc;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.tv_related_label)
    TextView tvRelated;
    @BindView(R.id.pb_pdc_info)
    ProgressBar pbLoading;
    @BindView(R.id.ll_related_pdcs_container)
    LinearLayout llRelatedPdcContainer;
    @BindView(R.id.ll_desc_container)
    LinearLayout llDescContainer;

    /**
     * Holds the last non-empty related result; an empty list is what makes setUserVisibleHint
     * start a fetch.
     */
    private List<Podcast> relatedPodcasts = new ArrayList<>();
    /**
     * Saved in onCreateView so that updateContent can inflate the related rows.
     */
    private LayoutInflater inflater;
    /**
     * True while the description shows all its lines and false while it is capped at four; the
     * more button flips it.
     */
    private boolean descExpanded;
    /**
     * Set once a line count above zero has been read, so the four-line check in onPreDraw runs
     * only until the text has been laid out.
     */
    private boolean descDrawn;

    /**
     * Cached root view; while it is non-null, onCreateView reuses it instead of inflating again.
     */
    private View view;
    private PodcastInfoActivity activity;


    private void updateContent() {
        LogUtils.e("===========onUpdate");
        // Returns early before the view exists or while no activity is attached, because the bound
        // views or the podcast are not available then.
        if (view == null || activity == null)
            return;

        Podcast podcast = activity.getPodcast();
        // With no podcast, the description container keeps whatever visibility it already had.
        if (podcast != null) {

            llDescContainer.setVisibility(View.VISIBLE);

            tvDesc.setText(podcast.getDesc());

        }
        // An empty related list leaves the label and the container untouched, so any rows added
        // before stay.
        if (relatedPodcasts != null && relatedPodcasts.size() > 0) {
            tvRelated.setVisibility(View.VISIBLE);
            llRelatedPdcContainer.setVisibility(View.VISIBLE);
            // Clearing first avoids duplicate rows, because updateContent runs again on every
            // onCreateView and after each fetch.
            llRelatedPdcContainer.removeAllViews();
            for (int i = 0; i < relatedPodcasts.size(); i++) {
                // With a null parent, the layout_ attributes on the row's root are not applied;
                // addView then gives the row the container's default layout params.
                View v = inflater.inflate(R.layout.my_podcasts_item_layout, null);

                bindRelatedPodcast(v, relatedPodcasts.get(i));
                llRelatedPdcContainer.addView(v);
            }
        }

    }

    /**
     * Fills one related-podcast row with the logo, the title, and the follower and play counts
     * formatted by AppUtils2.formatCountKM. A click opens that podcast through
     * PodcastInfoActivity.start.
     */
    private void bindRelatedPodcast(View v, final Podcast podcast) {
        ImageView ivPhoto, ivMyPdcInfo;
        TextView tvTitle, tvFollowerCount, tvPlayedCount;

        ivPhoto = (ImageView) v.findViewById(R.id.iv_photo);
        tvTitle = (TextView) v.findViewById(R.id.tv_podcast_title);
        tvFollowerCount = (TextView) v.findViewById(R.id.tv_follower_count);
        tvPlayedCount = (TextView) v.findViewById(R.id.tv_played_count);
        ivMyPdcInfo = (ImageView) v.findViewById(R.id.iv_my_pdc_info);

        ImageLoader2.loadImage(getContext(), podcast.getLogo(), ivPhoto);
        tvTitle.setText(podcast.getTitle());
        tvFollowerCount.setText(AppUtils2.formatCountKM(podcast.getFollower_count()));
        tvPlayedCount.setText(AppUtils2.formatCountKM(podcast.getHits_count()));

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("enter podcast = " + podcast.getId());
                // Reads the activity field when the click happens, so it uses whichever activity
                // is attached at that moment.
                PodcastInfoActivity.start(activity, podcast.getId(), podcast.getId_tag());
            }
        });
        // The info icon in the shared row layout is hidden for related podcasts.
        ivMyPdcInfo.setVisibility(View.GONE);
    }

    private void loadRelatedPodcasts() {
        // If the activity has no podcast yet, nothing runs, not even updateContent.
        if (activity.getPodcast() != null) {
            try {
                FollowManager mgr = new FollowManager(null);
                List<Podcast> data = mgr.getRelatedPodcasts(activity.getPodcast().getId());
                // A null or empty result leaves the current list untouched. An
                // IOException is only printed.
                if (data != null && data.size() > 0) {
                    relatedPodcasts.clear();
                    relatedPodcasts.addAll(data);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs even when the fetch failed or returned nothing, so the description is still
            // refreshed.
            updateContent();
        }

    }

    @Override
    public void onAttach(Context context) {
        LogUtils.e("==onAttach==");

        super.onAttach(context);
        try {
            // A ClassCastException is only printed, and activity keeps its earlier value, which is
            // null on the first attach.
            activity = (PodcastInfoActivity) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("==onCreate==");

        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.inflater = inflater;
        LogUtils.e("==onCreateView==");

        // The first call inflates and wires the view; later calls, while the view is cached, go
        // straight to updateContent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pdcinfo_info, container, false);
            // Reset so the line-count check runs again for the newly inflated TextView.
            descDrawn = false;

            ButterKnife.bind(this, view);
            tvDesc.getViewTreeObserver()
                    .addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {

                                // Once we get the width of a view but before it is actually drawn.
                                @Override
                                public boolean onPreDraw() {
                                    // Until the flag is set, every pre-draw pass reads the line
                                    // count again; a count of 0 means the text is not laid out
                                    // yet, so the check repeats.
                                    if (!descDrawn) {

                                        //get textview's line count,if > 4 就显示more按钮
                                        int lines = tvDesc.getLineCount();

                                        LogUtils.e("isDescDrawed = " + descDrawn);
                                        LogUtils.e("lines = " + lines);
                                        if (lines > 0)
                                            descDrawn = true;
                                        // Example: a 7-line description is cut to 4 lines and the
                                        // more button is shown; a 3-line description is shown in
                                        // full and the button is hidden.
                                        if (lines > 4) {
                                            descExpanded = false;
                                            tvDesc.setMaxLines(4);
                                            btnMore.setVisibility(View.VISIBLE);
                                        } else {
                                            descExpanded = true;
                                            btnMore.setVisibility(View.GONE);


                                        }
                                    }
                                    // Returning true means that we want to continue with the usual OnDraw
                                    return true;
                                }
                            });
            // Switches between showing all lines and the four-line cap, and changes the label and
            // arrow icon to match.
            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!descExpanded) {
                        //我们将maxLines设置为一个大的值，此时TextView原本被4行限制着的布局就被忽视了。这样我们就可以看到展开后的所有布局，
                        // 根据当前的文本就可以知道全文展示需要多少行。
                        tvDesc.setMaxLines(Integer.MAX_VALUE);
                        descExpanded = true;
                        btnMore.setText("less");
                        btnMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.less_up_arrow, 0);
                    } else {
                        btnMore.setText("more");
                        btnMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.more_down_arrow, 0);
                        tvDesc.setMaxLines(4);
                        descExpanded = false;
                    }

                }
            });

        }

        // Runs on every onCreateView, including when the view is reused, so the current podcast
        // and related rows are shown.
        updateContent();
        return view;
    }

    @Override
    public void onDestroyView() {
        LogUtils.e("==onDestroyView==");
        // Detaching lets the cached view be added to a new container later. view is set to null
        // only when it had a parent; otherwise it stays cached for reuse.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
            view = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        LogUtils.e("==onDetach==");
        super.onDetach();

        // From here until the next attach, updateContent returns early.
        activity = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("==setUserVisibleHint== isVisibleToUser = " + isVisibleToUser);
        // Fetches only while the list is empty; after an empty or failed fetch the list stays
        // empty, so the next visible event tries again.
        if (isVisibleToUser && view != null && relatedPodcasts.size() <= 0) {
            loadRelatedPodcasts();
        }
    }
}
