/*
 * Receives a category list from an RxJava stream. When the list has topics, it stores them as JSON
 * under a fixed key along with a timeout entry, then passes the list, or an error's message, to
 * the stored callback.
 */
package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.model.RecommendTopic;
import com.elrinix.app.podcast.model.json.CategoriesList;
import com.elrinix.app.podcast.service.ListHelper;

import rx.Subscriber;

import java.util.List;

public final class HotTopicsSubscriber extends Subscriber<Object> {
    public final CategoriesCallback callback;
    public HotTopicsSubscriber(ListHelper listHelper, CategoriesCallback categoriesCallback, Context context, CategoriesCallback callback) {
        this.callback = callback;
    }

    /**
     * Completion triggers nothing; results are delivered only through onNext and onError.
     */
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        // Only the message reaches the callback, and it may be null for exceptions created without
        // one.
        this.callback.onFailure(e.getMessage());
    }

    @Override
    public final void onNext(Object o) {
        // The stream's item must be a CategoriesList; any other type throws ClassCastException
        // inside onNext.
        CategoriesList categoriesList = (CategoriesList) o;
        List<RecommendTopic> topics = categoriesList.getCategories();
        Logger3.debug("topics  = %s", topics);
        // Null or empty topic lists skip the logo fill and storage, but onSuccess below still runs
        // with the list.
        if (topics != null && !topics.isEmpty()) {
            // Runs before toJson, so whatever it changes on the topics is part of the stored JSON.
            BgMusicService.fillTopicLogos(topics);
            String json = AppUtils5.toJson(topics);
            Analytics.getInstance().put("com.elrinix.all.topics", json);
            Analytics.getInstance().put(28800, "com.elrinix.all.topics.timeout", "timeout");
        }
        this.callback.onSuccess(categoriesList);
    }
}
