/*
 * Thin static wrappers that each make one platform graphics, view, widget, media-metrics or OS
 * call and return its result unchanged; none of them shares state with another.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.TrackChangeEvent;
import android.os.OutcomeReceiver;
import android.view.RoundedCorner;
import android.widget.RemoteViews;

import java.util.HashMap;

public abstract class AndroidApiCompat2 {
    /**
     * An offset effect of 0 by 0 pixels, so content it is applied to keeps its position.
     */
    public static RenderEffect createZeroOffsetEffect() {
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static RoundedCorner createRoundedCorner(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }

    public static RemoteViews createRemoteViews(HashMap map) {
        return new RemoteViews(map);
    }

    public static void noOp() {
    }

    /**
     * Plain cast; an argument that is not an OutcomeReceiver throws ClassCastException.
     */
    public static OutcomeReceiver toOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }
}
