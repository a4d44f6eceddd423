/*
 * An ExtractorsFactory whose type index picks one media3 container extractor family and returns
 * the array made by that extractor's static factory. Indices 0 to 12 map in order to AC-3, AC-4,
 * ADTS, AMR, FLAC, FLV, fragmented MP4, Matroska, MP3, MP4, Ogg, PS and TS. Every other value,
 * including negative ones, yields WAV.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

public final class ExtractorsSelector implements ExtractorsFactory {
    /**
     * Fixed at construction, so each instance always builds the same extractor kind.
     */
    public final int type;

    public ExtractorsSelector(int type) {
        this.type = type;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Example: type 9 gives Mp4Extractor.d(), while type 13 or -1 falls through to
        // WavExtractor.a().
        switch (this.type) {
            case 0:
                return Ac3Extractor.a();
            case 1:
                return Ac4Extractor.a();
            case 2:
                return AdtsExtractor.a();
            case 3:
                return AmrExtractor.a();
            case 4:
                return FlacExtractor.a();
            case 5:
                return FlvExtractor.a();
            case 6:
                return FragmentedMp4Extractor.b();
            case 7:
                return MatroskaExtractor.b();
            case 8:
                return Mp3Extractor.b();
            case 9:
                return Mp4Extractor.d();
            case 10:
                return OggExtractor.a();
            case 11:
                return PsExtractor.a();
            case 12:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }
}
