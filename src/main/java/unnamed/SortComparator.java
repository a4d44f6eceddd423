/*
 * One Comparator class whose mode picks the ordering: files by modification time with the newest
 * first, or a delegate static compare in Crashlytics report persistence, the ExoPlayer track
 * selector or the in-app messaging stream manager.
 */
package unnamed;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) { this.mode = i; }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: File f1 = (File) obj;
                File f2 = (File) obj2;
                // The arguments are swapped so newer files come first: times 200 and 100 give
                // Long.compare(100, 200) = -1, which places the 200 file first.
                return Long.compare(f2.lastModified(), f1.lastModified());
            case 1: return CrashlyticsReportPersistence.d((File) obj, (File) obj2);
            case 2: Integer num1 = (Integer) obj;
                Integer num2 = (Integer) obj2;
                return DefaultTrackSelector.f(num1, num2);
            default: InAppMessage2 m1 = (InAppMessage2) obj;
                InAppMessage2 m2 = (InAppMessage2) obj2;
                return InAppMessageStreamManager.u(m1, m2);
        }
    }
}
