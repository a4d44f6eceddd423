package unnamed;

import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.LikedListResult;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Liked-list steps of the like screen: 6 saves a fetched LikedListResult page to local storage and
 * sets the list's cache flag, 1 reads the liked episodes from local storage from the given offset,
 * newest like first. Both answer the episodes.
 */
public final class ItemFunction implements Func1<Object, List<Episode>> {
    public final int kind;

    public ItemFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public List<Episode> call(Object value) {
        try {
            if (kind == 6) {
                List<Episode> episodes = value == null ? null : ((LikedListResult) value).getEpisodes();
                if (episodes != null && !episodes.isEmpty()) {
                    DatabaseManager.saveEpisodes(episodes);
                    Analytics.getInstance().put(PbConf.twentyThreeHoursSeconds, "is_like_list_data_timeout", "timeout_flag");
                    return episodes;
                }
                if (value != null) {
                    Analytics.getInstance().put(300, "is_like_list_data_timeout", "timeout_flag");
                }
                return new ArrayList<>();
            }
            List<Episode> liked = DatabaseManager.getDbUtils().findAll(Selector.from(Episode.class)
                    .where("is_like", "=", 1)
                    .orderBy("like_timestamp", true)
                    .limit(Integer.MAX_VALUE)
                    .offset((Integer) value));
            return liked == null ? new ArrayList<>() : liked;
        } catch (Exception e) {
            Logger4.error("error: %s", e);
            if (kind == 6) {
                return new ArrayList<>();
            }
            throw new RuntimeException(e);
        }
    }
}
