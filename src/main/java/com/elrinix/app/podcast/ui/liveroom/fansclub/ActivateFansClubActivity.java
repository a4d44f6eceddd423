/*
 * Reads the club's channel id, the host's id and id tag, and optional target post and comment ids
 * from the launch intent, then inflates the layout and hands its root to setContentLayout. The
 * host id, tag and target ids go into the view-model factory, so they must be read before the view
 * model is requested. A two-page ViewPager2 then holds the community fragment and the members
 * fragment, and a TabLayoutMediator ties the tab strip to that pager.
 */
package com.elrinix.app.podcast.ui.liveroom.fansclub;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elrinix.app.podcast.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ActivateFansClubViewModelFactory;
import unnamed.ActivateFansClubTitleListener;
import unnamed.BaseActivity;
import unnamed.FanClubFragment;
import unnamed.FanClubViewModel;
import unnamed.ListenerDispatcher2;

/**
 * A host's fan club: "community" (the club's posts) and "members" tabs. Started with the club's
 * channel id and the host's id and id tag; the title's right button opens the join dialog.
 */
public final class ActivateFansClubActivity extends BaseActivity {
    public static final int MODE = 0;
    public static final int REQUEST_CODE = 0;

    public String channelName;
    public int podcastId;
    public String podcastIdTag;
    public int fansClubType;
    public String podcastName;
    public String podcastCover;
    public String entrance;
    public String targetPostId;
    public String targetParentCommentId;
    public String targetSubCommentId;
    public View binding;
    public FanClubViewModel viewModel;

    public final FanClubViewModel getViewModel() {
        return viewModel;
    }

    /** A golden bean price is a whole number from 0 to 999. */
    public final boolean isGoldenBeanNumberValid(String text) {
        // Surrounding whitespace is dropped first, so " 42 " gives 42 and passes; "1000" and "-1"
        // parse but fail the range, while "" and "4.5" throw NumberFormatException and return
        // false.
        try {
            int n = Integer.parseInt(text.trim());
            return n >= 0 && n <= 999;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelName = getIntent().getStringExtra("channel_id");
        // A missing host id becomes 0 and is still passed to the factory.
        podcastId = getIntent().getIntExtra("host_user_id", 0);
        podcastIdTag = getIntent().getStringExtra("host_user_id_tag");
        targetPostId = getIntent().getStringExtra("target_live_post_id");
        targetParentCommentId = getIntent().getStringExtra("target_parent_comment_id");
        targetSubCommentId = getIntent().getStringExtra("target_sub_comment_id");
        // binding is the layout's root view, not a generated binding class; the pager and tabs are
        // found on it by id below.
        binding = getLayoutInflater().inflate(R.layout.activity_activate_fans_club, null, false);
        setContentLayout(binding);
        titleBar.setListener(new ActivateFansClubTitleListener(this));
        // The club's view model, shared by both tabs and their sheets.
        viewModel = new ViewModelProvider(this, new ActivateFansClubViewModelFactory(podcastId, podcastIdTag,
                targetPostId, targetParentCommentId, targetSubCommentId)).get(FanClubViewModel.class);

        ViewPager2 pager = binding.findViewById(R.id.viewPager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the community tab and every other position the members tab; a
                // fresh fragment is made each time ViewPager2 asks for one.
                return position == 0 ? new FanClubFragment() : new FansclubMembersFragment();
            }

            @Override
            public int getItemCount() {
                // Must match the cases createFragment handles; a larger count would make each
                // extra page another members tab.
                return 2;
            }
        });
        TabLayout tabs = binding.findViewById(R.id.tabLayout);
        // attach() runs after the pager has its adapter, since the mediator builds one tab per
        // adapter item and sets each up through the given strategy.
        new TabLayoutMediator(tabs, pager, new ListenerDispatcher2(this, 0)).attach();
    }
}
