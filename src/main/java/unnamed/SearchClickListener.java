/*
 * Routes clicks from several search-screen controls through one listener class, with behaviour
 * chosen by the action code fixed at construction. The codes: 0 resets the results and restarts
 * the view model's search task; 1 clears the search text; 2 opens voice input; 3 hides the
 * keyboard; 4 and 5 switch between the two suggestion tabs; any other code toggles the searching
 * flag and re-publishes the current result list. Each path reads the fragment's binding, so the
 * fragment's view must exist when a click arrives.
 */
package unnamed;

import com.elrinix.app.podcast.ui.home.search.SearchFragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;

import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;

import java.util.List;

public final class SearchClickListener implements View.OnClickListener {
   public final int action;
   public final SearchFragment fragment;

   public SearchClickListener(SearchFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      SearchFragment fragment = this.fragment;
      switch(action) {
         case 0: {
            // The current list is cleared in place. This mutates the LiveData's held value without
            // notifying observers, which the removeAllViews below compensates for.
            List podcasts = (List) fragment.getViewModel().podcastLive.getValue();
            if (podcasts != null) {
               podcasts.clear();
            }

            // These getClass() calls throw a NullPointerException if the binding is null, before
            // any view is touched.
            fragment.binding.getClass();
            fragment.binding.coverView.removeAllViews();
            fragment.binding.getClass();
            fragment.binding.overlayLayout.setVisibility(View.GONE);
            SearchViewModel2 viewModel = fragment.getViewModel();
            // Runs in viewModelScope, so the task is cancelled when the view model is cleared.
            TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SearchViewModelTask(viewModel, null, 0), 3);
            return;
         }
         case 1:
            fragment.binding.getClass();
            fragment.binding.secondaryView.setText("");
            return;
         case 2: {
            // Asks for free-form speech recognition with up to five results and the localized
            // prompt. Results come back to the fragment under request code 10086.
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.PROMPT", fragment.getString(R.string.speak_voice_hint));
            intent.putExtra("android.speech.extra.MAX_RESULTS", 5);

            try {
               fragment.startActivityForResult(intent, 10086);
               return;
            } catch (ActivityNotFoundException e) {
               Logger4.error("Your device doesn't support Speech to Text");
               return;
            }
         }
         case 3: {
            Context activity = fragment.getActivity();
            Object service = null;
            if (activity != null) {
               // When the fragment is detached, getActivity() is null, service stays null, and the
               // getClass() check below throws.
               service = activity.getSystemService("input_method");
            }

            service.getClass();
            InputMethodManager manager = (InputMethodManager)service;
            fragment.binding.getClass();
            IBinder windowToken = fragment.binding.secondaryView.getWindowToken();
            // There is no window token while the view is detached, so the keyboard is left alone.
            if (windowToken != null) {
               manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return;
         }
         case 4: {
            // Cases 4 and 5 mirror each other: the trending tab loads suggestions with 0 and the
            // hot tab with 1.
            fragment.binding.getClass();
            fragment.setTextHighlighted(fragment.binding.footerText, true);
            fragment.binding.getClass();
            fragment.setTextHighlighted(fragment.binding.subtitleText, false);
            fragment.binding.getClass();
            fragment.binding.extraView.setVisibility(View.VISIBLE);
            fragment.binding.getClass();
            fragment.binding.actionView.setVisibility(View.INVISIBLE);
            // The context must be available here, because requireContext throws when the fragment
            // is detached.
            fragment.getViewModel().loadHotKeywords(0, fragment.requireContext());
            FirebaseAnalytics analytics = GeneralUtils.analytics;
            // The analytics event is logged only once the shared FirebaseAnalytics instance has
            // been set. The hot tab below follows the same rule.
            if (analytics != null) {
               analytics.logEvent("click_search_trending_list", null);
            }
            return;
         }
         case 5: {
            fragment.binding.getClass();
            fragment.setTextHighlighted(fragment.binding.footerText, false);
            fragment.binding.getClass();
            fragment.setTextHighlighted(fragment.binding.subtitleText, true);
            fragment.binding.getClass();
            fragment.binding.extraView.setVisibility(View.INVISIBLE);
            fragment.binding.getClass();
            fragment.binding.actionView.setVisibility(View.VISIBLE);
            fragment.getViewModel().loadHotKeywords(1, fragment.requireContext());
            FirebaseAnalytics analytics = GeneralUtils.analytics;
            if (analytics != null) {
               analytics.logEvent("click_search_hot_list", null);
            }
            return;
         }
         default:
            // Flips the searching flag. The current list is then re-posted unchanged so observers
            // redraw with the new mode. postValue delivers on the main thread later, not
            // immediately.
            fragment.getViewModel().isSearching ^= true;
            fragment.getViewModel().podcastLive.postValue(fragment.getViewModel().podcastLive.getValue());
            return;
      }
   }
}
