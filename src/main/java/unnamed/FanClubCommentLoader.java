/*
 * A coroutine body that loads one page of fan-club comments: post comments in mode 0, sub comments
 * in mode 1. The constructor's argument order chooses the mode, and create copies the fields into
 * a new instance of the same mode. invoke runs that copy's invokeSuspend, which makes a blocking
 * Retrofit request and always returns a FanClubCommentPage, with an error message set when the
 * request fails.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.collection.ArraySet;

import com.elrinix.app.podcast.model.FanClubCommentPage;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.lang.reflect.Type;

import retrofit2.Response;

public final class FanClubCommentLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   // 0 loads post comments, 1 loads sub comments
   public final int mode;
   public final FanClubCommentViewModel viewModel;
   public final int page;
   public final String targetId;
   public final String cursor;

   /**
    * Taking (page, targetId) selects mode 1, while the other constructor, taking (targetId, page),
    * selects mode 0.
    */
   public FanClubCommentLoader(FanClubCommentViewModel viewModel, int page, String targetId, String cursor, Continuation completion) {
      super(2, completion);
      this.mode = 1;
      this.viewModel = viewModel;
      this.page = page;
      this.targetId = targetId;
      this.cursor = cursor;
   }

   public FanClubCommentLoader(FanClubCommentViewModel viewModel, String targetId, int page, String cursor, Continuation completion) {
      super(2, completion);
      this.mode = 0;
      this.viewModel = viewModel;
      this.targetId = targetId;
      this.page = page;
      this.cursor = cursor;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.mode) {
      case 0: {
         int page = this.page;
         return new FanClubCommentLoader(this.viewModel, this.targetId, page, this.cursor, completion);
      }
      default: {
         String targetId = this.targetId;
         return new FanClubCommentLoader(this.viewModel, this.page, targetId, this.cursor, completion);
      }
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      switch(mode) {
      case 0:
         return ((FanClubCommentLoader)this.create(coroutineScope, continuation)).invokeSuspend(unit);
      default:
         return ((FanClubCommentLoader)this.create(coroutineScope, continuation)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int mode = this.mode;
      String cursor = this.cursor;
      String targetId = this.targetId;
      int page = this.page;
      FanClubCommentViewModel viewModel = this.viewModel;
      switch(mode) {
      case 0: {
         ResultKt.throwOnFailure(result);
         // restore the liked comment ids once per view model
         if (!viewModel.likedIdsLoaded) {
            viewModel.likedIdsLoaded = true;
            ArraySet likedIds;
            try {
               // The key is suffixed with targetId, so liked ids are kept separately for each
               // target. A missing entry yields an empty set.
               String json = Analytics.getInstance().getString("all_my_liked_comment_ids_".concat(targetId));
               if (json != null) {
                  Type type = new StringArraySetTypeToken().getType();
                  likedIds = (ArraySet)AppUtils5.getJsonParser().fromJson(json, type);
               } else {
                  likedIds = null;
               }
            } catch (Exception e) {
               Logger4.error("error: " + e);
               likedIds = null;
            }

            ArraySet savedIds = likedIds == null ? new ArraySet<>() : likedIds;
            viewModel.likedCommentIds.addAll(savedIds);
         }

         CommonBean bean;
         try {
            // Requests 20 items per page. execute() is synchronous, so the coroutine's thread
            // blocks until the response arrives.
            Response response = ApiClient.getApi().reqFanClubComments(page, 20, targetId, cursor).execute();
            if (!response.isSuccessful()) {
               // A non-2xx status becomes an exception so that the catch below handles it the same
               // way as a transport failure.
               throw new Exception("net error: " + response.code());
            }

            bean = (FanClubCommentPage)response.body();
         } catch (Exception e) {
            bean = new FanClubCommentPage();
            bean.setError(e.getLocalizedMessage());
         }

         Logger4.debug("load post comments: result = " + bean);
         return bean;
      }
      default: {
         ResultKt.throwOnFailure(result);
         CommonBean bean;
         try {
            // Same request-and-fallback pattern as mode 0, against the sub-comment endpoint and
            // without restoring liked ids.
            Response response = ApiClient.getApi().reqFanClubSubComments(page, 20, targetId, cursor).execute();
            if (!response.isSuccessful()) {
               throw new Exception("net error: " + response.code());
            }

            bean = (FanClubCommentPage)response.body();
         } catch (Exception e) {
            bean = new FanClubCommentPage();
            bean.setError(e.getLocalizedMessage());
         }

         Logger4.debug("request sub comments = " + bean);
         return bean;
      }
      }
   }
}
