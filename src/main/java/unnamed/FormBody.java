/*
 * An HTTP request body in application/x-www-form-urlencoded form, built from parallel lists of
 * already-encoded names and values. A single routine, writePairs, serves both contentLength and
 * writeTo, so the computed length and the written bytes follow the same path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FormBody extends f64 {
    public static final g13 FORM_CONTENT_TYPE;
    public final /* synthetic */ List encodedNames;
    public final /* synthetic */ List encodedValues;

    static {
        final Pattern d = g13.d;
        FORM_CONTENT_TYPE = BackpressureHelper.k("application/x-www-form-urlencoded");
    }

    /**
     * The two lists must be index-aligned. writePairs reads a value at each name index, so a
     * shorter values list throws IndexOutOfBoundsException.
     */
    public FormBody(ArrayList arrayList, ArrayList arrayList2) {
        this.encodedNames = CertificateUtils.v(arrayList);
        this.encodedValues = CertificateUtils.v(arrayList2);
    }

    /**
     * When b is true, the pairs are written into a new scratch buffer and its byte count is
     * returned. When b is false, they are written into the buffer obtained from the sink, and 0 is
     * returned.
     */
    public final long writePairs(p00 p00, final boolean b) {
        Buffer2 buffer2;
        if (b) {
            buffer2 = new Buffer2();
        }
        else {
            p00.getClass();
            buffer2 = p00.a();
        }
        for (int size = this.encodedNames.size(), i = 0; i < size; ++i) {
            // 38 and 61 are the ASCII codes for '&' and '='. Names [a, b] with values [1, 2]
            // produce "a=1&b=2", which is 7 bytes. Empty lists produce nothing, so the length is
            // 0.
            if (i > 0) {
                buffer2.L(38);
            }
            buffer2.R((String)this.encodedNames.get(i));
            buffer2.L(61);
            buffer2.R((String)this.encodedValues.get(i));
        }
        if (!b) {
            return 0L;
        }
        final long b_2 = buffer2.b_2;
        buffer2.b();
        return b_2;
    }
    @Override // unnamed.f64
    public final long contentLength() {
        // A dry run with no sink. The body is encoded into a throwaway buffer only to count its
        // bytes.
        return this.writePairs((p00)null, true);
    }
    @Override // unnamed.f64
    public final g13 contentType() {
        return FormBody.FORM_CONTENT_TYPE;
    }
    @Override // unnamed.f64
    public final void writeTo(p00 p00) {
        // getClass() acts as a null check and throws NullPointerException before anything is
        // written.
        p00.getClass();
        this.writePairs(p00, false);
    }
}
