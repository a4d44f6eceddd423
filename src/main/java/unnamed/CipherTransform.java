/*
 * Declares a reversible byte-array cipher. Encrypt and decrypt each take associated data alongside
 * the payload, and key, parameter, padding or block-size failures surface as the standard JCA
 * checked exceptions.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface CipherTransform
{
    byte[] decrypt(final byte[] data, final byte[] associatedData) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;
    
    byte[] encrypt(final byte[] data, final byte[] associatedData) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException;
}
