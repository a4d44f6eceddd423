/*
 * Converts java.net.URL to and from JSON strings using the external form of the URL.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends a15 {
    @Override
    public final void c(xc2 jsonWriter, Object o) throws IOException {
        URL url = (URL) o;
        // A null URL is written as a JSON null.
        jsonWriter.L(url == null ? null : url.toExternalForm());
    }

    @Override
    public final Object b(uc2 jsonReader) throws MalformedURLException {
        if (jsonReader.Q() == 9) {
            jsonReader.M();
            return null;
        }
        String value = jsonReader.O();
        // The literal text "null" also reads as null, and any other text that is not a valid URL
        // throws MalformedURLException.
        if (value.equals("null")) {
            return null;
        }
        return new URL(value);
    }
}
