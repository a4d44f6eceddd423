/*
 * Binds the live stats screen's views to a LiveStatsHost. The constructor looks up every view once
 * and groups the room header and the achievement card into holders. The bound values come from the
 * host's two LiveData: the stats type name and the room stats. Change bits gather in dirtyFlags,
 * and executeBindings clears them, registers both LiveData again and writes every text. The header
 * and achievement views are only looked up here; executeBindings writes none of them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveRoomStatsV2;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Data binding of activity_live_stats_v2 for LiveStatsActivityV2: the room header, the stats type
 * selector with the room's stats for that type, and the achievement card. The type name and the
 * counts follow the view model's LiveData; a tap on the type selector asks for the type menu.
 */
public class LiveStatsBinding extends ViewDataBinding {
    /** The header of the host's live room. */
    public static final class Header {
        public final ImageView logo;
        public final TextView title;
        public final AVLoadingIndicatorView liveIndicator;
        public final LinearLayout statusLayout;
        public final TextView statusLabel;
        public final ImageView dateIcon;
        public final TextView dateLabel;
        public final TextView listenerCount;
        public final TextView loveCount;
        public final TextView hostLevel;
        public final TextView levelTitle;
        public final View hostLevelEntry;
        public final View fanClubEntry;
        public final View achievementEntry;
        public final Layer listenerLayer;
        public final Layer loveLayer;
        public final Layer levelLayer;

        /**
         * Each view is looked up under the binding's root, so an id missing from the inflated
         * layout leaves its field null.
         */
        Header(View root) {
            logo = root.findViewById(R.id.iv_logo);
            title = root.findViewById(R.id.tv_live_title);
            liveIndicator = root.findViewById(R.id.av_live);
            statusLayout = root.findViewById(R.id.ll_status);
            statusLabel = root.findViewById(R.id.tv_live_status);
            dateIcon = root.findViewById(R.id.iv_live_status);
            dateLabel = root.findViewById(R.id.tv_update_time);
            listenerCount = root.findViewById(R.id.tv_listeners_count);
            loveCount = root.findViewById(R.id.tv_love_count);
            hostLevel = root.findViewById(R.id.tv_level_num);
            levelTitle = root.findViewById(R.id.tv_title_level);
            hostLevelEntry = root.findViewById(R.id.tv_level);
            fanClubEntry = root.findViewById(R.id.tv_fan_club);
            achievementEntry = root.findViewById(R.id.tv_achievement);
            listenerLayer = root.findViewById(R.id.layer_live_list);
            loveLayer = root.findViewById(R.id.layer_love);
            levelLayer = root.findViewById(R.id.layer_level);
        }
    }

    /** The achievement card: live hours and listeners toward their next goals. */
    public static final class Achievement {
        public final View root;
        public final TextView liveHoursText;
        public final ProgressBar liveHoursProgress;
        public final TextView listenersText;
        public final ProgressBar listenersProgress;

        /**
         * Looks up the card and its texts and bars from the same root as the rest of the screen.
         */
        Achievement(View parent) {
            root = parent.findViewById(R.id.ll_achievement);
            liveHoursText = parent.findViewById(R.id.tv_live_hours);
            liveHoursProgress = parent.findViewById(R.id.pb_live_hours);
            listenersText = parent.findViewById(R.id.tv_listeners_goal);
            listenersProgress = parent.findViewById(R.id.pb_listeners_goal);
        }
    }

    public final View rootView;
    public final Header header;
    public final Achievement achievement;
    public final View statsTypeLayout;
    public final TextView statsTypeText;
    public final TextView podpointsText;
    public final TextView liveDaysText;
    public final TextView liveShowsText;
    public final TextView audienceText;
    public final TextView engagementText;

    @Nullable
    private LiveStatsHost viewModel;
    /**
     * Bit 0 is the type name LiveData, bit 1 the stats LiveData and bit 2 the view model. Starting
     * at -1 sets every bit, so the binding counts as pending until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public LiveStatsBinding(View root) {
        // No binding component is passed. The count of 2 local observed fields matches
        // registration ids 0 and 1 used in executeBindings.
        super(null, root, 2);
        this.rootView = root;
        this.header = new Header(root);
        this.achievement = new Achievement(root);
        this.statsTypeLayout = root.findViewById(R.id.ll_stats_type);
        this.statsTypeText = root.findViewById(R.id.tv_stats_type);
        this.podpointsText = root.findViewById(R.id.tv_podpoints_count);
        this.liveDaysText = root.findViewById(R.id.tv_live_days);
        this.liveShowsText = root.findViewById(R.id.tv_live_shows);
        this.audienceText = root.findViewById(R.id.tv_audience);
        this.engagementText = root.findViewById(R.id.tv_engagement_count);
        // Clears the root's tag before setRootTag stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        // The listener reads viewModel at tap time, so a model set after construction is used.
        // With no model, a tap does nothing.
        statsTypeLayout.setOnClickListener(v -> {
            LiveStatsHost model = viewModel;
            if (model != null) {
                model.detailsRequested.setValue(Boolean.TRUE);
            }
        });
        // Marks the view model bit and schedules the first bind.
        invalidateAll();
    }

    public static LiveStatsBinding inflate(LayoutInflater inflater) {
        return new LiveStatsBinding(inflater.inflate(R.layout.activity_live_stats_v2, null, false));
    }

    @Nullable
    public LiveStatsHost getViewModel() {
        return viewModel;
    }

    /**
     * The model is stored before the bit is set, so the scheduled pass reads the new model and
     * moves both LiveData registrations to it.
     */
    public void setViewModel(@Nullable LiveStatsHost viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so the view model can only be given through
        // setViewModel.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with the view model bit alone. executeBindings rewrites every view
        // anyway, so the dropped bits lose nothing.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 or 1, giving bit 0x1 or 0x2. Returning true lets the framework
        // schedule a rebind.
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing before the values are read means a LiveData change during this pass sets its
        // bit again and gets its own pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        LiveStatsHost model = viewModel;
        MutableLiveData<String> typeName = model != null ? (MutableLiveData) model.statsTypeName : null;
        MutableLiveData<LiveRoomStatsV2> statsData = model != null ? (MutableLiveData) model.liveStats : null;
        // Ids 0 and 1 match the count given to the superclass. A null LiveData drops the earlier
        // registration, e.g. after the model is set to null.
        updateLiveDataRegistration(0, typeName);
        updateLiveDataRegistration(1, statsData);
        TextViewBindingAdapter.setText(statsTypeText, typeName != null ? typeName.getValue() : null);
        LiveRoomStatsV2 stats = statsData != null ? statsData.getValue() : null;
        // With no stats, each count reads "0". When the stats arrive, bit 1 is set and the next
        // pass writes the real numbers.
        TextViewBindingAdapter.setText(podpointsText, String.valueOf(stats != null ? stats.getPodpoints() : 0));
        TextViewBindingAdapter.setText(liveDaysText, String.valueOf(stats != null ? stats.getLiveDays() : 0));
        TextViewBindingAdapter.setText(liveShowsText, String.valueOf(stats != null ? stats.getLiveShows() : 0));
        TextViewBindingAdapter.setText(audienceText, String.valueOf(stats != null ? stats.getAudience() : 0));
        TextViewBindingAdapter.setText(engagementText, String.valueOf(stats != null ? stats.getEngagementScore() : 0));
    }
}
