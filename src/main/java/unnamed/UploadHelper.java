package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The parts of an upload form (an S3-style POST) and the key its reply names.
 */
public final class UploadHelper {
    private static final Pattern KEY = Pattern.compile("<Key>([^<]*)</Key>");

    private UploadHelper() {
    }

    public static MultipartBody.Part textPart(String name, String value) {
        return MultipartBody.Part.createFormData(name, value == null ? "" : value);
    }

    public static MultipartBody.Part filePart(String name, String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(name, fileName, body);
    }

    /** The uploaded object's key from the XML reply of a form upload; null when it names none. */
    public static String parseUploadKey(String response) {
        if (response == null) {
            return null;
        }
        Matcher m = KEY.matcher(response);
        return m.find() ? m.group(1) : null;
    }
}
