/*
 * Shows the current episode's title and HTML description inside the audio player, with a follow
 * button for its podcast. The host activity supplies the episode and podcast; bindEpisode reads
 * them after ButterKnife has filled the view fields in onCreateView. Tapping the follow container
 * for an unfollowed podcast marks it followed and hands it to FollowManager. On the first such
 * follow it shows a one-time explanation dialog.
 */
package com.elrinix.app.podcast.ui.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.Logger;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.manager.FollowManager;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import unnamed.TokenStorage;

public class DescFragmentInAudioPlayer extends Fragment {
    @BindView(R.id.tv_podcast_desc_title)
    public TextView tvTitle;
    @BindView(R.id.tv_podcast_desc_content)
    public TextView tvContent;
    @BindView(R.id.ll_follow_btn_container)
    LinearLayout llFollowBtnContainer;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * Never assigned in this class, yet bindEpisode dereferences it without a check. It must
     * therefore be set before onViewCreated runs.
     */
    AudioPlayerActivity activity;
    /**
     * Snapshots refreshed by each bindEpisode call; onFollowButtonClicked acts on the podcast from
     * the most recent call.
     */
    Episode episode;
    Podcast podcast;

    public DescFragmentInAudioPlayer() {
        // Required empty public constructor
    }

    private void follow(final Context context, Podcast podcast) {
        // The podcast is marked followed before the request is made, so the button shows Following
        // immediately.
        podcast.setIs_follow(1);
        new FollowManager().follow(podcast, (HttpCallback) null);
        if (podcast.getIs_follow() == 1) {
            updateFollowButton(true);
            int first_follow_action = TokenStorage.getInt2(context, 0, "first_follow_action");
            // The dialog shows when the stored int under first_follow_action is 0 or less. Only
            // the OK button stores 1, so dismissing the dialog another way makes it appear again
            // on the next follow.
            if (first_follow_action <= 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String message = "Your followed podcasts can be found in the app under \"Following\"";
                builder.setMessage(message)
                        .setTitle("Now following!")
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        TokenStorage.putInt2(context, 1, "first_follow_action");
                                    }
                                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } else {
            updateFollowButton(false);
        }
    }

    private void updateFollowButton(boolean active) {
        // Always makes the container visible, which undoes the GONE that bindEpisode sets when
        // there is no podcast.
        llFollowBtnContainer.setVisibility(View.VISIBLE);
        if (active) {
            llFollowBtnContainer.setBackgroundResource(R.drawable.follow_btn_bg);
            tvFollow.setText(R.string.following);
        } else {
            llFollowBtnContainer.setBackgroundResource(R.drawable.unfollow_btn_bg);
            tvFollow.setText(R.string.follow);
        }

    }

    /**
     * Does nothing without an episode or before the views are bound. For podcast "A" and episode
     * "B" the title is "A - B"; with no podcast it is just "B".
     */
    public void bindEpisode() {
        episode = activity.getEpisode();
        podcast = activity.getPodcast();
        if (episode != null) {
            if (tvContent != null && tvTitle != null) {
                if (podcast != null) {
                    tvTitle.setText(String.format("%s - %s", podcast.getTitle(), episode.getTitle()));
                } else {
                    tvTitle.setText(episode.getTitle());
                }
                Logger.log("episode content = %s", episode.getContent());
                tvContent.setText(Html.fromHtml(episode.getContent()));
                // Links inside the HTML content become tappable.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                if (podcast != null) {
                    // Any is_follow value other than 0 counts as following.
                    if (podcast.getIs_follow() == 0) {
                        updateFollowButton(false);
                    } else {
                        updateFollowButton(true);
                    }
                } else {
                    //don't show
                    llFollowBtnContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_desc_fragment_in_audio_player, container, false);
        // Fills the @BindView fields and wires the @OnClick handler through
        // DescFragmentInAudioPlayer_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the bind above, so the view null checks in bindEpisode pass.
        bindEpisode();
    }


    @OnClick(R.id.ll_follow_btn_container)
    public void onFollowButtonClicked(View button) {
        // Only an unfollowed podcast is acted on; tapping while already following does nothing.
        if (podcast != null) {
            if (podcast.getIs_follow() == 0) {
                //need to follow the podcast
                follow(getContext(), podcast);
            }
        }
    }
}
