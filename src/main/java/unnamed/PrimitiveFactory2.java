/*
 * Turns a Tink serialization into a Key, reporting rejected input with GeneralSecurityException.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.Serialization;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
    Key createPrimitive(Serialization key) throws GeneralSecurityException;
}
