/*
 * Keeps a most-recent-first list of searched keywords, at most 15, stored as JSON under one
 * preference key through Analytics. saveHotKeyword reads the stored list with loadHotKeywords,
 * moves or inserts the keyword at the front, trims the oldest entry when needed and writes the
 * whole list back.
 */
package unnamed;

import android.text.TextUtils;

import com.elrinix.app.podcast.model.HotKeywords;

import java.lang.reflect.Type;

public final class HotKeywordsHistory extends ApiCallback {
    public static void saveHotKeyword(String str) {
        // Null or empty keywords are ignored and nothing is written.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        HotKeywords loadHotKeywords = loadHotKeywords();
        // A null parse result is replaced by an empty holder so the save can go on.
        if (loadHotKeywords == null) {
            loadHotKeywords = new HotKeywords();
        }
        // The oldest entry is trimmed before a new keyword is inserted, so the size never exceeds
        // 15. A keyword already kept is only moved, so nothing is trimmed.
        if (loadHotKeywords.getHot_keywords().size() >= 15 && !loadHotKeywords.getHot_keywords().contains(str)) {
            loadHotKeywords.getHot_keywords().remove(loadHotKeywords.getHot_keywords().size() - 1);
        }
        Logger4.debug("hot key words list = %s", loadHotKeywords.getHot_keywords());
        if (loadHotKeywords.getHot_keywords().contains(str)) {
            // A keyword already at the front returns early without rewriting storage.
            if (str.equals(loadHotKeywords.getHot_keywords().get(0))) {
                Logger4.info("hot key words list is first, then do nothing!");
                return;
            }
            // A repeated keyword is moved, not duplicated: saving c into [a, b, c] gives [c, a,
            // b].
            loadHotKeywords.getHot_keywords().remove(str);
            Logger4.debug("hot key words list remove = %s", loadHotKeywords.getHot_keywords());
            loadHotKeywords.getHot_keywords().add(0, str);
        } else {
            loadHotKeywords.getHot_keywords().add(0, str);
            Logger4.debug("hot key words list add = %s", loadHotKeywords.getHot_keywords());
        }
        Object gson = AppUtils5.getJsonParser();
        Analytics.getInstance().putString("com.elrinix.history.keywords.list", AppUtils5.toJson(loadHotKeywords));
        Logger4.debug("save history keywords = %s", loadHotKeywords.getHot_keywords());
    }

    public static HotKeywords loadHotKeywords() {
        HotKeywords hotKeywords = new HotKeywords();
        String json = Analytics.getInstance().getString("com.elrinix.history.keywords.list");
        // With nothing stored an empty holder is returned; otherwise the parsed value is returned
        // as is, and it may be null, which saveHotKeyword checks for.
        if (json != null) {
            Type type = new HotKeywordsTypeToken().getType();
            Object gson = AppUtils5.getJsonParser();
            HotKeywords hotKeywords2 = (HotKeywords) AppUtils5.fromJson(json, type);
            if (hotKeywords2 != null && hotKeywords2.getHot_keywords() != null) {
                Logger4.debug("read history keywords keywords size = %d", hotKeywords2.getHot_keywords().size());
            }
            return hotKeywords2;
        }
        return hotKeywords;
    }
}
