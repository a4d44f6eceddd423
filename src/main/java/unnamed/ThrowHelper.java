/*
 * Static helpers that build a message and throw. They raise an illegal-state error for a negative
 * serialized size or a bad InputStream read result, an illegal-argument error built from their
 * arguments, and NullPointerException under several names. None of them returns normally, even
 * though each is declared void.
 */
package unnamed;

public final class ThrowHelper
{
    public static void b( int i, int i2 )
    {
        // The first argument only sets the builder's starting capacity; the message contains just
        // the second.
        StringBuilder format = new StringBuilder( i ) ;
        format.append( "serialized size must be non-negative, was " ).append( i2 ) ;

        throw new IllegalStateException( format.toString() ) ;
    }

    public static void c( int i, int i2, Object obj, Object obj2 )
    {
        // The message joins both objects, then i, then " parameters found " and i2, in that order.
        String simpleName = "" + obj + obj2 + i + " parameters found " + i2 ;

        throw new IllegalArgumentException( simpleName ) ;
    }

    public static void e( int v, Object object ) {
        throw new IllegalStateException(String.valueOf(object) + "#read(byte[]) returned invalid result: " + v + "\nThe InputStream implementation is buggy.");
    }

    // The missing-view failures of the view bindings, under the names their callers use.
    public static void throwNullPointer( String message )
    {
        throw new NullPointerException( message ) ;
    }

    public static void nullPointer( String message )
    {
        throwNullPointer( message ) ;
    }

    public static void throwException( String message )
    {
        throwNullPointer( message ) ;
    }

    public static void fail( String message )
    {
        throwNullPointer( message ) ;
    }
}
