/*
 * Acts as a zr1 callback bound to one NavDeepLink and an index. invoke calls the NavDeepLink
 * static accessor chosen by a: indexes 0 to 6 each map to a distinct accessor, and any other index
 * maps to e. It returns that accessor's result.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

public final class g93 implements zr1 {

    public final int a;
    public final NavDeepLink b;

    public g93(NavDeepLink navDeepLink, int index) {
        this.a = index;
        this.b = navDeepLink;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return NavDeepLink.d(this.b);
            case 1:
                return NavDeepLink.c(this.b);
            case 2:
                return NavDeepLink.a(this.b);
            case 3:
                return NavDeepLink.i(this.b);
            case 4:
                return NavDeepLink.g(this.b);
            case 5:
                return NavDeepLink.b(this.b);
            case 6:
                return NavDeepLink.f(this.b);
            default:
                return NavDeepLink.e(this.b);
        }
    }
}
