/*
 * Static one-call wrappers over newer Android framework APIs: font building and text shaping, the
 * no-session log id, APK checksum requests and WindowInsets.Builder setters. Each method passes
 * its arguments unchanged to the platform and adds no state or checks. The text helpers chain by
 * type: shapeSpaceGlyphs shapes a space, firstFont takes the font of its first glyph, and
 * newFontBuilder starts a builder from a font.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.metrics.LogSessionId;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzatu;
import com.google.android.gms.internal.ads.zzaxt;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class AndroidApiCompat {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font firstFont(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes only the single character " " (text range and context range both 0 to 1) at
        // origin 0,0 as left-to-right text with the given paint.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0F, 0.0F, false, paint);
    }

    public static void readNoneLogSessionId() {
        LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void requestApkChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzatu zzatuVar) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passes false for split inclusion and the fixed type mask 8; the listener gets the
        // results later. The two request methods differ only in listener type.
        packageManager.requestChecksums(str, false, 8, arrayList, zzatuVar);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String str, ArrayList arrayList, zzaxt zzaxtVar) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, zzaxtVar);
    }

    public static void setRoundedCorner(WindowInsets.Builder builder, int i, RoundedCorner roundedCorner) {
        builder.setRoundedCorner(i, roundedCorner);
    }

    public static void setPrivacyIndicatorBounds(WindowInsets.Builder builder, Rect rect) {
        builder.setPrivacyIndicatorBounds(rect);
    }
}
