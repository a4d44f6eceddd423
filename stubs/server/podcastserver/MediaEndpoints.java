// Part of the REST server stand-in: the audio and video files that episodes point at (seed table "media").
package podcastserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.jcodec.api.awt.AWTSequenceEncoder;

/**
 * GET media/{name}: a short tone as an 8 kHz (or "rate" Hz), 8-bit mono WAV file, made from the seed row
 * {"name": ..., "hz": ..., "seconds": ...}, a short video (MP4) from {"name": ..., "video": "#rrggbb", "seconds": ...},
 * or a plain 64x64 PNG from {"name": ..., "color": "#rrggbb"}. Honours "Range: bytes=a-b" (206), as players and
 * downloaders ask for parts.
 */
final class MediaEndpoints implements PodcastServer.Endpoints {
    static final int RATE = 8000;

    @Override
    public void register(PodcastServer server) {
        server.get("media/{name}", req -> {
            JsonObject row = req.store.find("media", "name", req.param("name"));
            if (row == null) return Reply.status(404, "No such file.");
            String color = Json.str(row, "color");
            if (color != null) return new Reply(200, "image/png", png(Integer.parseInt(color.substring(1), 16)));
            String video = Json.str(row, "video");
            String type = video != null ? "video/mp4" : "audio/wav";
            byte[] wav = video != null ? video(req.param("name"), Integer.parseInt(video.substring(1), 16), Json.integer(row, "seconds"))
                    : wav(Json.integer(row, "hz"), Json.integer(row, "seconds"), row.has("rate") ? Json.integer(row, "rate") : RATE);
            String range = req.headers.getFirst("Range");
            Reply reply;
            if (range != null && range.matches("bytes=\\d*-\\d*")) {
                String[] ends = range.substring(6).split("-", -1);
                int from = ends[0].isEmpty() ? 0 : Integer.parseInt(ends[0]);
                int to = ends[1].isEmpty() ? wav.length - 1 : Math.min(Integer.parseInt(ends[1]), wav.length - 1);
                if (from > to) return Reply.status(416, "Range not satisfiable.");
                reply = new Reply(206, type, Arrays.copyOfRange(wav, from, to + 1));
                reply.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
            } else {
                reply = new Reply(200, type, wav);
            }
            reply.headers.put("Accept-Ranges", "bytes");
            return reply;
        });
    }

    static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static final Map<String, byte[]> VIDEOS = new ConcurrentHashMap<>();

    /** An H.264 MP4 of 64x64 frames, 5 a second, in the colour, with a white bar that grows with the time; made once per file. */
    static byte[] video(String name, int rgb, int seconds) {
        return VIDEOS.computeIfAbsent(name, n -> {
            try {
                File file = File.createTempFile("standin-video", ".mp4");
                AWTSequenceEncoder encoder = AWTSequenceEncoder.createSequenceEncoder(file, 5);
                for (int frame = 0, frames = 5 * Math.max(seconds, 1); frame < frames; frame++) {
                    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_3BYTE_BGR);
                    for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, y >= 56 && x < 64 * (frame + 1) / frames ? 0xffffff : rgb);
                    encoder.encodeImage(image);
                }
                encoder.finish();
                byte[] bytes = Files.readAllBytes(file.toPath());
                file.delete();
                return bytes;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    static byte[] wav(int hz, int seconds) {
        return wav(hz, seconds, RATE);
    }

    static byte[] wav(int hz, int seconds, int rate) {
        int samples = rate * Math.max(seconds, 1);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return b.array();
    }
}
