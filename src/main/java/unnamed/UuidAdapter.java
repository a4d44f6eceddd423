/*
 * Converts UUIDs to and from JSON strings, and reads a JSON null as null.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidAdapter extends JsonTypeAdapter {
   @Override
   public final Object read(JsonReader2 reader) {
      // 9 is the reader's null token
      if(reader.peek() == 9) {
         reader.nextNull();
         return null;
      } else {
         String text = reader.nextString();

         try {
            return UUID.fromString(text);
         } catch (IllegalArgumentException e) {
            // Bad text is reported with the failing string and the reader's path, wrapping the
            // original exception.
            throw new JsonParseError(StringFormatter2.newBuilder("Failed parsing '", text, "' as UUID; at path ").append(reader.getPath(true)).toString(), e);
         }
      }
   }

   @Override
   public final void write(JsonWriter2 writer, Object value) throws IOException {
      UUID uuid = (UUID)value;
      // Writes the canonical UUID string, the same form UUID.fromString reads back.
      writer.value(uuid == null?null:uuid.toString());
   }
}
