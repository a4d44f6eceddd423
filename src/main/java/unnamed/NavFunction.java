/*
 * Function1 whose behavior is fixed by an integer mode. Mode 20 formats a byte as hex and mode 21
 * fetches a user profile. Modes 22 to 28 return Unit, and most of them first log that a history or
 * played-episode call succeeded. The default mode wraps a Podcast in a new RxJustSource. The
 * UserProfileCache constructor ignores its argument and always selects mode 21.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.internal.NavControllerImpl;
import androidx.navigation.internal.NavGraphImpl;

import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;

public final class NavFunction implements Function1 {
    public final int mode;

    public NavFunction(UserProfileCache manager) {
        this.mode = 21;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 20:
                // Formats one byte as two lowercase hex digits.
                byte byteValue = ((Byte) value).byteValue();
                // A negative byte prints unsigned: (byte) -1 gives ff, because %x on a Byte adds
                // 256 to negative values.
                return String.format("%02x", byteValue);

            case 21:
                String it = (String) value;
                // The incoming string is not used; the fetch always receives 0, an empty string
                // and true.
                return UserProfileCache.fetchUserProfile(0, "", true);

            case 22:
                // Casting to Void only checks the type, and null passes it, so each of these
                // branches returns Unit whatever value arrives.
                Void aVoid = (Void) value;
                Logger3.d("clear all history: success");
                return unit;

            case 23:
                Void aVoid1 = (Void) value;
                return unit;

            case 24:
                Void aVoid2 = (Void) value;
                Logger3.d("delete one play history: success");
                return unit;

            case 25:
                Void aVoid3 = (Void) value;
                Logger3.d("clear position to 0: success");
                return unit;

            case 26:
                Void aVoid4 = (Void) value;
                Logger3.d("add one played episode: success");
                return unit;

            case 27:
                Void aVoid5 = (Void) value;
                Logger3.d("remove one played episode: success");
                return unit;

            case 28:
                PlayPosition position = (PlayPosition) value;
                // The position is cast but never read, so this mode only returns Unit.
                return unit;

            default:
                Podcast podcast = (Podcast) value;
                int stability = PodcastNotificationSettingsActivity.STABILITY;
                // Any mode outside 20 to 28 ends up here and casts to Podcast, so a wrong mode
                // fails with ClassCastException.
                return new RxJustSource(podcast);
        }
    }

    /**
     * Selects any mode directly, unlike the other constructor, which always picks 21.
     */
    public NavFunction(int mode) {
        this.mode = mode;
    }
}
