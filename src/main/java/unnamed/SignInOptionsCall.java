/*
 * API call on the Google sign-in API whose doExecute sends the client's GoogleSignInOptions and a
 * result callback to the auth service. The mode picks which of two remote operation codes is used
 * and which tag the callback gets.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zba;
import com.google.android.gms.internal.auth_api.zbc;

public final class SignInOptionsCall extends BaseApiCall {
    public final int mode;
    public SignInOptionsCall(fw1 clientSettings, int mode) {
        super(AuthApis.GOOGLE_SIGN_IN_API, clientSettings);
        this.mode = mode;
    }

    @Override
    public Result2 createFailedResult(Status t) {
        int mode = this.mode;
        // The failure status itself serves as the result.
        return t;
    }

    @Override
    public void doExecute(Api.AnyClient client) throws RemoteException {
        // Mode 0 sends code 102 with callback tag 0, and any other mode sends 103 with tag 1; both
        // branches otherwise repeat the same steps.
        switch (mode) {
            case 0: {
                fh5 gsc = (fh5) client;
                // The client must be an fh5 whose service is an AuthBinderProxy, otherwise these
                // casts throw ClassCastException.
                zba service = (AuthBinderProxy) gsc.getService();
                ResultCallback3 callback = new ResultCallback3(this, 0);
                GoogleSignInOptions options = gsc.a;
                Parcel parcel = service.zba();
                zbc.zbd(parcel, callback);
                zbc.zbc(parcel, options);
                service.zbb(102, parcel);
                return;
            }
            default: {
                fh5 gsc = (fh5) client;
                zba service = (AuthBinderProxy) gsc.getService();
                ResultCallback3 callback = new ResultCallback3(this, 1);
                GoogleSignInOptions options = gsc.a;
                Parcel parcel = service.zba();
                zbc.zbd(parcel, callback);
                zbc.zbc(parcel, options);
                service.zbb(103, parcel);
                return;
            }
        }
    }

}
