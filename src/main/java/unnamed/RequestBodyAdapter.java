/*
 * Request body that sends either a File (kind 0) or a ByteBlock (any other kind) under a fixed
 * media type. contentLength and writeTo branch on the same kind, so the source and the kind must
 * agree or a ClassCastException follows.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

public final class RequestBodyAdapter extends HttpBody {
   public final Object source;
   public final ContentMediaType mediaType;
   public final int kind;

   @Override
   public final long contentLength() {
      switch (this.kind) {
      case 0:
         // File.length gives 0 for a missing file, while writeTo would then fail when it opens the
         // file.
         return ((File) this.source).length();
      default:
         return ((ByteBlock) this.source).size();
      }
   }

   @Override
   public final ContentMediaType contentType() {
      switch (this.kind) {
      case 0:
         return this.mediaType;
      default:
         return this.mediaType;
      }
   }

   @Override
   public final void writeTo(ByteSink sink) {
      try {
         switch (this.kind) {
         case 0: {
            File file = (File) this.source;
            Logger logger = IoLogging.LOGGER;
            StreamSource fileSource = new StreamSource(new FileInputStream(file), Timeout.NONE);
            try {
               sink.writeAll(fileSource);
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  AppUtils.closeQuietly(fileSource, e);
               }
            }

            fileSource.close();
            return;
         }
         default:
            sink.write((ByteBlock) this.source);
            return;
         }
      } catch (Throwable e) {
         // Rethrows the error unchanged, checked exceptions included, although writeTo declares
         // none.
         throw sneakyThrow(e);
      }
   }

   // rethrows checked exceptions that writeTo does not declare
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public RequestBodyAdapter(ContentMediaType mediaType, Object source, int kind) {
      super();
      this.kind = kind;
      this.mediaType = mediaType;
      this.source = source;
   }
}
