/*
 * Value holder wrapping one list of log requests; equality, hash and string form all come from
 * that list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends nw {
    public final ArrayList logRequests;

    public BatchedLogRequest( ArrayList arrayList )
    {
        this.logRequests = arrayList ;
    }

    @Override
    public final boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true ;
        }

        if( obj instanceof nw )
        {
            ArrayList arrayList = ( (BatchedLogRequest) (nw) obj ).logRequests ;
            return this.logRequests.equals( arrayList ) ;
        }
        return false ;
    }

    @Override
    public final int hashCode()
    {
        // XOR with 1000003 mixes the list's hash, and equal lists give equal hashes, in line with
        // equals.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString()
    {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}" ;
    }
}
