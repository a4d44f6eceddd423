/*
 * A CharPredicate that picks one of eight static Media3 helper checks by the int it was built
 * with, and returns that check's answer for the given object.
 */
package unnamed;

import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.GaplessInfoHolder;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

public final class FilterPredicate implements CharPredicate {
    public final int kind;

    public FilterPredicate(int i) {
        this.kind = i;
    }

    @Override // unnamed.CharPredicate
    public final boolean apply(Object obj) {
        // Each kind casts the argument to a different type, so an object of the wrong type for the
        // kind fails with ClassCastException. Any kind above 6, or a negative one, uses the last
        // case.
        switch (this.kind) {
            case 0:
                return DefaultPreloadManager.k((DefaultPreloadManager.PreloadStatus) obj);
            case 1:
                return GaplessInfoHolder.a((CommentFrame) obj);
            case 2:
                return GaplessInfoHolder.b((InternalFrame) obj);
            case 3:
                return HttpDataSource.a((String) obj);
            case 4:
                return Mp3Extractor.a((TextInformationFrame) obj);
            case 5:
                return Mp4Extractor.f((MdtaMetadataEntry) obj);
            case 6:
                return Mp4Extractor.b((MdtaMetadataEntry) obj);
            default:
                return Mp4Extractor.e((MdtaMetadataEntry) obj);
        }
    }
}
