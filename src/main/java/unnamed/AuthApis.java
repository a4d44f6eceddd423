/*
 * Builds the credentials and sign-in API descriptors once, when the class loads. Each descriptor
 * pairs a fresh client key of its own with a client builder of kind 3 or 4, and carries a fixed
 * name.
 */
package unnamed;

import com.google.android.gms.internal.auth_api.zbl;

public abstract class AuthApis {
    public static final TaskContext2 CREDENTIALS_API;
    public static final TaskContext2 GOOGLE_SIGN_IN_API;

    static {
        ApiClientKey clientKey = new ApiClientKey();
        ApiClientKey clientKey2 = new ApiClientKey();
        ApiClientBuilder clientBuilder = new ApiClientBuilder(3);
        ApiClientBuilder clientBuilder2 = new ApiClientBuilder(4);
        TaskContext2 api = ApiHolder.api;
        CREDENTIALS_API = new TaskContext2("Auth.CREDENTIALS_API", clientBuilder, clientKey);
        GOOGLE_SIGN_IN_API = new TaskContext2("Auth.GOOGLE_SIGN_IN_API", clientBuilder2, clientKey2);
        new zbl();
    }
}
