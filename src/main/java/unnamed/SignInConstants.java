/*
 * Builds the sign-in API descriptor once, when the class loads, pairing the name "SignIn.API" with
 * a SignInClientBuilder made with 0 and a new ApiClientKey.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInConstants {
    public static final SignInClientBuilder CLIENT_BUILDER;
    public static final ApiDescriptor SignInApi;

    static {
        ApiClientKey clientKey = new ApiClientKey();
        CLIENT_BUILDER = new SignInClientBuilder(0);
        new Scope(1, "profile");
        new Scope(1, "email");
        SignInApi = new ApiDescriptor("SignIn.API", CLIENT_BUILDER, clientKey);
    }
}
