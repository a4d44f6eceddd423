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

/**
 * A function whose mode picks a one-argument operation. The value must have the type that mode
 * casts to, otherwise a ClassCastException is thrown.
 */
public final class NavFunction implements Function1 {
    public final int mode;

    /**
     * The manager is ignored, and this constructor always selects mode 21.
     */
    public NavFunction(UserProfileManager manager) {
        this.mode = 21;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            // Modes 0 to 19 pass the value to navigation library helpers and return their result.
            case 0:
                Context context = (Context) value;
                return NavController.a(context);

            case 1:
                NavBackStackEntry entry = (NavBackStackEntry) value;
                return NavControllerImpl.b(entry);

            case 2:
                NavDestination destination1 = (NavDestination) value;
                return NavControllerImpl.i(destination1);

            case 3:
                NavDestination destination2 = (NavDestination) value;
                return NavControllerImpl.k(destination2);

            case 4:
                NavBackStackEntry entry2 = (NavBackStackEntry) value;
                return NavControllerImpl.c(entry2);

            case 5:
                NavOptionsBuilder builder = (NavOptionsBuilder) value;
                return NavControllerImpl.j(builder);

            case 6:
                NavDestination destination3 = (NavDestination) value;
                return NavControllerImpl.h(destination3);

            case 7:
                CreationExtras extras = (CreationExtras) value;
                return NavControllerViewModelKt.a(extras);

            case 8:
                Context context2 = (Context) value;
                return NavDeepLinkBuilder.b(context2);

            case 9:
                Context context3 = (Context) value;
                return NavDeepLinkBuilder.a(context3);

            case 10:
                NavDestination destination4 = (NavDestination) value;
                return ((NavDestination.Companion) null).a(destination4);

            case 11:
                NavDestination destination5 = (NavDestination) value;
                return ((NavGraph.Companion) null).a(destination5);

            case 12:
                NavDestination destination6 = (NavDestination) value;
                return NavGraphBuilder.a(destination6);

            case 13:
                NavDestination destination7 = (NavDestination) value;
                return NavGraphImpl.a(destination7);

            case 14:
                PopUpToBuilder builder2 = (PopUpToBuilder) value;
                return NavOptionsBuilder.c(builder2);

            case 15:
                PopUpToBuilder builder3 = (PopUpToBuilder) value;
                return NavOptionsBuilder.b(builder3);

            case 16:
                PopUpToBuilder builder4 = (PopUpToBuilder) value;
                return NavOptionsBuilder.a(builder4);

            case 17:
                View view1 = (View) value;
                return Navigation.a(view1);

            case 18:
                View view2 = (View) value;
                return Navigation.b(view2);

            case 19:
                NavOptionsBuilder builder5 = (NavOptionsBuilder) value;
                return Navigator.a(builder5);

            case 20:
                // Formats one byte as two lowercase hex digits.
                byte byteValue = ((Byte) value).byteValue();
                // For example, 10 gives "0a" and -1 gives "ff", so every byte yields exactly two
                // characters.
                return String.format("%02x", byteValue);

            case 21:
                String it = (String) value;
                // The string is ignored, and the fetch always uses the fixed arguments 0, "" and
                // true.
                return UserProfileManager.fetchUserProfile(0, "", true);

            // Modes 22 to 27 only log a success message and return the unit value.
            case 22:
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

            // Modes 23 and 28 ignore the value and return the unit value without logging.
            case 28:
                PlayPosition position = (PlayPosition) value;
                return unit;

            // Any mode above 28 wraps the podcast in a single-item source.
            default:
                Podcast podcast = (Podcast) value;
                int stability = PodcastNotificationSettingsActivity.STABILITY;
                return new RxJustSource(podcast);
        }
    }

    public NavFunction(int mode) {
        this.mode = mode;
    }
}
