/*
 * Data-binding class for a live-show statistics screen. It collects 16 view slots from the
 * inflated root, checks and wraps a header layout, and binds an included achievement-goals layout.
 * The stat and summary text views are filled from two LiveData fields on the view model. Changes
 * arrive through onFieldChange or setViewModel, which set bits in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock, moves its LiveData observers onto the current
 * sources, and writes only the views whose bits are set. onVersionChanged, the VersionListener
 * callback, posts TRUE to the view model's detailsRequested; mCallback6 is built with this binding
 * and attached to layoutDetails as its click listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveRoomStatsV2;
import com.wang.avi.AVLoadingIndicatorView;

public final class LiveShowStatsBinding extends AbstractLiveShowStatsBinding implements VersionListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the 16 view slots that mapBindings fills.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includes;
        // The included achievement-goals layout sits inside slot 1 and fills slot 10, from which
        // the constructor takes its binding.
        includes.setIncludes(1, new String[]{"item_live_show_achievement_level_goals"}, new int[]{10}, new int[]{R.layout.item_live_show_achievement_level_goals});
        // Views found by resource id rather than by binding tag. Slot 9 is the header passed to
        // bindHeader; slots 11 to 15 are located but not kept as fields here.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.layout_header, 9);
        viewsWithIds.put(R.id.scroll_view, 11);
        viewsWithIds.put(R.id.tv_income, 12);
        viewsWithIds.put(R.id.tv_podpoints, 13);
        viewsWithIds.put(R.id.tv_livedata, 14);
        viewsWithIds.put(R.id.tv_engagement_label, 15);
    }

    /**
     * Bitmask of pending work: 1 the included binding, 2 the summary LiveData, 4 the stats
     * LiveData, 8 the view model, 16 a full rebind. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slots 6 and 7 show the live-days count and the audience count.
     */
    public final TextView mboundView6;
    public final TextView mboundView7;
    /**
     * Created once with this binding as its first argument; executeBindings attaches it to
     * layoutDetails on a full rebind.
     */
    public final PageSelectClickListener mCallback6;

    public LiveShowStatsBinding(final View root, DataBindingComponent bindingComponent) {
        // Collects the 16 view slots from the layout, using the includes and id tables, before the
        // private constructor casts them.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LiveShowStatsBinding(View root, DataBindingComponent bindingComponent, Object[] object) {
        // The casts fix the layout contract: slot 10 must hold the included binding, slots 1 and 2
        // LinearLayouts, and slots 3, 4, 5 and 8 TextViews. A mismatch fails here with
        // ClassCastException.
        super(bindingComponent, root, (ItemLiveShowAchievementLevelGoalsBinding) object[10], bindHeader(object[9]),
                (LinearLayout) object[1], (LinearLayout) object[2], (TextView) object[8], (TextView) object[4],
                (TextView) object[5], (TextView) object[3]);
        // Registers the included binding as a child, so its lifecycle and rebinds follow this one.
        setContainedBinding(this.achievementLevelGoals);
        // Clearing the tags that mapBindings used to find these views leaves them untagged once
        // bound.
        this.achievementContainer.setTag(null);
        this.layoutDetails.setTag(null);
        ((LinearLayout) object[0]).setTag(null);
        this.mboundView6 = (TextView) object[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) object[7];
        this.mboundView7.setTag(null);
        this.tvEngagementScore.setTag(null);
        this.tvPodpointsCount.setTag(null);
        this.tvLiveShows.setTag(null);
        this.tvSummary.setTag(null);
        this.setRootTag(root);
        this.mCallback6 = new PageSelectClickListener(this, 1, 1);
        // Sets bit 16 and schedules the first bind, so every view is written on the first pass.
        this.invalidateAll();
    }

    // Binds the header layout; fails when one of its required child views is missing.
    private static MultiLayoutBinding bindHeader(Object layoutHeaderTag) {
        // An empty slot 9 yields a null header without checking any children.
        if (layoutHeaderTag == null) {
            return null;
        }
        View headerRoot = (View) layoutHeaderTag;
        // missingId is set before each lookup, so when a lookup returns null the nesting falls
        // through carrying that id. Some children are only checked for presence and are not passed
        // on: clEngagementCount, both Flows, ivLove, ivArrow, llLiveTime, tvEngagementLabel,
        // tvLevel, tvListeners and tvTitle.
        int missingId = R.id.av_live;
        AVLoadingIndicatorView avLive = ViewBindings.findChildViewById(headerRoot, R.id.av_live);
        if (avLive != null) {
            missingId = R.id.cl_engagement_count;
            ConstraintLayout clEngagementCount = ViewBindings.findChildViewById(headerRoot, R.id.cl_engagement_count);
            if (clEngagementCount != null) {
                missingId = R.id.divider_one;
                View divOne = ViewBindings.findChildViewById(headerRoot, R.id.divider_one);
                if (divOne != null) {
                    missingId = R.id.divider_three;
                    View divThree = ViewBindings.findChildViewById(headerRoot, R.id.divider_three);
                    if (divThree != null) {
                        missingId = R.id.divider_two;
                        View divTwo = ViewBindings.findChildViewById(headerRoot, R.id.divider_two);
                        if (divTwo != null) {
                            missingId = R.id.flow_num;
                            Flow flowNum = ViewBindings.findChildViewById(headerRoot, R.id.flow_num);
                            if (flowNum != null) {
                                missingId = R.id.flow_num_name;
                                Flow flowNumName = ViewBindings.findChildViewById(headerRoot, R.id.flow_num_name);
                                if (flowNumName != null) {
                                    missingId = R.id.iv_live_status;
                                    ImageView ivStatus = ViewBindings.findChildViewById(headerRoot, R.id.iv_live_status);
                                    if (ivStatus != null) {
                                        missingId = R.id.iv_logo;
                                        ImageView ivLogo = ViewBindings.findChildViewById(headerRoot, R.id.iv_logo);
                                        if (ivLogo != null) {
                                            missingId = R.id.iv_love_icon;
                                            ImageView ivLove = ViewBindings.findChildViewById(headerRoot, R.id.iv_love_icon);
                                            if (ivLove != null) {
                                                missingId = R.id.iv_more_menu;
                                                ImageView ivMore = ViewBindings.findChildViewById(headerRoot, R.id.iv_more_menu);
                                                if (ivMore != null) {
                                                    missingId = R.id.iv_right_arrow;
                                                    ImageView ivArrow = ViewBindings.findChildViewById(headerRoot, R.id.iv_right_arrow);
                                                    if (ivArrow != null) {
                                                        missingId = R.id.layer_level;
                                                        Layer layerLevel = ViewBindings.findChildViewById(headerRoot, R.id.layer_level);
                                                        if (layerLevel != null) {
                                                            missingId = R.id.layer_live_list;
                                                            Layer layerLiveList = ViewBindings.findChildViewById(headerRoot, R.id.layer_live_list);
                                                            if (layerLiveList != null) {
                                                                missingId = R.id.layer_title;
                                                                Layer layerTitle = ViewBindings.findChildViewById(headerRoot, R.id.layer_title);
                                                                if (layerTitle != null) {
                                                                    missingId = R.id.ll_live_time;
                                                                    LinearLayout llLiveTime = ViewBindings.findChildViewById(headerRoot, R.id.ll_live_time);
                                                                    if (llLiveTime != null) {
                                                                        missingId = R.id.ll_status;
                                                                        LinearLayout llStatus = ViewBindings.findChildViewById(headerRoot, R.id.ll_status);
                                                                        if (llStatus != null) {
                                                                            missingId = R.id.tv_engagement;
                                                                            TextView tvEngagementLabel = ViewBindings.findChildViewById(headerRoot, R.id.tv_engagement);
                                                                            if (tvEngagementLabel != null) {
                                                                                missingId = R.id.tv_engagement_count;
                                                                                TextView tvEngagementCount = ViewBindings.findChildViewById(headerRoot, R.id.tv_engagement_count);
                                                                                if (tvEngagementCount != null) {
                                                                                    missingId = R.id.tv_fan_club;
                                                                                    TextView tvFanClub = ViewBindings.findChildViewById(headerRoot, R.id.tv_fan_club);
                                                                                    if (tvFanClub != null) {
                                                                                        missingId = R.id.tv_go_live;
                                                                                        TextView tvGoLive = ViewBindings.findChildViewById(headerRoot, R.id.tv_go_live);
                                                                                        if (tvGoLive != null) {
                                                                                            missingId = R.id.tv_level;
                                                                                            TextView tvLevel = ViewBindings.findChildViewById(headerRoot, R.id.tv_level);
                                                                                            if (tvLevel != null) {
                                                                                                missingId = R.id.tv_level_num;
                                                                                                TextView tvLevelNum = ViewBindings.findChildViewById(headerRoot, R.id.tv_level_num);
                                                                                                if (tvLevelNum != null) {
                                                                                                    missingId = R.id.tv_listeners;
                                                                                                    TextView tvListeners = ViewBindings.findChildViewById(headerRoot, R.id.tv_listeners);
                                                                                                    if (tvListeners != null) {
                                                                                                        missingId = R.id.tv_listeners_count;
                                                                                                        TextView tvListenersCount = ViewBindings.findChildViewById(headerRoot, R.id.tv_listeners_count);
                                                                                                        if (tvListenersCount != null) {
                                                                                                            missingId = R.id.tv_live_status;
                                                                                                            TextView tvLiveStatus = ViewBindings.findChildViewById(headerRoot, R.id.tv_live_status);
                                                                                                            if (tvLiveStatus != null) {
                                                                                                                missingId = R.id.tv_live_title;
                                                                                                                TextView tvLiveTitle = ViewBindings.findChildViewById(headerRoot, R.id.tv_live_title);
                                                                                                                if (tvLiveTitle != null) {
                                                                                                                    missingId = R.id.tv_title;
                                                                                                                    TextView tvTitle = ViewBindings.findChildViewById(headerRoot, R.id.tv_title);
                                                                                                                    if (tvTitle != null) {
                                                                                                                        missingId = R.id.tv_title_level;
                                                                                                                        TextView tvTitleLevel = ViewBindings.findChildViewById(headerRoot, R.id.tv_title_level);
                                                                                                                        if (tvTitleLevel != null) {
                                                                                                                            missingId = R.id.tv_update_time;
                                                                                                                            TextView tvUpdateTime = ViewBindings.findChildViewById(headerRoot, R.id.tv_update_time);
                                                                                                                            if (tvUpdateTime != null) {
                                                                                                                                // The header root itself must be a ConstraintLayout,
                                                                                                                                // or this cast throws.
                                                                                                                                return new MultiLayoutBinding((ConstraintLayout) headerRoot, avLive, divOne, divThree, divTwo, ivStatus, ivLogo, ivMore, layerLevel, layerLiveList, layerTitle, llStatus, tvEngagementCount, tvFanClub, tvGoLive, tvLevelNum, tvListenersCount, tvLiveStatus, tvLiveTitle, tvTitleLevel, tvUpdateTime);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message names the resource of the first missing
        // child; for example, divider_two is named if divider_one and divider_three exist but it
        // does not.
        ThrowHelper.nullPointer("Missing required view with ID: ".concat(headerRoot.getResources().getResourceName(missingId)));
        throw null;
    }

    /**
     * Marks bit 1 only for field id 0, which data binding sends for a whole-object change; any
     * other field id returns false and causes no rebind.
     */
    private boolean onChangeVcLiveDataForPodLiveResultData(final ItemLiveShowAchievementLevelGoalsBinding binding, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 2 belongs to the summary LiveData observed in local slot 1.
     */
    private boolean onChangeVmUserInfoLiveData(final MutableLiveData<?> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 4 belongs to the stats LiveData observed in local slot 2.
     */
    private boolean onChangeVmUserInfoLiveDataValue(final MutableLiveData<?> mutableLiveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model may be null; every read below then falls back to null text or zero
        // counts.
        LiveStatsHost liveStatsHost = this.viewModel;
        LiveRoomStatsV2 stats = null;
        String liveDaysText = null;
        String engagementText;
        String liveShowsText;
        String podpointsText;
        String audienceText;
        String summaryText;
        // 0x1e covers bits 2, 4, 8 and 16, 0x1a covers 2, 8 and 16, and 0x1c covers 4, 8 and 16. A
        // view-model change or a full rebind therefore refreshes both sources, while a LiveData
        // change refreshes only its own views. Example: flags 4 skips the summary block, leaving
        // summaryText null, and tvSummary is not written later because 0x1a misses as well.
        if ((dirtyFlags & 0x1eL) != 0L) {
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<?> summaryData;
                if (liveStatsHost != null) {
                    summaryData = liveStatsHost.summary;
                } else {
                    summaryData = null;
                }
                // Moves the slot 1 observer onto the current summary LiveData, or drops it when
                // there is none, so later changes come back as onFieldChange with local id 1.
                updateLiveDataRegistration(1, summaryData);
                if (summaryData != null) {
                    summaryText = (String) summaryData.getValue();
                } else {
                    summaryText = null;
                }
            } else {
                summaryText = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<?> statsData;
                if (liveStatsHost != null) {
                    statsData = liveStatsHost.liveStats;
                } else {
                    statsData = null;
                }
                // Same for slot 2 with the stats LiveData; its value is read only after the
                // observer is in place.
                updateLiveDataRegistration(2, statsData);
                if (statsData != null) {
                    stats = (LiveRoomStatsV2) statsData.getValue();
                }
                int podpoints;
                int engagementScore;
                int liveShows;
                int liveDays;
                int audience;
                // With no stats yet every count is 0, so the views show "0" rather than blank
                // text.
                if (stats != null) {
                    podpoints = stats.getPodpoints();
                    engagementScore = stats.getEngagementScore();
                    liveShows = stats.getLiveShows();
                    liveDays = stats.getLiveDays();
                    audience = stats.getAudience();
                } else {
                    podpoints = 0;
                    audience = 0;
                    engagementScore = 0;
                    liveShows = 0;
                    liveDays = 0;
                }
                // String.format uses the default locale, so the digits follow it; 1234 podpoints
                // becomes "1234" with no grouping separators.
                podpointsText = String.format("%d", Integer.valueOf(podpoints));
                engagementText = String.format("%d", Integer.valueOf(engagementScore));
                liveShowsText = String.format("%d", Integer.valueOf(liveShows));
                liveDaysText = String.format("%d", Integer.valueOf(liveDays));
                audienceText = String.format("%d", Integer.valueOf(audience));
            } else {
                audienceText = null;
                podpointsText = null;
                engagementText = null;
                liveShowsText = null;
            }
        } else {
            audienceText = null;
            podpointsText = null;
            engagementText = null;
            liveShowsText = null;
            summaryText = null;
        }
        // The callback never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.layoutDetails.setOnClickListener(this.mCallback6);
        }
        // The writes use the same masks as the reads above, so a text variable left null is never
        // applied to its view.
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, liveDaysText);
            TextViewBindingAdapter.setText(this.mboundView7, audienceText);
            TextViewBindingAdapter.setText(this.tvEngagementScore, engagementText);
            TextViewBindingAdapter.setText(this.tvPodpointsCount, podpointsText);
            TextViewBindingAdapter.setText(this.tvLiveShows, liveShowsText);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.tvSummary, summaryText);
        }
        // The included binding runs on every pass; its own pending state decides whether anything
        // in it changes.
        ViewDataBinding.executeBindingsOn(this.achievementLevelGoals);
    }

    @Override
    public final void onVersionChanged(int version) {
        // The version argument is ignored; when no view model is set, the call does nothing.
        LiveStatsHost lifecycleOwner = this.viewModel;
        if (lifecycleOwner != null) {
            lifecycleOwner.detailsRequested.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then defers to the included binding, so work pending in
            // either one counts.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.achievementLevelGoals.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 16 rather than OR-ing it in is enough, because bit 16 falls inside every
            // mask in executeBindings.
            this.mDirtyFlags = 16L;
        }
        // Cascades the invalidation into the included binding before asking for a rebind.
        this.achievementLevelGoals.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setViewModel(LiveStatsHost viewModel) {
        // Bit 8 makes the next pass re-read both LiveData fields from the new model and move the
        // observers onto them.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // Notifies with the same id that setVariable accepts.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids match the registrations: 0 is the included binding, 1 the summary and 2 the
        // stats; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeVcLiveDataForPodLiveResultData((ItemLiveShowAchievementLevelGoalsBinding) object, fieldId);
            case 1:
                return this.onChangeVmUserInfoLiveData((MutableLiveData<?>) object, fieldId);
            case 2:
                return this.onChangeVmUserInfoLiveDataValue((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.achievementLevelGoals.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variable, Object value) {
        // Only id 27 is handled; other ids return false, so callers know the variable does not
        // belong to this layout.
        if (27 == variable) {
            this.setViewModel((LiveStatsHost) value);
            return true;
        }
        return false;
    }
}
