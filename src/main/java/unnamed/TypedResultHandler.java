/*
 * Base API call bound to ServiceApi.API that narrows untyped setResult calls to the Result2
 * overload.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class TypedResultHandler extends BaseApiCall {
    public TypedResultHandler(GoogleApiClient apiClient) {
        super(ServiceApi.API, apiClient);
    }

    @Override
    public final void setResult(Object obj) {
        setResult((Result2) obj);
    }
}
