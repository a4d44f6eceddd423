/*
 * Holds an ad request object and its response object together as one immutable argument holder.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbft;
import com.google.android.gms.internal.ads.zzbgq;

public final class ArgsPair implements ArgsHolder
{
    public final zzbft request;
    public final zzbgq response;

    public ArgsPair(zzbft request, zzbgq response)
    {
        super();
        this.request = request;
        this.response = response;
    }

}
