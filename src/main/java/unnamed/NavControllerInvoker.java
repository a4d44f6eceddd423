/*
 * Adapts a NavController to zr1's no-argument invoke: kind 0 returns NavController.b for the
 * controller, and any other kind returns NavController.e.
 */
package unnamed;

import androidx.navigation.NavController;

public final class NavControllerInvoker implements zr1 {

    public final int kind;
    public final NavController controller;

    public NavControllerInvoker(NavController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NavController.b(this.controller);
            default:
                return NavController.e(this.controller);
        }
    }
}
