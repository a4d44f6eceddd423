package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.json.CommonBean;

public final class CommentClickListener implements View.OnClickListener {
   // Selects which of the fragment's click actions this listener performs.
   public final int kind;
   public final CommentSubFragment fragment;

   public CommentClickListener(CommentSubFragment mainFragment, int i) {
      this.kind = i;
      fragment = mainFragment;
   }

   @Override
   public final void onClick(View view) {
      int i = this.kind;
      CommentSubFragment popupWindow = this.fragment;
      switch (i) {
         case 0: {
            popupWindow.submitComment();
            return;
         }
         case 1: {
            PopupWindow popUpWindow = popupWindow.popupWindow;
            if (popUpWindow != null && popUpWindow.isShowing()) {
               PopupWindow popUpWindow1 = popupWindow.popupWindow;
               if (popUpWindow1 != null) {
                  popUpWindow1.dismiss();
               }
            }
            int vId = view.getId();
            if (vId == R.id.comment_reply) {
               popupWindow.setReplyMode(true);
               CommentFragmentBinding mBinding = popupWindow.binding;
               if (mBinding == null) {
                  MiscUtils.throwUninitializedProperty("mBinding");
                  throw null;
               }
               mBinding.commentInput.postDelayed(new DelayedUiTask(popupWindow, 0), 500L);
               return;
            }
            if (vId == R.id.comment_delete) {
               UserProfileViewModel mainViewModel = popupWindow.viewModel;
               if (mainViewModel == null) {
                  MiscUtils.throwUninitializedProperty("viewModel");
                  throw null;
               }
               CommentV2 replyTarget = popupWindow.replyTarget;
               String cId = replyTarget != null ? replyTarget.getId() : null;
               Observable<CommonBean> iObservable = ApiClient2.getApi().deleteOneComment(cId, "");
               Observable observable = iObservable.subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread());
               mainViewModel.addDisposable(observable.subscribe(new ErrorConsumer(new DispatchHolder(15, mainViewModel, cId), mainViewModel.app)));
            } else if (vId == R.id.comment_block) {
               UserProfileViewModel userProfileViewModel = popupWindow.viewModel;
               if (userProfileViewModel == null) {
                  MiscUtils.throwUninitializedProperty("viewModel");
                  throw null;
               }
               CommentV2 replyTarget = popupWindow.replyTarget;
               String id = replyTarget != null ? replyTarget.getId() : null;
               CommentActions uState = userProfileViewModel.getUiState();
               Application application = userProfileViewModel.app;
               DispatchingApiCallback value = new DispatchingApiCallback(userProfileViewModel, application, 1);
               if (uState != null) {
                  userProfileViewModel.addDisposable(CommentActions.blockComment(id, value));
               } else {
                  throw null;
               }
            }
            return;
         }
         default: {
            popupWindow.getParentFragmentManager().popBackStack();
            return;
         }
      }
   }
}
