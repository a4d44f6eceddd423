/*
 * Handles values passed to invoke for a fan club join fragment, with caseId choosing the handler.
 * Case 0 shows the fan club price from a user profile. Case 1 opens the golden beans dialog when
 * given TRUE. Case 2 shows or hides the progress bar. Any other id handles a join result by
 * toasting success or the error, then dismissing the fragment. Each branch reads the fragment's
 * binding or view model and throws if that property is still uninitialized, so the fragment must
 * set them before values arrive, and every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.LiveRoom;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

public final class FanClubObserver implements Function1 {

    /**
     * Cases 0, 1 and 2 have their own handlers, and every other value falls to the join-result
     * branch.
     */
    public final int caseId;
    public final FanClubJoinFragment fragment;

    public FanClubObserver(FanClubJoinFragment fanClubJoinFragment, int i) {
        this.caseId = i;
        this.fragment = fanClubJoinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        // Price fallback shared by cases 0 and 1, so a missing profile or price displays or passes
        // 0.
        int i2 = 0;
        FanClubJoinFragment fragment = this.fragment;
        switch (i) {
            case 0:
                UserProfileInfo userProfileInfo = (UserProfileInfo) obj;
                if (userProfileInfo != null) {
                    LiveRoom liveRoom = userProfileInfo.getLiveRoom();
                    // The logged price comes from the live room and logs null when there is no
                    // room, while the text set below uses the user profile's price.
                    Logger4.debug("it?.liveRoom?.fanClubGoldenBeanPrice = " + (liveRoom != null ? Integer.valueOf(liveRoom.getFanClubGoldenBeanPrice()) : null));
                    ViewBindingHolder viewBindingHolder = fragment.binding;
                    if (viewBindingHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UserProfile userProfile = userProfileInfo.getUser_profile();
                    ((TextView) viewBindingHolder.priceText).setText(fragment.getString(R.string.fan_club_price,
                            Integer.valueOf(userProfile != null ? userProfile.getFanClubGoldenBeanPrice() : i2)));
                }
                return unit;
            case 1:
                // areEqual treats a null Boolean as not TRUE, so null does nothing here.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    GoldenBeansDialogHelper goldenBeansDialogHelper = (GoldenBeansDialogHelper) fragment.lazyHolder.getValue();
                    FragmentActivity activity = fragment.getActivity();
                    FanClubViewModel3 fanClubViewModel3 = fragment.viewModel;
                    if (fanClubViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivateFanClubVM");
                        throw null;
                    }
                    // The dialog price is read from the view model's current userProfile value,
                    // not from obj, and stays 0 when that value or its profile is null.
                    UserProfileInfo userProfileInfo2 = (UserProfileInfo) fanClubViewModel3.userProfile.getValue();
                    if (userProfileInfo2 != null) {
                        UserProfile userProfile2 = userProfileInfo2.getUser_profile();
                        if (userProfile2 != null) {
                            i2 = userProfile2.getFanClubGoldenBeanPrice();
                        }
                    }
                    goldenBeansDialogHelper.show(activity, i2);
                }
                return unit;
            case 2:
                boolean equalsNullSafe = Intrinsics.areEqual((Boolean) obj, Boolean.TRUE);
                ViewBindingHolder viewBindingHolder2 = fragment.binding;
                if (equalsNullSafe) {
                    if (viewBindingHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) viewBindingHolder2.progressBar).setVisibility(0);
                } else {
                    if (viewBindingHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ProgressBar) viewBindingHolder2.progressBar).setVisibility(8);
                }
                return unit;
            default:
                LiveRoomUserProperty liveRoomUserProperty = (LiveRoomUserProperty) obj;
                Logger4.debug("join fan club result: ");
                // A null result skips both toasts but still reaches the dismiss call.
                if (liveRoomUserProperty != null) {
                    // A null error counts as success: a success toast is shown and the view model
                    // is marked joined.
                    if (liveRoomUserProperty.getError() == null) {
                        AppUtils2.toastResId(R.string.success, fragment.requireContext());
                        FanClubViewModel3 fanClubViewModel32 = fragment.viewModel;
                        if (fanClubViewModel32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivateFanClubVM");
                            throw null;
                        }
                        fanClubViewModel32.setJoined(true);
                    } else {
                        String error = liveRoomUserProperty.getError();
                        // The server's error text is passed to showToastIfNotNull instead of a
                        // fixed message.
                        AppUtils2.showToastIfNotNull(fragment.requireContext(), error);
                    }
                }
                // The fragment is dismissed after every join result, successful, failed or null.
                fragment.dismiss();
                return unit;
        }
    }
}
