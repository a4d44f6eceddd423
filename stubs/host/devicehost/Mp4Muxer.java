// Device stand-in: the phone's MP4 muxer, as far as its file's duration goes. Robolectric's MediaMuxer writes the samples'
// bytes with no container, and its MediaMetadataRetriever knows only what a test registers; a phone's muxer writes the
// track's duration into the MP4 header, where the retriever reads it. This one keeps the end of the last sample written
// (its time plus the step from the sample before) and, when the muxer stops, registers it as the file's duration.
package devicehost;

import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaMuxer;

@Implements(MediaMuxer.class)
public class Mp4Muxer extends ShadowMediaMuxer {
    private static final ThreadLocal<String> opening = new ThreadLocal<>();
    private static final Map<Long, String> paths = new ConcurrentHashMap<>();
    private static final Map<Long, long[]> times = new ConcurrentHashMap<>(); // the last two sample times, in microseconds

    @Implementation
    @Override
    protected void __constructor__(String path, int format) throws IOException {
        opening.set(path);
        try {
            super.__constructor__(path, format);
        } finally {
            opening.remove();
        }
    }

    @Implementation
    protected static long nativeSetup(FileDescriptor fd, int format) throws IOException {
        long handle = ShadowMediaMuxer.nativeSetup(fd, format);
        if (opening.get() != null) paths.put(handle, opening.get());
        return handle;
    }

    @Implementation
    protected static void nativeWriteSampleData(long handle, int track, ByteBuffer buffer, int offset, int size, long timeUs, int flags) {
        ShadowMediaMuxer.nativeWriteSampleData(handle, track, buffer, offset, size, timeUs, flags);
        long[] last = times.computeIfAbsent(handle, h -> new long[] {-1, -1});
        if (timeUs > last[1]) {
            last[0] = last[1];
            last[1] = timeUs;
        }
    }

    @Implementation
    protected static void nativeStop(long handle) {
        ShadowMediaMuxer.nativeStop(handle);
        String path = paths.remove(handle);
        long[] last = times.remove(handle);
        if (path != null && last != null) {
            long endUs = last[1] + (last[0] >= 0 ? last[1] - last[0] : 0);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(endUs / 1000));
        }
    }
}
