/*
 * Renders any element as JSON text by writing it through a JsonWriter into a StringWriter. An
 * IOException goes to ErrorReporter.propagate, and null is returned if that call returns.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
   @Override
   public final String toString() {
      String result;
      try {
         StringWriter stringWriter = new StringWriter();
         JsonWriter jsonWriter = new JsonWriter(stringWriter);
         jsonWriter.l = 1;
         JsonDefaults.DEFAULTS.getClass();
         JsonElementWriter.write(jsonWriter, this);
         result = stringWriter.toString();
         return result;
      } catch (IOException e) {
         ErrorReporter.propagate(e);
         result = null;
         return result;
      }
   }
}
