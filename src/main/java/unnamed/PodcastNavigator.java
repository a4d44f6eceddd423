package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Static helpers the code calls under this name: opening a podcast's page, and small view, PCM
 * and error helpers.
 */
public final class PodcastNavigator {
    private PodcastNavigator() {
    }

    /** Opens the podcast's page (the extras PodcastActivity reads). */
    public static void startPodcastActivity(Context context, String podcastId, String idTag) {
        startPodcastActivityWithShare(context, podcastId, idTag, null, null, null);
    }

    public static void openPodcast(Context context, String podcastId, String idTag) {
        startPodcastActivity(context, podcastId, idTag);
    }

    public static void open(Context context, String podcastId, String idTag) {
        startPodcastActivity(context, podcastId, idTag);
    }

    /**
     * Opens the podcast's page for one of the user's published episodes, with its share link and
     * title. The page (PodcastActivity) is named by its class name, as in the manifest.
     */
    public static void startPodcastActivityWithShare(Context context, String podcastId, String idTag, String myPubEpiId,
            String shareUrl, String shareEpiTitle) {
        Intent intent = new Intent().setClassName(context, "com.elrinix.app.podcast.ui.podcast.page.PodcastActivity");
        intent.putExtra("podcast_id", podcastId);
        intent.putExtra("id_tag", idTag);
        intent.putExtra("my_pub_epi_id", myPubEpiId);
        intent.putExtra("share_url", shareUrl);
        intent.putExtra("share_epi_title", shareEpiTitle);
        context.startActivity(intent);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /** The first size bytes as 16-bit little-endian PCM samples. */
    public static short[] bytesToShorts(int size, byte[] bytes) {
        short[] samples = new short[size / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
        }
        return samples;
    }

    /** Two samples mixed: their sum, clipped to the 16-bit range. */
    public static short addSamples(short a, short b) {
        int sum = a + b;
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
    }

    /** Errors no caller can recover from are thrown on; any other error returns. */
    public static void rethrowFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
