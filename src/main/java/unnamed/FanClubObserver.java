package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.LiveRoom;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

public final class FanClubObserver implements bs1 {

    public final int caseId;
    public final FanClubJoinFragment fragment;

    public FanClubObserver(FanClubJoinFragment fanClubJoinFragment, int i) {
        this.caseId = i;
        this.fragment = fanClubJoinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        q35 unit = q35.a;
        int i2 = 0;
        FanClubJoinFragment fragment = this.fragment;
        switch (i) {
            case 0:
                UserProfileInfo userProfileInfo = (UserProfileInfo) obj;
                if (userProfileInfo != null) {
                    LiveRoom liveRoom = userProfileInfo.getLiveRoom();
                    Logger4.debug("it?.liveRoom?.fanClubGoldenBeanPrice = " + (liveRoom != null ? Integer.valueOf(liveRoom.getFanClubGoldenBeanPrice()) : null));
                    ViewBindingHolder viewBindingHolder = fragment.binding;
                    if (viewBindingHolder == null) {
                        MiscUtils.throwUninitializedProperty("binding");
                        throw null;
                    }
                    UserProfile userProfile = userProfileInfo.getUser_profile();
                    ((TextView) viewBindingHolder.priceText).setText(fragment.getString(R.string.fan_club_price,
                            Integer.valueOf(userProfile != null ? userProfile.getFanClubGoldenBeanPrice() : i2)));
                }
                return unit;
            case 1:
                if (MiscUtils.equalsNullSafe((Boolean) obj, Boolean.TRUE)) {
                    GoldenBeansDialogHelper goldenBeansDialogHelper = (GoldenBeansDialogHelper) fragment.lazyHolder.getValue();
                    FragmentActivity activity = fragment.getActivity();
                    FanClubViewModel3 fanClubViewModel3 = fragment.viewModel;
                    if (fanClubViewModel3 == null) {
                        MiscUtils.throwUninitializedProperty("mActivateFanClubVM");
                        throw null;
                    }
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
                boolean equalsNullSafe = MiscUtils.equalsNullSafe((Boolean) obj, Boolean.TRUE);
                ViewBindingHolder viewBindingHolder2 = fragment.binding;
                if (equalsNullSafe) {
                    if (viewBindingHolder2 == null) {
                        MiscUtils.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((ProgressBar) viewBindingHolder2.progressBar).setVisibility(0);
                } else {
                    if (viewBindingHolder2 == null) {
                        MiscUtils.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((ProgressBar) viewBindingHolder2.progressBar).setVisibility(8);
                }
                return unit;
            default:
                LiveRoomUserProperty liveRoomUserProperty = (LiveRoomUserProperty) obj;
                Logger4.debug("join fan club result: ");
                if (liveRoomUserProperty != null) {
                    if (liveRoomUserProperty.getError() == null) {
                        AppUtils2.toastResId(R.string.success, fragment.requireContext());
                        FanClubViewModel3 fanClubViewModel32 = fragment.viewModel;
                        if (fanClubViewModel32 == null) {
                            MiscUtils.throwUninitializedProperty("mActivateFanClubVM");
                            throw null;
                        }
                        fanClubViewModel32.setJoined(true);
                    } else {
                        String error = liveRoomUserProperty.getError();
                        AppUtils2.showToastIfNotNull(fragment.requireContext(), error);
                    }
                }
                fragment.dismiss();
                return unit;
        }
    }
}
