/*
 * Immutable holder that pairs a safe-parcelable object with a name and a long value; the
 * constructor only stores its three arguments.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableRecord
{
    public final AbstractSafeParcelable parcelable;
    public final String name;
    public final long value;

    public ParcelableRecord(AbstractSafeParcelable abstractsafeparcelable, String s, long l)
    {
        parcelable = abstractsafeparcelable;
        name = s;
        value = l;
    }
}
