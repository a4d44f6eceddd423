/*
 * Two-step cipher contract: init2 takes a header buffer and bytes, then update2 transforms input
 * into output and flags the last piece.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface StreamingCipher {
    void init2(ByteBuffer header, byte[] data) throws GeneralSecurityException;

    void update2(ByteBuffer input, int index, boolean last, ByteBuffer output) throws GeneralSecurityException;
}
