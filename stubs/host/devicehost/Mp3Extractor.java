// Device stand-in: the media extractor for MP3 and AAC (ADTS) files. Robolectric's MediaExtractor serves only tracks a
// test registers, and no sample times or seeks; a phone's extractor parses an MP3 or ADTS file into its frames. Robolectric's
// MediaPlayer plays only media a test describes: install() has it play an MP3 file for as long as its frames last, a local
// one or one the server stand-in serves at a loopback http address (streamed, as a phone's player does).
package devicehost;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Serves an MP3 file (MPEG 1, 2 and 2.5, layers I-III, after an ID3v2 tag) or an AAC file of ADTS frames as one
 * audio track whose samples are its frames (AAC: without their ADTS headers), each a sync sample with its time; a
 * file with no frames has no track.
 */
@Implements(MediaExtractor.class)
public final class Mp3Extractor {
    private static final int[][] BITRATES = { // kbit/s by [MPEG 1 layer I, II, III, MPEG 2 layer I, II/III][index]
        {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
        {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
        {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
        {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
        {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
    private static final int[] RATES = {44100, 48000, 32000};
    private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    private byte[] data;
    private final List<int[]> frames = new ArrayList<>(); // offset, length
    private final List<Long> times = new ArrayList<>(); // start of each frame, in microseconds
    private MediaFormat format;
    private int current;
    private boolean selected;

    /** Every MediaPlayer from now on in this sandbox plays an MP3 file (local or at a loopback http address) for its length (other media stay unknown). */
    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field path = DataSource.class.getDeclaredField("dataSource");
                path.setAccessible(true);
                Mp3Extractor mp3 = new Mp3Extractor();
                mp3.setDataSource((String) path.get(source));
                return mp3.format == null ? null : new ShadowMediaPlayer.MediaInfo((int) (mp3.format.getLong(MediaFormat.KEY_DURATION) / 1000), 0);
            } catch (ReflectiveOperationException | IOException | RuntimeException e) {
                return null;
            }
        });
    }

    @Implementation
    protected void setDataSource(String path) throws IOException {
        data = path.startsWith("http://") ? fetched(path) : Files.readAllBytes(Paths.get(path.startsWith("file://") ? path.substring(7) : path));
        int at = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            at = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        long timeUs = 0;
        int rate = 0, channels = 0, aacProfile = 0, aacRateIndex = 0;
        long aacBytes = 0;
        while (at + 4 <= data.length) {
            int header = (data[at] & 0xff) << 24 | (data[at + 1] & 0xff) << 16 | (data[at + 2] & 0xff) << 8 | (data[at + 3] & 0xff);
            if ((header >>> 20) == 0xfff && (header >>> 17 & 3) == 0 && at + 7 <= data.length) { // an ADTS frame
                int length = (header & 3) << 11 | (data[at + 4] & 0xff) << 3 | (data[at + 5] & 0xff) >>> 5;
                int headerLength = (header >>> 16 & 1) == 1 ? 7 : 9;
                aacRateIndex = header >>> 10 & 15;
                if (length <= headerLength || aacRateIndex >= AAC_RATES.length || at + length > data.length) break;
                aacProfile = (header >>> 14 & 3) + 1;
                rate = AAC_RATES[aacRateIndex];
                channels = header >>> 6 & 7;
                frames.add(new int[] {at + headerLength, length - headerLength});
                times.add(timeUs);
                aacBytes += length - headerLength;
                timeUs += 1024L * ((data[at + 6] & 3) + 1) * 1_000_000L / rate;
                at += length;
                continue;
            }
            int version = header >>> 19 & 3, layer = 4 - (header >>> 17 & 3), bitrate = header >>> 12 & 15, rateIndex = header >>> 10 & 3;
            if ((header >>> 21) != 0x7ff || version == 1 || layer == 4 || bitrate == 0 || bitrate == 15 || rateIndex == 3) {
                at++; // not a frame header: look further
                continue;
            }
            boolean mpeg1 = version == 3;
            int kbps = BITRATES[mpeg1 ? layer - 1 : layer == 1 ? 3 : 4][bitrate];
            rate = RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int padding = header >>> 9 & 1;
            int samples = layer == 1 ? 384 : layer == 3 && !mpeg1 ? 576 : 1152;
            int length = layer == 1 ? (12000 * kbps / rate + padding) * 4 : samples / 8 * 1000 * kbps / rate + padding;
            if (at + length > data.length) break;
            channels = (header >>> 6 & 3) == 3 ? 1 : 2;
            frames.add(new int[] {at, length});
            times.add(timeUs);
            timeUs += samples * 1_000_000L / rate;
            at += length;
        }
        if (!frames.isEmpty() && aacProfile > 0) {
            format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, channels);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, aacProfile);
            format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (aacBytes * 8_000_000L / timeUs));
            format.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[] { // the AudioSpecificConfig
                (byte) (aacProfile << 3 | aacRateIndex >> 1), (byte) ((aacRateIndex & 1) << 7 | channels << 3)}));
            format.setLong(MediaFormat.KEY_DURATION, timeUs);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);
        } else if (!frames.isEmpty()) {
            format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, rate, channels);
            format.setLong(MediaFormat.KEY_DURATION, timeUs);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
        }
    }

    /** The bytes served at an http address of this host (the server stand-in's); no other host is reached. */
    private static byte[] fetched(String address) throws IOException {
        URL url = new URL(address);
        if (!InetAddress.getByName(url.getHost()).isLoopbackAddress()) throw new IOException("not a loopback address: " + address);
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    @Implementation
    protected int getTrackCount() {
        return format == null ? 0 : 1;
    }

    @Implementation
    protected MediaFormat getTrackFormat(int index) {
        if (format == null || index != 0) throw new IllegalArgumentException("no track " + index);
        return format;
    }

    @Implementation
    protected void selectTrack(int index) {
        selected = index == 0 && format != null;
    }

    @Implementation
    protected void unselectTrack(int index) {
        selected = false;
    }

    @Implementation
    protected int getSampleTrackIndex() {
        return selected && current < frames.size() ? 0 : -1;
    }

    @Implementation
    protected long getSampleTime() {
        return selected && current < frames.size() ? times.get(current) : -1;
    }

    @Implementation
    protected int getSampleFlags() {
        return selected && current < frames.size() ? MediaExtractor.SAMPLE_FLAG_SYNC : 0;
    }

    /** Copies the current frame to the buffer at offset (position there, limit after it); -1 at the end. */
    @Implementation
    protected int readSampleData(ByteBuffer buffer, int offset) {
        if (!selected || current >= frames.size()) return -1;
        int[] frame = frames.get(current);
        buffer.clear();
        buffer.position(offset);
        buffer.put(data, frame[0], frame[1]);
        buffer.limit(offset + frame[1]).position(offset);
        return frame[1];
    }

    @Implementation
    protected boolean advance() {
        if (current < frames.size()) current++;
        return current < frames.size();
    }

    /** Every frame is a sync sample: goes to the frame at or before (0), after (1) or closest to (2) the time. */
    @Implementation
    protected void seekTo(long timeUs, int mode) {
        int at = 0;
        while (at + 1 < times.size() && times.get(at + 1) <= timeUs) at++;
        if (at + 1 < times.size() && times.get(at) < timeUs
                && (mode == MediaExtractor.SEEK_TO_NEXT_SYNC
                        || mode == MediaExtractor.SEEK_TO_CLOSEST_SYNC && times.get(at + 1) - timeUs < timeUs - times.get(at))) {
            at++;
        }
        current = times.isEmpty() ? 0 : at;
    }

    @Implementation
    protected void release() {
        data = null;
        frames.clear();
        times.clear();
    }
}
