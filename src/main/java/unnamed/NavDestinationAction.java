/*
 * Function1 that takes a NavDestination and boxes a boolean from one of two static
 * NavControllerImpl helpers, chosen by kind: 0 calls d, every other value calls l, and each is
 * given the stored controller.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

public final class NavDestinationAction implements Function1 {
    public final int kind;
    public final NavControllerImpl controller;

    public NavDestinationAction(NavControllerImpl controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object destination){
        switch (kind){
            case 0:
                return Boolean.valueOf(NavControllerImpl.d(controller, (NavDestination)destination));
            default:
                return Boolean.valueOf(NavControllerImpl.l(controller, (NavDestination)destination));
        }
    }
}
