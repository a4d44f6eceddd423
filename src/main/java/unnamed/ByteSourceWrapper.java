/*
 * Pairs a ByteSource with its metadata and hands the source out until the wrapper is closed; close
 * and source are synchronized on the wrapper, so once close has run, source throws
 * IllegalStateException.
 */
package unnamed;

public final class ByteSourceWrapper extends ReadableSource {
   public boolean closed;
   public final AbstractAppUtils metadata;
   public final ByteSource source;

   public ByteSourceWrapper(ByteSource source, AbstractAppUtils metadata) {
      this.metadata = metadata;
      this.source = source;
   }

   @Override
   public final synchronized void close() {
      // The flag is set before the null check, so the wrapper counts as closed even when no source
      // was given.
      this.closed = true;
      ByteSource source = this.source;
      if (source != null) {
         ImageUtils.closeQuietly(source);
      }

   }

   @Override
   public final AbstractAppUtils metadata() {
      return this.metadata;
   }

   @Override
   public final synchronized ByteSource source() {
      if (this.closed) {
         throw new IllegalStateException("closed");
      }

      ByteSource source = this.source;
      if (source == null) {
         FileSystemHandle system = FileSystemDefaults.system;
         throw null;
      }

      return source;
   }
}
