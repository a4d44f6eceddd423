package com.elrinix.app.podcast.ui.listeninglevel;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.widget.TitleBar;

import rx.Subscription;
import unnamed.BaseActivity;
import unnamed.DispatchingApiCallback;
import unnamed.ListeningLevelBinding;
import unnamed.TaskCallback;
import unnamed.TokenStorage;
import unnamed.UserProfileCache;

/**
 * The listening level: hours listened and hours saved (intelligent skipping), and the five levels
 * by hours listened (under 25 newbie, 100 novice, 250 professional, 500 scholar, then master).
 * Time saved on this device since the last upload is sent first (users/saveLength).
 */
public class ListeningLevelActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public ListeningLevelBinding binding;
    public UserProfileInfo profileInfo;
    public final UserProfileCache userProfileCache = new UserProfileCache();
    private Subscription request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_listening_level, null, false,
                DataBindingUtil.getDefaultComponent());
        addContentView(binding.getRoot());
        titleBar.init(R.drawable.back_btn_bg, R.drawable.share_icon_bg, R.string.listening_level);
        titleBar.setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
            }

            /** The share control: the level's share card over the screen (back closes it). */
            @Override
            public void onRightBtnClick(View v) {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ListeningShareFragment())
                        .addToBackStack(null).commit();
            }
        });
        profileInfo = UserProfileCache.getUserProfile();
        refreshLevel();
        showLoading(R.string.loading);
        request = userProfileCache.observeProfile(new DispatchingApiCallback(this, 6));
        long saved = TokenStorage.getLong2(this, "stats_saved_time_length", 0L);
        if (saved > 0) {
            int seconds = (int) saved;
            new Thread(() -> new TaskCallback(this, seconds, 1).callForResult(seconds), "saved-time").start();
        }
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.unsubscribe();
        }
        super.onDestroy();
    }

    /** The profile has been (re)loaded; nothing to stop here besides the loading dialog. */
    public void setRefreshing(boolean refreshing) {
    }

    /** Shows the hours and minutes of the loaded profile; the binding picks the level from the hours. */
    public void refreshLevel() {
        UserProfile profile = profileInfo == null ? null : profileInfo.getUser_profile();
        long listened = profile == null ? 0 : profile.getTotalListenLength();
        long saved = profile == null ? 0 : profile.getTotalSaveLength();
        binding.setListenHours(new ObservableInt((int) (listened / 3600)));
        binding.setListenMinutes(new ObservableInt((int) (listened % 3600 / 60)));
        binding.setSavedHours(new ObservableInt((int) (saved / 3600)));
        binding.setSavedMinutes(new ObservableInt((int) (saved % 3600 / 60)));
        binding.executePendingBindings();
    }
}
