/*
 * Supplies one drawing value for the audio edit seek bar each time invoke runs; nothing is cached
 * here. invoke switches on kind and returns a Float dimension through dimen for the size kinds, or
 * an Integer color from ContextCompat for kinds 4 to 6.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.elrinix.app.podcast.R;

import kotlin.jvm.functions.Function0;

/**
 * The audio edit seek bar's sizes (pixels, as Float) and colors (as Integer), one per kind, read
 * from resources when the view's lazy value is first used.
 */
public final class SeekBarValueProvider implements Function0<Object> {
    public final Context context;
    public final int kind;

    public SeekBarValueProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 3 to 13 each map to one resource. Any other kind, for example 2 or 14, falls
        // through to the dot radius.
        switch (kind) {
            case 3:
                return dimen(R.dimen.audio_edit_barrier_text_size);
            case 4:
                // The int color is boxed to Integer, so callers must cast by kind rather than
                // assume a Float.
                return ContextCompat.getColor(context, R.color.audio_edit_start_barrier_bg);
            case 5:
                return ContextCompat.getColor(context, R.color.audio_edit_end_barrier_bg);
            case 6:
                return ContextCompat.getColor(context, R.color.audio_edit_playing_barrier_bg);
            case 7:
                return dimen(R.dimen.audio_edit_playing_barrier_width);
            case 8:
                return dimen(R.dimen.audio_edit_drag_thumb_size);
            case 9:
                return dimen(R.dimen.audio_edit_drag_thumb_top_padding);
            case 10:
                return dimen(R.dimen.audio_edit_playing_thumb_top_padding);
            case 11:
                return dimen(R.dimen.audio_edit_barrier_height);
            case 12:
                return dimen(R.dimen.audio_edit_barrier_triangle_size);
            case 13:
                return dimen(R.dimen.audio_edit_barrier_radius);
            default:
                return dimen(R.dimen.audio_edit_barrier_dot_radius);
        }
    }

    private Float dimen(int id) {
        // getDimension applies the display metrics and returns unrounded pixels; for example, 2dp
        // at density 3 gives 6.0f.
        return context.getResources().getDimension(id);
    }
}
