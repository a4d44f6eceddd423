/*
 * Routes RxJava subscriber callbacks either to one of several screens or to a wrapped subscriber,
 * chosen by an int kind fixed at construction. Each callback switches on kind, casts target to the
 * type that kind expects and then shows toasts, fills category lists, starts the publish service
 * or forwards the event. The two Subscriber constructors share the child's subscription, and the
 * third takes any target with any kind.
 */
package unnamed;

import android.widget.Toast;
import kotlin.text.StringsKt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.bgservice.PublishEpisodeService;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EntireCategoriesList;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;
import com.elrinix.app.podcast.ui.publish.SelectPdcCategoryActivity;

import java.util.ArrayList;

import rx.Producer;
import rx.Subscriber;
import rx.observers.SerializedObserver;
import java.util.List;

/**
 * One subscriber class serving several callers. The kind picks the branch and fixes the type of
 * target: 0 is a MultiTypeHolder whose value is a NewPdcActivity, 1 EditUserProfileActivity, 2
 * GuestSignupViewModel, 3 NewEpisodeActivity, 4 ExpandSubscriber, 5 PlayHistoryActivity, 6
 * SerializedObserver, and any other kind Subscriber. A mismatched pair fails with ClassCastException
 * on the first event.
 */
public final class SwitchingSubscriber extends Subscriber {
   // selects which of the callback sets below handles the events
   public final int kind;
   /**
    * Receives the events; its runtime type must match kind.
    */
   public final Object target;

   /**
    * Wraps child in a SerializedObserver so its callbacks are serialized; passing true shares the
    * child's subscription list, so unsubscribing either one unsubscribes both.
    */
   public SwitchingSubscriber(Subscriber child) {
      super(child, true);
      this.kind = 6;
      this.target = new SerializedObserver(child);
   }

