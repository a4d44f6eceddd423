/*
 * Packs several unrelated one-argument callbacks into one Function1, choosing the body by caseId
 * and reading its inputs from three Object slots whose types depend on the case. Each constructor
 * fills the slots in its own order, so the constructor used must match what the case expects: the
 * String, ConcatSource, String constructor fixes case 2, and the ViewModel constructor puts the
 * ViewModel in third. invoke casts its argument and the slots, runs the case, and returns Unit for
 * callbacks or the loaded object; an unmatched caseId returns null. Every throwable, checked ones
 * included, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.fanclub.GlobalFanClubPostsActivity;

import com.android.billingclient.api.ProductDetails;

import java.io.IOException;
import java.util.HashMap;

public final class MultiCaseFunction implements Function1 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiCaseFunction(String first, ConcatSource third, String second) {
        this.caseId = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General form: the caller supplies caseId and all three slots in first, second, third order.
     */
    public MultiCaseFunction(Object obj, Object obj2, int i, Object obj3) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public MultiCaseFunction(ViewModel viewModel, String first, String second, int caseId) {
        this.caseId = caseId;
        this.third = viewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.caseId) {
                // The argument is a product id; first holds the monthly plan state and third the
                // yearly one.
                case 1: {
                    State state = (State) this.first;
                    SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.second;
                    MutableLiveData mutableLiveData = subscriptionViewModel.productDetailsLiveData;
                    State state2 = (State) this.third;
                    String skuId = (String) obj;
                    ProductDetails subscriptionPlan = (ProductDetails) state.getValue();
                    // A null plan compares as a null id, so it matches only a null argument; when
                    // neither plan matches, productDetailsLiveData is left unchanged.
                    if (Intrinsics.areEqual(skuId, subscriptionPlan != null ? subscriptionPlan.getProductId() : null)) {
                        // setValue must run on the main thread, as LiveData requires.
                        mutableLiveData.setValue(subscriptionViewModel.monthlyPremiumDetails.getValue());
                    } else {
                        ProductDetails subscriptionPlan2 = (ProductDetails) state2.getValue();
                        if (Intrinsics.areEqual(skuId, subscriptionPlan2 != null ? subscriptionPlan2.getProductId() : null)) {
                            mutableLiveData.setValue(subscriptionViewModel.yearlyPremiumDetails.getValue());
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    String podcastId = (String) this.first;
                    ConcatSource concatSource = (ConcatSource) this.third;
                    String str = (String) this.second;
                    Integer page = (Integer) obj;
                    Podcast podcast = null;
                    try {
                        // The loader may throw DbException without declaring it
                        if (false) {
                            // The dead throw makes catching the checked DbException legal Java,
                            // since the try body must be able to throw it.
                            throw (DbException) null;
                        }
                        podcast = DatabaseManager.findPodcast(podcastId);
                    } catch (DbException e) {
                        Logger4.error("load single podcast error:%s", e);
                    }
                    // Falls back to a network request only when the local lookup found nothing or
                    // failed; the result is null if that request also returns no podcast.
                    if (podcast == null) {
                        concatSource.followManager.getValue();
                        PodcastInfo requestPodcastInfo = PodcastFollowManager.requestPodcastInfo(podcastId, str);
                        podcast = requestPodcastInfo != null ? requestPodcastInfo.getPodcast() : null;
                    }
                    return podcast;
                }
                case 4: {
                    DelegatingInvoker delegatingInvoker = (DelegatingInvoker) this.first;
                    FanClubPost fanClubPost = (FanClubPost) this.second;
                    FragmentActivity globalFanClubPostsActivity = (GlobalFanClubPostsActivity) this.third;
                    UserProfileInfo userProfileInfo = (UserProfileInfo) obj;
                    int i = GlobalFanClubPostsActivity.DEFAULT_VALUE;
                    UserProfile userProfile;
                    // Any missing link in the chain, null info, null profile or a false membership
                    // flag, counts as not in the fan club.
                    if (userProfileInfo == null || (userProfile = userProfileInfo.getUser_profile()) == null || !userProfile.isInFanClubOfLiveRoom()) {
                        UserProfile ownerProfile = fanClubPost.getOwnerProfile();
                        Integer valueOf = ownerProfile != null ? ownerProfile.getId() : null;
                        UserProfile ownerProfile2 = fanClubPost.getOwnerProfile();
                        String idTag = null;
                        if (ownerProfile2 != null) {
                            idTag = ownerProfile2.getId_tag();
                        }
                        // The join dialog needs both the owner's id and id tag; without either
                        // nothing is shown and the invoker does not run.
                        if (valueOf != null && idTag != null) {
                            FanClubHelper.newLiveRoomFragment(valueOf, idTag).show(globalFanClubPostsActivity.getSupportFragmentManager(), "join_fan_club_fragment");
                        }
                    } else {
                        // Members go straight to the deferred action instead of the join dialog.
                        delegatingInvoker.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    MyLiveViewModel viewModel = (MyLiveViewModel) this.third;
                    String roomId = (String) this.first;
                    String roomName = (String) this.second;
                    Integer runtime = (Integer) obj;
                    // Only the room id and name reach the request; the argument is not passed on.
                    return LiveShowRepository.startLiveShow(roomId, roomName);
                }
                case 11: {
                    LiveThemeViewModel themeViewModel = (LiveThemeViewModel) this.third;
                    Object[] objArr = new Object[1];
                    String themeId = (String) this.first;
                    String userId = (String) this.second;
                    Integer it = (Integer) obj;
                    // execute() runs the request on the calling thread and blocks until it ends;
                    // an IOException propagates through sneakyThrow, and a null body is returned
                    // as null.
                    HashMap liveBgImages = (HashMap) ApiClient.getApi().reqSaveLiveBgImage(themeId, userId).execute().body();
                    objArr[0] = liveBgImages;
                    Logger2 logger2 = Logger4.logger;
                    logger2.tag("LiveThemeService");
                    logger2.log("live themes list = %s", objArr);
                    return liveBgImages;
                }
                case 12: {
                    Context context = (Context) this.first;
                    EditText editText = (EditText) this.second;
                    EditText editText2 = (EditText) this.third;
                    String it2 = (String) obj;
                    // The first field supplies the nickname and the second the email, which also
                    // becomes both user names below.
                    String text = editText.getText().toString();
                    String text2 = editText2.getText().toString();
                    Object[] objArr2 = new Object[1];
                    CommonBean commonBean = null;
                    try {
                        commonBean = ApiClient.getApi().reqSupplyInfo(text, text2).execute().body();
                        objArr2[0] = commonBean;
                        Logger4.debug("abc reqSupplyInfo result = %s", objArr2);
                        // Stored values change only when a body came back with no error; a body
                        // carrying an error is still returned unchanged.
                        if (commonBean != null && commonBean.getError() == null) {
                            // apply() writes asynchronously, and the
                            // TokenStorage writes below are separate writes.
                            SharedPreferences.Editor editor = context.getSharedPreferences("com_elrinix_app_podcast", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("token_change_user_profile", false);
                            editor.apply();
                            TokenStorage.putString(context, "last_username", text2);
                            TokenStorage.putString(context, "user_name", text2);
                            TokenStorage.putString(context, "token_nickname", text);
                            TokenStorage.putString(context, "token_email", text2);
                        }
                    } catch (IOException e2) {
                        // Unlike case 11, a failed request here is logged and the method returns
                        // null instead of throwing.
                        Logger4.debug("abc reqSupplyInfo error = %e", e2);
                        Logger4.error("error: %s", e2);
                    }
                    return commonBean;
                }
            }
            // Library-only cases (Room, navigation, lifecycle-compose, switchMap lambdas) are not built.
            return null;
        } catch (Throwable thrown) {
            // Wrapping is avoided, so callers see the original exception type, not a
            // RuntimeException around it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as the IOException from execute(), without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
