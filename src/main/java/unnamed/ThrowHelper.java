package unnamed;

import com.google.android.gms.internal.ads.zzfcq;
import com.google.android.gms.internal.ads.zzgyf;
import com.google.android.gms.internal.ads.zzgyg;
import com.google.android.gms.internal.measurement.zzmq;
import com.google.android.gms.internal.play_billing.zzfq;
import com.google.android.recaptcha.internal.zzae;

/**
 * Every method always throws, so calls to them never return normally.
 */
public final class ThrowHelper
{
    public static void a() throws zzgyf
    {
        throw new zzgyf( "Protocol message tag had invalid wire type." ) ;
    }

    public static void b( int i, int i2 )
    {
        // i only sets the builder's capacity and does not appear in the message.
        StringBuilder format = new StringBuilder( i ) ;
        format.append( "serialized size must be non-negative, was " ).append( i2 ) ;

        throw new IllegalStateException( format.toString() ) ;
    }

    public static void c( int i, int i2, Object obj, Object obj2 )
    {
        // For obj "a", obj2 "b", i 2 and i2 3 the message is "ab2 parameters found 3".
        String simpleName = "" + obj + obj2 + i + " parameters found " + i2 ;

        throw new IllegalArgumentException( simpleName ) ;
    }

    public static void d( int i, int i2, Throwable th )
    {
        // zzae is checked; it is thrown without being declared
        throw sneakyThrow( new zzae( i, i2, th ) ) ;
    }

    public static void e( int v, Object object ) {
        throw new IllegalStateException(String.valueOf(object) + "#read(byte[]) returned invalid result: " + v + "\nThe InputStream implementation is buggy.");
    }

    public static void f( String message ) throws zzfq
    {
        throw new zzfq( message ) ;
    }

    public static void g( Throwable th ) throws zzfcq
    {
        throw new zzfcq( th ) ;
    }

    public static void h( String str ) throws zzgyg
    {
        throw new zzgyg( str ) ;
    }

    public static void i( String value ) throws zzmq
    {
        throw new zzmq( value ) ;
    }

    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        throw (T) thrown ;
    }
}
