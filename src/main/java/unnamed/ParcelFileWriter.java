/*
 * Opens a content URI for read-write through the ContentResolver and wraps the single descriptor
 * three ways: a raw FileOutputStream, its FileChannel, and a BufferedOutputStream of the given
 * size. preallocate reserves file space on that same descriptor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class ParcelFileWriter {
  public final ParcelFileDescriptor descriptor;
  public final FileOutputStream fileOutput;
  public final FileChannel channel;
  public final BufferedOutputStream buffered;

  public ParcelFileWriter(
      Context context,
      Uri uri,
      int bufferSize) throws FileNotFoundException {
    ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "rw");
    // A null descriptor from the resolver becomes a FileNotFoundException, so every field is set
    // whenever construction succeeds.
    if (descriptor == null) {
      throw new FileNotFoundException("result of " + uri + " is null!");
    } else {
      this.descriptor = descriptor;
      this.fileOutput = new FileOutputStream(this.descriptor.getFileDescriptor());
      this.channel = fileOutput.getChannel();
      // Bytes written through buffered stay in memory until flushed, while channel and fileOutput
      // act on the descriptor directly.
      this.buffered = new BufferedOutputStream(fileOutput, bufferSize);
    }
  }

  public final void preallocate(long size) {
    ParcelFileDescriptor descriptor = this.descriptor;
    try {
      // Reserves size bytes starting at offset 0.
      Os.posix_fallocate(descriptor.getFileDescriptor(), 0L, size);
    } catch (Throwable t) {
      if (t instanceof ErrnoException) {
        ErrnoException exception = (ErrnoException) t;
        int errno = exception.errno;
        // Fall back to truncation when fallocate is unsupported
        if (errno == OsConstants.ENOSYS || errno == OsConstants.ENOTSUP) {
          try {
            // Truncation only sets the file length to size. Failures here, and errno values other
            // than the two checked, are caught and dropped, so preallocate never throws.
            Os.ftruncate(descriptor.getFileDescriptor(), size);
          } catch (Throwable truncateError) {
            truncateError.toString();
          }
        }
      } else {
        t.toString();
      }
    }
  }
}
