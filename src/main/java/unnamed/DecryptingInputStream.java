/*
 * Decrypts a ciphertext stream by trying each keyset entry's streaming cipher in turn and keeping
 * the first whose decrypting stream yields bytes. The choice is made lazily on the first non-empty
 * read, under the object's lock, and only once. Later reads go straight to the chosen stream,
 * while a failed search makes every later read throw.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.List;

public final class DecryptingInputStream extends InputStream {
   /**
    * Set before the key search starts, so the search runs at most once.
    */
   public boolean keysTried;
   public InputStream decryptedStream;
   public InputStream ciphertextStream;
   public FragmentForYouBinding keysetHandle;
   public byte[] associatedData;

   @Override
   public final int available() throws IOException {
      synchronized (this) {
         InputStream decrypted = this.decryptedStream;
         if (decrypted != null) {
            return decrypted.available();
         }
      }
      // Zero until a key has been chosen, since nothing decrypted is buffered before then.
      return 0;
   }

   @Override
   public final synchronized void close() throws IOException {
      // Closes only the ciphertext source; the chosen decrypting stream is not closed here.
      this.ciphertextStream.close();
   }

   @Override
   public final int read() throws IOException {
      byte value;
      synchronized (this) {
         byte[] oneByte = new byte[1];
         if (this.read(oneByte) != 1) {
            return -1;
         }
         value = oneByte[0];
      }
      // Masks the signed byte to 0..255, so a byte of -1 comes back as 255 and cannot be mistaken
      // for end of stream.
      return value & 0xFF;
   }

   @Override
   public final boolean markSupported() {
      return false;
   }

   @Override
   public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
      // A zero-length read returns at once and does not start the key search.
      if (length == 0) {
         return 0;
      }
      InputStream decrypted = this.decryptedStream;
      if (decrypted != null) {
         return decrypted.read(buffer, offset, length);
      }
      if (this.keysTried) {
         throw new IOException("No matching key found for the ciphertext in the stream.");
      }

      this.keysTried = true;
      // try every key until one can decrypt the start of the stream
      for (KeysetEntry entry : (List<KeysetEntry>) this.keysetHandle.entriesFor(MiscUtils.EMPTY_BYTES)) {
         try {
            // Every candidate reads from the same ciphertext stream, so a failed attempt has to
            // rewind it before the next key is tried.
            InputStream stream = ((StreamingCipher) entry.primitive).newDecryptingStream(this.ciphertextStream, this.associatedData);
            int read = stream.read(buffer, offset, length);
            if (read == 0) {
               throw new IOException("Could not read bytes from the ciphertext stream");
            }
            this.decryptedStream = stream;
            // Once a key works the stream is marked with read limit 0, since no further rewind is
            // needed.
            this.ciphertextStream.mark(0);
            return read;
         } catch (IOException e) {
            // Rewinds to the mark so the next key starts from the same ciphertext bytes.
            this.ciphertextStream.reset();
         } catch (GeneralSecurityException e) {
            this.ciphertextStream.reset();
         }
      }

      throw new IOException("No matching key found for the ciphertext in the stream.");
   }

   @Override
   public final synchronized int read(byte[] buffer) throws IOException {
      return this.read(buffer, 0, buffer.length);
   }
}
