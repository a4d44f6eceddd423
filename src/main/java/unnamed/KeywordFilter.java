package unnamed;

import com.elrinix.app.podcast.model.RecordingBackground;

import java.util.Locale;

import rx.functions.Func1;

/** Keeps the mp3 files whose title contains the typed keyword, ignoring case. */
public final class KeywordFilter implements Func1<Object, Boolean> {
    public final String keyword;

    public KeywordFilter(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public final Boolean call(Object item) {
        String title = ((RecordingBackground) item).getSongTitle();
        return title != null && title.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
