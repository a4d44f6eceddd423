/*
 * Runs one of several reactions on LiveStatsActivityV2, picked by the kind fixed at construction,
 * for a value passed in as a Kotlin Function1 argument. Kind 0 loads stats for a type, 1 toggles
 * the circle loader, 2 toasts a message, 3 opens the stats-type popup, 4 fills the header from a
 * user profile, and any other kind fills the achievement card. Kind 4 stores the room, channel id
 * and host level on the activity; kind 0 later reads that channel id. Kind 4 also seeds the view
 * model with the first stats type. Most branches read activity.binding or vm and throw if that
 * property is still unset, so these callbacks must run only after the activity has created the
 * properties they use.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveAchievementLevelGoalsResult;
import com.elrinix.app.podcast.model.LiveRoomPreview;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.LiveRoom;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveStatsActivityV2;
import com.wang.avi.AVLoadingIndicatorView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.Arrays;

public final class LiveStatsCallback implements Function1<Object, Unit> {
    /**
     * Picks the branch in invoke. Values other than 0 to 4 all take the achievement branch.
     */
    public final int kind;
    public final LiveStatsActivityV2 activity;

    public LiveStatsCallback(LiveStatsActivityV2 liveStatsActivityV2, int i) {
        this.kind = i;
        this.activity = liveStatsActivityV2;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Always returns Unit.INSTANCE. The type expected for obj depends on the kind; a value of
        // another type throws ClassCastException at the cast.
        int i = this.kind;
        LiveStatsActivityV2 liveStatsActivityV2 = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                String type = (String) obj;
                // pendingTitle is the channel id stored by kind 4. Until kind 4 has run it is
                // null, and the checks below turn the request into an invalid-parameter toast.
                Logger4.d("live stats activity stats type = " + type + ", channel id = " + liveStatsActivityV2.pendingTitle);
                if (!TextUtils.isEmpty(type)) {
                    String str = liveStatsActivityV2.pendingTitle;
                    if (!TextUtils.isEmpty(str)) {
                        LiveStatsHost liveStatsHost = liveStatsActivityV2.vm;
                        if (liveStatsHost != null) {
                            // The empty-string fallback cannot apply here because the emptiness
                            // check just passed. It only gives loadStats a non-null argument.
                            String str2 = str == null ? "" : str;
                            type.getClass();
                            liveStatsHost.loadStats(str2, type);
                            return unit;
                        }
                        // Reached only while vm is unset. Kotlin's lateinit error is thrown here,
                        // so the following throw null never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                }
                // Reached when either the stats type or the stored channel id is null or empty.
                AppUtils2.showToast(liveStatsActivityV2, Toast.LENGTH_SHORT, liveStatsActivityV2.getString(R.string.invalid_param));
                return unit;
            case 1:
                int i1 = LiveStatsActivityV2.DEFAULT_VALUE;
                // Intrinsics.areEqual is null-safe, so a null value counts as not TRUE and hides
                // the loader.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    liveStatsActivityV2.showCircleLoading();
                } else {
                    liveStatsActivityV2.hideCircleLoading();
                }
                return unit;
            case 2:
                String str3 = (String) obj;
                int i2 = LiveStatsActivityV2.DEFAULT_VALUE;
                // A null message shows nothing. Any non-null string, including an empty one, is
                // passed to showToast.
                if (str3 != null) {
                    AppUtils2.showToast(liveStatsActivityV2, Toast.LENGTH_SHORT, str3);
                }
                return unit;
            case 3:
                int i6 = LiveStatsActivityV2.DEFAULT_VALUE;
                // Only TRUE opens a menu. FALSE or null does nothing, and nothing here closes a
                // menu already open; each TRUE builds a new one.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    Logger4.d("==showPopupMenu==");
                    LiveStatsBinding binding1 = liveStatsActivityV2.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The third argument is the popup's gravity; 80 is Android's Gravity.BOTTOM
                    // value.
                    PopupMenu popupMenu = new PopupMenu(liveStatsActivityV2, binding1.statsTypeLayout, 80);
                    Menu menu = popupMenu.getMenu();
                    menu.getClass();
                    Object value = liveStatsActivityV2.lazyFirst.getValue();
                    value.getClass();
                    // The item count comes from lazyFirst but the titles come from lazySecond.
                    // lazySecond must therefore have at least as many entries, or indexing throws
                    // ArrayIndexOutOfBoundsException.
                    int length = ((String[]) value).length;
                    for (int i3 = 0; i3 < length; i3++) {
                        Object value2 = liveStatsActivityV2.lazySecond.getValue();
                        value2.getClass();
                        // Each item's id and order both equal its index, so the id of a clicked
                        // item is its position in both arrays.
                        menu.add(0, i3, i3, ((String[]) value2)[i3]);
                    }
                    popupMenu.setOnMenuItemClickListener(new LiveStatsMenuListener(liveStatsActivityV2, 0));
                    popupMenu.show();
                }
                return unit;
            case 4:
                UserProfileInfo userProfileInfo = (UserProfileInfo) obj;
                int i4 = LiveStatsActivityV2.DEFAULT_VALUE;
                // A null profile is treated as bad input: the user gets a toast, the screen
                // finishes, and no stored state is changed.
                if (userProfileInfo == null) {
                    AppUtils2.showToast(liveStatsActivityV2, Toast.LENGTH_SHORT, liveStatsActivityV2.getString(R.string.invalid_param));
                    liveStatsActivityV2.finish();
                    return unit;
                }
                // The room is stored even when it is null. pendingTitle becomes the room's channel
                // id and pendingCount the profile's engagement score level; each is null when its
                // source is null.
                liveStatsActivityV2.liveRoom = userProfileInfo.getLiveRoom();
                LiveRoomPreview liveRoom = userProfileInfo.getLiveRoom();
                liveStatsActivityV2.pendingTitle = liveRoom != null ? liveRoom.getChannelId() : null;
                UserProfile user_profile = userProfileInfo.getUser_profile();
                liveStatsActivityV2.pendingCount = user_profile != null ? Integer.valueOf(user_profile.getEngagementScoreLevel()) : null;
                // The header is filled only when both a channel id and a room are present.
                // Otherwise the branch at the end shows the empty view instead.
                if (liveStatsActivityV2.pendingTitle != null && liveStatsActivityV2.liveRoom != null) {
                    // The date icon defaults to the history icon. Only the finished status swaps
                    // it, and an unmatched status sets it to null, which skips setImageResource
                    // and leaves the old icon.
                    Integer dateIcon = R.mipmap.history_icon;
                    LiveRoomPreview liveRoomPreview = liveStatsActivityV2.liveRoom;
                    String logo = liveRoomPreview != null ? liveRoomPreview.getLogo() : null;
                    LiveStatsBinding binding2 = liveStatsActivityV2.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageLoader2.loadImage(liveStatsActivityV2, logo, binding2.header.logo);
                    LiveStatsBinding binding3 = liveStatsActivityV2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = binding3.header.title;
                    LiveRoomPreview liveRoomPreview2 = liveStatsActivityV2.liveRoom;
                    textView.setText(liveRoomPreview2 != null ? liveRoomPreview2.getTitle() : null);
                    LiveRoomPreview liveRoomPreview3 = liveStatsActivityV2.liveRoom;
                    // With no room, or a start time of 0 or less, the whole status block is
                    // skipped. The status label, icon, background and date then keep whatever the
                    // layout or an earlier call set.
                    long startTime = liveRoomPreview3 != null ? liveRoomPreview3.getStartTime() : 0L;
                    if (startTime > 0) {
                        LiveRoomPreview liveRoomPreview4 = liveStatsActivityV2.liveRoom;
                        String status = liveRoomPreview4 != null ? liveRoomPreview4.getStatus() : null;
                        Integer statusText;
                        Integer statusBackground;
                        String dateText;
                        // pick label, date icon, background and date text for the room's status
                        resolveStatus:
                        {
                            if (status != null) {
                                // Matching first compares the string's hash and then confirms with
                                // equals, so a hash collision cannot choose the wrong branch. A
                                // null or unmatched status falls through to the nulls below.
                                int hashCode = status.hashCode();
                                if (hashCode != -697920873) {
                                    if (hashCode != -673660814) {
                                        if (hashCode == 3322092 && status.equals("live")) {
                                            statusText = R.string.live_stats_live_room_status_live;
                                            statusBackground = R.drawable.live_audio_live_bg;
                                            LiveStatsBinding binding4 = liveStatsActivityV2.binding;
                                            if (binding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Only the live branch changes liveIndicator, and no
                                            // branch here hides it again.
                                            binding4.header.liveIndicator.setVisibility(View.VISIBLE);
                                            // Live and finished rooms format the date with
                                            // formatDateYear. Scheduled rooms use
                                            // formatMonthDayTime. Each gets the raw startTime.
                                            dateText = AppUtils2.formatDateYear(startTime);
                                            break resolveStatus;
                                        }
                                    } else if (status.equals("finished")) {
                                        statusText = R.string.live_stats_live_room_status_finished;
                                        dateIcon = R.mipmap.publish_date_icon;
                                        statusBackground = R.drawable.live_audio_finished_bg;
                                        dateText = AppUtils2.formatDateYear(startTime);
                                        break resolveStatus;
                                    }
                                } else if (status.equals("schedule")) {
                                    statusText = R.string.live_stats_live_room_status_schedule;
                                    statusBackground = R.drawable.live_audio_schedule_bg;
                                    dateText = AppUtils2.formatMonthDayTime(startTime);
                                    break resolveStatus;
                                }
                            }
                            // For an unmatched status, all three setters below are skipped, but
                            // dateLabel still receives null text, which a TextView shows as empty.
                            dateIcon = null;
                            statusText = null;
                            statusBackground = null;
                            dateText = null;
                        }
                        if (statusText != null) {
                            int intValue = statusText.intValue();
                            LiveStatsBinding binding5 = liveStatsActivityV2.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding5.header.statusLabel.setText(intValue);
                        }
                        if (dateIcon != null) {
                            int intValue2 = dateIcon.intValue();
                            LiveStatsBinding binding6 = liveStatsActivityV2.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding6.header.dateIcon.setImageResource(intValue2);
                        }
                        if (statusBackground != null) {
                            int intValue3 = statusBackground.intValue();
                            LiveStatsBinding binding7 = liveStatsActivityV2.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding7.header.statusLayout.setBackgroundResource(intValue3);
                        }
                        LiveStatsBinding binding8 = liveStatsActivityV2.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding8.header.dateLabel.setText(dateText);
                    }
                    LiveStatsBinding binding9 = liveStatsActivityV2.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = binding9.header.listenerCount;
                    LiveRoomPreview liveRoomPreview5 = liveStatsActivityV2.liveRoom;
                    // Both counts go through formatCountK. Without a room, the listener count
                    // shows formatCountK(0).
                    textView2.setText(liveRoomPreview5 != null ? AppUtils2.formatCountK(liveRoomPreview5.getTotalUserCount()) : AppUtils2.formatCountK(0));
                    LiveStatsBinding binding10 = liveStatsActivityV2.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView3 = binding10.header.loveCount;
                    LiveRoom liveRoom2 = liveStatsActivityV2.liveRoom;
                    // getTotalLove is narrowed from long to int before formatting, so values
                    // beyond the int range wrap; for example, 2147483648 becomes -2147483648.
                    textView3.setText(AppUtils2.formatCountK((int) (liveRoom2 != null ? liveRoom2.getTotalLove() : 0L)));
                    Integer num = liveStatsActivityV2.pendingCount;
                    // Negative levels become 0, for example -3 becomes 0 while 7 stays 7. A null
                    // pendingCount passes the test as 0 but is still passed on as null to the
                    // format string.
                    Integer hostLevel = (num != null ? num.intValue() : 0) >= 0 ? liveStatsActivityV2.pendingCount : Integer.valueOf(0);
                    LiveStatsBinding binding11 = liveStatsActivityV2.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding11.header.hostLevel.setText(liveStatsActivityV2.getString(R.string.host_level_format, hostLevel));
                    LiveStatsBinding binding12 = liveStatsActivityV2.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView4 = binding12.header.levelTitle;
                    LiveRoomPreview liveRoomPreview6 = liveStatsActivityV2.liveRoom;
                    Integer hostLevelTitle = liveRoomPreview6 != null ? liveRoomPreview6.getHostLevelTitle() : null;
                    // A hostLevelTitle of 10 maps to gold, 5 maps to silver, and null or any other
                    // value maps to none.
                    textView4.setText((hostLevelTitle != null && hostLevelTitle.intValue() == 10) ? R.string.live_title_level_gold : (hostLevelTitle != null && hostLevelTitle.intValue() == 5) ? R.string.live_title_level_silver : R.string.live_title_level_none);
                    LiveStatsBinding binding13 = liveStatsActivityV2.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The header entries get LiveStatsClickListener kinds 1 to 6, the achievement
                    // card gets kind 0, and the empty view gets kinds 7 and 8. Each kind selects
                    // its action inside that listener.
                    binding13.header.hostLevelEntry.setOnClickListener(new LiveStatsClickListener(liveStatsActivityV2, 1));
                    LiveStatsBinding binding14 = liveStatsActivityV2.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding14.header.fanClubEntry.setOnClickListener(new LiveStatsClickListener(liveStatsActivityV2, 2));
                    LiveStatsBinding binding15 = liveStatsActivityV2.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding15.header.achievementEntry.setOnClickListener(new LiveStatsClickListener(liveStatsActivityV2, 3));
                    LiveStatsBinding binding16 = liveStatsActivityV2.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding16.header.listenerLayer.setOnClickListener(new LiveStatsClickListener(liveStatsActivityV2, 4));
                    LiveStatsBinding binding17 = liveStatsActivityV2.binding;
                    if (binding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding17.header.loveLayer.setOnClickListener(new LiveStatsClickListener(liveStatsActivityV2, 5));
                    LiveStatsBinding binding18 = liveStatsActivityV2.binding;
                    if (binding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding18.header.levelLayer.setOnClickListener(new LiveStatsClickListener(liveStatsActivityV2, 6));
                    // one-time feature guide pointing at the fan club entry
                    Builder guide = NewbieGuide.with(liveStatsActivityV2);
                    // The guide is rebuilt and shown on every successful kind-4 call.
                    // alwaysShow(false) together with the label leaves it to NewbieGuide to skip
                    // repeats, so changing the label makes it count as a new guide.
                    guide.alwaysShow(false);
                    guide.setLabel("new_feature_guide_fan_club");
                    GuidePage highlight = GuidePage.newInstance();
                    LiveStatsBinding binding19 = liveStatsActivityV2.binding;
                    if (binding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    highlight.addHighLight(binding19.header.fanClubEntry, HighLight.Shape.ROUND_RECTANGLE, new RelativeGuide(R.layout.new_feature_guide_fan_club, 3, 0));
                    guide.addGuidePage(highlight);
                    guide.show();
                    LiveStatsHost liveStatsHost2 = liveStatsActivityV2.vm;
                    if (liveStatsHost2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    // Seeds the view model with the first stats type and its display name, taken
                    // from index 0 of lazyFirst and lazySecond; an empty array throws here.
                    // LiveData's setValue must run on the main thread.
                    MutableLiveData mutableLiveData = liveStatsHost2.statsType;
                    Object value3 = liveStatsActivityV2.lazyFirst.getValue();
                    value3.getClass();
                    mutableLiveData.setValue(((String[]) value3)[0]);
                    LiveStatsHost liveStatsHost3 = liveStatsActivityV2.vm;
                    if (liveStatsHost3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    MutableLiveData mutableLiveData2 = liveStatsHost3.statsTypeName;
                    Object value4 = liveStatsActivityV2.lazySecond.getValue();
                    value4.getClass();
                    mutableLiveData2.setValue(((String[]) value4)[0]);
                    LiveStatsHost liveStatsHost4 = liveStatsActivityV2.vm;
                    if (liveStatsHost4 != null) {
                        // Launches SuspendTaskLambda, bound to the view model, in viewModelScope.
                        // The call returns without waiting, and the scope cancels the work when
                        // the view model is cleared.
                        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(liveStatsHost4), null, null, (kotlin.jvm.functions.Function2) new SuspendTaskLambda(17, liveStatsHost4, 0), 3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                } else {
                    // Without a channel id or a room, none of the header, guide or seeding work
                    // runs; the empty state with its two actions takes over.
                    liveStatsActivityV2.showEmptyView(R.mipmap.icon_empty_live, R.string.live_stats_empty_text, R.string.start_your_live_show, R.string.empty_text_learn_more, new LiveStatsClickListener(liveStatsActivityV2, 7), new LiveStatsClickListener(liveStatsActivityV2, 8));
                }
                return unit;
            default:
                // Handles every kind outside 0 to 4 and expects a LiveAchievementLevelGoalsResult.
                // A null result, or one that carries an error, leaves the achievement card
                // untouched.
                LiveAchievementLevelGoalsResult liveAchievementLevelGoalsResult = (LiveAchievementLevelGoalsResult) obj;
                int i13 = LiveStatsActivityV2.DEFAULT_VALUE;
                if (liveAchievementLevelGoalsResult != null && liveAchievementLevelGoalsResult.getError() == null) {
                    Integer liveHours = liveAchievementLevelGoalsResult.getLiveHours();
                    // Missing numbers count as 0. A result with all four values null therefore
                    // passes both checks below and shows 0 of 0 with a bar whose max is 0.
                    int liveHoursValue = liveHours != null ? liveHours.intValue() : 0;
                    Integer liveHoursNextGoal = liveAchievementLevelGoalsResult.getLiveHoursNextGoal();
                    int liveHoursGoal = liveHoursNextGoal != null ? liveHoursNextGoal.intValue() : 0;
                    Integer listeners = liveAchievementLevelGoalsResult.getListeners();
                    int listenersValue = listeners != null ? listeners.intValue() : 0;
                    Integer listenersNextGoal = liveAchievementLevelGoalsResult.getListenersNextGoal();
                    int listenersGoal = listenersNextGoal != null ? listenersNextGoal.intValue() : 0;
                    // A metric already past its goal is skipped and keeps its old text and
                    // progress. For example, 12 hours against a goal of 10 is skipped, while 7 of
                    // 10 fills the format with 7 and 10 and sets max 10 and progress 7.
                    if (liveHoursValue <= liveHoursGoal) {
                        LiveStatsBinding binding20 = liveStatsActivityV2.binding;
                        if (binding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView5 = binding20.achievement.liveHoursText;
                        String string = liveStatsActivityV2.getString(R.string.live_show_item_achievement_format_percent);
                        string.getClass();
                        // String.format uses the default locale. Arrays.copyOf only passes the two
                        // values on as the varargs array.
                        textView5.setText(String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(liveHoursValue), Integer.valueOf(liveHoursGoal)}, 2)));
                        LiveStatsBinding binding21 = liveStatsActivityV2.binding;
                        if (binding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding21.achievement.liveHoursProgress.setMax(liveHoursGoal);
                        LiveStatsBinding binding22 = liveStatsActivityV2.binding;
                        if (binding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding22.achievement.liveHoursProgress.setProgress(liveHoursValue);
                    }
                    if (listenersValue <= listenersGoal) {
                        LiveStatsBinding binding23 = liveStatsActivityV2.binding;
                        if (binding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView6 = binding23.achievement.listenersText;
                        String string2 = liveStatsActivityV2.getString(R.string.live_show_item_achievement_format_percent);
                        string2.getClass();
                        textView6.setText(String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(listenersValue), Integer.valueOf(listenersGoal)}, 2)));
                        LiveStatsBinding binding24 = liveStatsActivityV2.binding;
                        if (binding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding24.achievement.listenersProgress.setMax(listenersGoal);
                        LiveStatsBinding binding25 = liveStatsActivityV2.binding;
                        if (binding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding25.achievement.listenersProgress.setProgress(listenersValue);
                    }
                    LiveStatsBinding binding26 = liveStatsActivityV2.binding;
                    if (binding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The card's click is wired whenever the result has no error, even when both
                    // metrics were skipped.
                    binding26.achievement.root.setOnClickListener(new LiveStatsClickListener(liveStatsActivityV2, 0));
                }
                return unit;
        }
    }
}
