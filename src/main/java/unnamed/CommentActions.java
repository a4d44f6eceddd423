/*
 * Comment helpers. One blocks a comment through the API, running the request on the io scheduler
 * and delivering it on the Android main thread through an ErrorConsumer tied to the callback's
 * context. The other stores the liked comment ids as JSON in Analytics storage, logging and
 * swallowing any failure.
 */
package unnamed;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import android.content.Context;

import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.List;

public final class CommentActions extends ApiCallback {
   public static Subscription blockComment(String commentId, ApiCallback callback) {
      Observable<CommonBean> request = ApiClient.getApi().blockOneComment(commentId, "");
      Observable scheduled = request.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
      ErrorConsumer consumer = new ErrorConsumer(new MultiRoleHandler(callback, 16), callback.context);
      return scheduled.subscribe(consumer);
   }

   public static void saveLikedCommentIds(List ids) {
      try {
         String json = AppUtils5.toJson(ids);
         Analytics.getInstance().putString("com.elrinix.likedcomment.ids.list", json);
      } catch (Exception e) {
         Logger4.error("error: %s", e);
      }

   }
}
