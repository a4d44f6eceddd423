/*
 * Click handler on the feedback-type screen that navigates from the fragment to one of two
 * destinations: type 0 opens the plain feedback action and any other type opens the
 * feedback-with-log action.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.feedback.FragmentFeedbackType;

public final class FeedbackTypeClickListener implements View.OnClickListener {
   public final int type;
   public final FragmentFeedbackType fragment;

   public FeedbackTypeClickListener(FragmentFeedbackType fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      FragmentFeedbackType fragment = this.fragment;
      // Any nonzero type, not only 1, takes the with-log route.
      if (type != 0) {
         FragmentKt.findNavController(fragment).navigate(R.id.actionFeedbackTypeToFeedbackWithLog);
      } else {
         FragmentKt.findNavController(fragment).navigate(R.id.actionFeedbackTypeToFeedback);
      }

   }
}
