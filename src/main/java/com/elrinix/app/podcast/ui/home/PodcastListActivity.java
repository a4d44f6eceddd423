/*
 * Lists the user's own podcasts. onCreate shows the podcasts of the cached profile at once, then
 * loadProfile requests a fresh profile with a DispatchingApiCallback of kind 12 and shows a
 * loading indicator that updateList dismisses. Each row binds its title and logo and wires its
 * stats and menu buttons; tapping a row opens the podcast page. Any result from the edit launcher
 * reloads the profile.
 */
package com.elrinix.app.podcast.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;

import rx.Subscription;
import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActivityIntentContract;
import unnamed.BaseActivity;
import unnamed.DispatchingApiCallback;
import unnamed.ImageLoader2;
import unnamed.PodcastStatsLauncher;
import unnamed.PreferenceHelper;
import unnamed.UserProfileCache;

/**
 * The user's own podcasts (from the user's profile, DispatchingApiCallback 12): a row opens the
 * podcast page; its menu edits the podcast (NewPdcActivity through mEditPodcastLauncher) or opens
 * it (ActionDispatcher); its stats button opens the podcast's stats page (PodcastStatsLauncher);
 * the record button starts a new episode for the first podcast (ActionClickListener 19).
 */
public class PodcastListActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1308;

    public UserProfileInfo profileInfo;
    /**
     * Taken from the cached profile; updateList copies it into the adapter rather than handing it
     * over.
     */
    public ArrayList podcasts;
    public ActivityResultLauncher<Object> mEditPodcastLauncher;

    private final UserProfileCache userProfileCache = new UserProfileCache();
    /**
     * The profile request in flight; cancelled before the next request and in onDestroy.
     */
    private Subscription request;
    private BaseQuickAdapter<Podcast, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_podcast_list);
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.my_podcasts);
        titleBar.setListener(TitleBar.simpleListener(this, true));
        // Any result, including a cancelled edit, reloads the profile.
        mEditPodcastLauncher = registerForActivityResult(new ActivityIntentContract(1), result -> loadProfile());

        adapter = new BaseQuickAdapter<Podcast, BaseViewHolder>(R.layout.my_podcast_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, Podcast item) {
                helper.setText(R.id.tv_podcast_title, item.getTitle());
                ImageLoader2.loadImage(PodcastListActivity.this, item.getLogo(), (ImageView) helper.getView(R.id.iv_pdc_logo));
                // The position is read when the row is bound and passed unchanged to the stats
                // launcher.
                int position = helper.getBindingAdapterPosition();
                helper.getView(R.id.tv_podcast_stats).setOnClickListener(v -> new PodcastStatsLauncher(PodcastListActivity.this, position, 1).invoke());
                helper.getView(R.id.iv_more_menu).setOnClickListener(v -> showMenu(v, item));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Podcast podcast = adapter.getItem(position);
            // When getItem gives null for the tapped position, the tap is ignored.
            if (podcast != null) {
                PreferenceHelper.startPodcastActivity(this, podcast.getId(), podcast.getIdTag());
            }
        });
        RecyclerView list = findViewById(R.id.rv_my_podcasts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_record).setOnClickListener(new ActionClickListener(this, 19));

        profileInfo = UserProfileCache.getUserProfile();
        // A profile list of any type but ArrayList, or no cached profile, leaves podcasts null,
        // which updateList shows as an empty list.
        podcasts = profileInfo != null && profileInfo.getPodcasts() instanceof ArrayList ? (ArrayList) profileInfo.getPodcasts() : null;
        updateList();
        loadProfile();
    }

    private void loadProfile() {
        // Cancelling the older request keeps its callback from arriving after the newer one.
        if (request != null) {
            request.unsubscribe();
        }
        showLoading(R.string.loading);
        request = userProfileCache.observeProfile(new DispatchingApiCallback(this, 12));
    }

    /** Item 0 edits, item 1 opens the podcast. */
    private void showMenu(View anchor, Podcast podcast) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.getMenu().add(0, 0, 0, R.string.edit);
        menu.getMenu().add(0, 1, 1, R.string.open);
        // One ActionDispatcher handles both menu items for this podcast, told apart by item id.
        menu.setOnMenuItemClickListener(new ActionDispatcher(0, this, podcast));
        menu.show();
    }

    public void updateList() {
        dismissLoadingDialog();
        // A copy, so the adapter never holds the activity's own list; this also dismisses the
        // loading indicator that loadProfile shows.
        adapter.setNewData(podcasts == null ? new ArrayList<>() : new ArrayList<Podcast>(podcasts));
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.unsubscribe();
        }
        super.onDestroy();
    }
}