   @Override
   public final void onError(Throwable error) {
      Object target = this.target;
      switch (this.kind) {
      case 0: {
         MultiTypeHolder holder = (MultiTypeHolder) target;
         // A null holder drops the error without any UI change.
         if (holder != null) {
            error.getMessage();
            NewPdcActivity activity = (NewPdcActivity) holder.value;
            activity.dismissLoadingDialog();
            AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.failed));
         }
         return;
      }
      case 1: {
         EditUserProfileActivity activity = (EditUserProfileActivity) target;
         activity.dismissLoadingDialog();
         Logger4.error("Update nickname failed:msg=" + error);
         AppUtils2.showToast(activity, Toast.LENGTH_SHORT, "Update nickname failed.");
         return;
      }
      case 2:
         // A null error is ignored rather than forwarded.
         if (error != null) {
            ((GuestSignupViewModel) target).onError(error.getMessage());
         }
         return;
      case 3: {
         NewEpisodeActivity activity = (NewEpisodeActivity) target;
         activity.dismissLoadingDialog();
         AppUtils2.showToastIfNotNull(activity, error.getLocalizedMessage());
         return;
      }
      case 5:
         Logger4.error("clear all history failed:%s", error.toString());
         return;
      case 6:
         ((SerializedObserver) target).onError(error);
         return;
      default:
         ((Subscriber) target).onError(error);
         return;
      }
   }

   @Override
   public final void onNext(Object value) {
      Object target = this.target;
      switch (this.kind) {
      case 0: {
         EntireCategoriesList categoriesList = (EntireCategoriesList) value;
         MultiTypeHolder holder = (MultiTypeHolder) target;
         if (holder != null) {
            List<EntireCategory> categories = categoriesList.getCategories();
            NewPdcActivity activity = (NewPdcActivity) holder.value;
            activity.dismissLoadingDialog();
            ArrayList childCategories = activity.childCategories;
            ArrayList groupCategories = activity.groupCategories;
            // Both lists are cleared and refilled in step, so childCategories gets exactly one
            // entry per group and childCategories.get(i) holds the sub-names of group i.
            groupCategories.clear();
            childCategories.clear();
            groupCategories.addAll(categories);
            Logger4.error("categories list = " + groupCategories.toString());
            if (groupCategories.size() > 0) {
               int size = groupCategories.size();
               for (int i = 0; i < size; i++) {
                  EntireCategory category = (EntireCategory) groupCategories.get(i);
                  if (category.getSubs() != null && category.getSubs().size() > 0) {
                     // Puts an "All <name>" entry with the group's own id at the front of the
                     // group's sub list, which changes the list sent on as well. For example,
                     // group News with subs Local and World gives sub-names All News, Local,
                     // World.
                     category.getSubs().add(0, new EntireCategory(category.getId(), "All " + category.getName()));
                     ArrayList subNames = new ArrayList<>();
                     for (EntireCategory sub : category.getSubs()) {
                        subNames.add(sub.getName());
                     }
                     childCategories.add(subNames);
                  } else {
                     // A group without subs still gets a one-item placeholder list, which keeps
                     // the indices aligned.
                     ArrayList subNames = new ArrayList<>();
                     subNames.add("No sub category");
                     childCategories.add(subNames);
                  }
               }
            }

            Intent intent = new Intent(activity, SelectPdcCategoryActivity.class);
            // Both lists go to the category picker as intent extras.
            intent.putExtra("group_categories", groupCategories);
            intent.putExtra("child_categories", childCategories);
            activity.startActivity(intent);
         }
         return;
      }
      case 1: {
         CommonBean bean = (CommonBean) value;
         EditUserProfileActivity activity = (EditUserProfileActivity) target;
         activity.dismissLoadingDialog();
         Logger4.info("result = %s", bean.toString());
         // An error in the bean takes precedence; success is recognised only when msg equals
         // "success" ignoring case, and any other message leaves the screen unchanged.
         if (bean.getError() != null) {
            AppUtils2.showToast(activity, Toast.LENGTH_SHORT, "Failed: " + bean.getError());
         } else if (bean.getMsg() != null && StringsKt.equals(bean.getMsg(), "success", true)) {
            activity.subscribeEvents();
         }
         return;
      }
      case 2: {
         TokenInfo tokenInfo = (TokenInfo) value;
         GuestSignupViewModel viewModel = (GuestSignupViewModel) target;
         if (tokenInfo != null) {
            // An access token means success even if an error is also set; with neither present,
            // the generic invalid-parameter text is reported.
            if (tokenInfo.getAccess_token() != null) {
               viewModel.onSuccess(tokenInfo);
            } else if (tokenInfo.getError() != null) {
               viewModel.onError(tokenInfo.getError());
            } else {
               viewModel.onError(viewModel.context.getString(R.string.invalid_param));
            }
         }
         return;
      }
      case 3: {
         NewEpisodeCheckResult checkResult = (NewEpisodeCheckResult) value;
         NewEpisodeActivity activity = (NewEpisodeActivity) target;
         activity.dismissLoadingDialog();
         if (checkResult != null) {
            Logger4.debug("check result = %s", checkResult);
            // A server error opens a dialog whose positive button offers a quota upgrade only when
            // the result carries a non-empty link.
            if (checkResult.getError() != null) {
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               builder.setMessage(checkResult.getError());
               builder.setTitle(R.string.message_title);
               if (!TextUtils.isEmpty(checkResult.getLink())) {
                  builder.setPositiveButton(R.string.upgrade_disk_quota, new DeleteConfirmListener(10, activity, checkResult));
               } else {
                  builder.setPositiveButton(R.string.ok, new DialogClickListener6(12));
               }

               builder.setNegativeButton(R.string.cancel, new DialogClickListener6(11));
               builder.create().show();
            } else {
               Context appContext = activity.getApplicationContext();
               Episode draft = activity.draft;
               // Only one publish runs at a time: while the service flag is set, a toast is shown
               // instead of starting another.
               if (!PublishEpisodeService.running) {
                  Intent intent = new Intent(appContext, PublishEpisodeService.class);
                  intent.setAction("com.elrinix.app.podcast.bgservice.action.publish");
                  intent.putExtra("com.elrinix.app.podcast.bgservice.extra.DRAFT_ID", draft.getId());
                  intent.putExtra("com.elrinix.app.podcast.bgservice.extra.CHECKRESULT", checkResult);
                  intent.putExtra("com.elrinix.app.podcast.bgservice.extra.FACEBOOK", false);
                  intent.putExtra("com.elrinix.app.podcast.bgservice.extra.TWITER", false);
                  appContext.startService(intent);
                  // Sets result code 3 with no data, then closes the screen.
                  activity.setResult(3, null);
                  activity.finish();
               } else {
                  AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.sorry_another_episode_is_uploading_now_you_may_save_draft_and_publish_later));
               }
            }
         } else {
            // A null check result is reported as a JSON parsing failure.
            AppUtils2.showToast(activity, Toast.LENGTH_SHORT, "JSon parsing error.");
         }
         return;
      }
      case 5: {
         PlayHistoryActivity activity = (PlayHistoryActivity) target;
         ArrayList episodes = activity.episodes;
         episodes.clear();
         if (episodes.size() > 0) {
            activity.showHistoryList();
         } else {
            activity.showEmptyHistory();
         }
         return;
      }
      case 6:
         ((SerializedObserver) target).onNext(value);
         return;
      default:
         ((Subscriber) target).onNext(value);
         return;
      }
   }

   private void onCategoriesCompleted() {
   }

   private void onNicknameUpdateCompleted() {
   }

   private void onTokenCompleted() {
   }

   private void onEpisodeCheckCompleted() {
   }

   @Override
   public final void onCompleted() {
      Object target = this.target;
      switch (this.kind) {
      case 0:
      // Kinds 0 to 3 ignore completion; their work happens in onNext and onError.
      case 1:
      case 2:
      case 3:
         break;
      case 5:
         ((PlayHistoryActivity) target).dismissLoadingDialog();
         return;
      case 6:
         ((SerializedObserver) target).onCompleted();
         return;
      default:
         ((Subscriber) target).onCompleted();
         return;
      }
   }

   @Override
   public void setProducer(Producer producer) {
      super.setProducer(producer);
   }

   /**
    * No subscription sharing here; the caller must pick the kind that matches the target's type.
    */
   public SwitchingSubscriber(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 7 has no case of its own, so every callback reaches the delegate through the default
    * branch; subscriptions are shared with child.
    */
   public SwitchingSubscriber(Subscriber child, Subscriber delegate) {
      super(child, true);
      this.kind = 7;
      this.target = delegate;
   }
}
