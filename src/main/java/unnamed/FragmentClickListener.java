/*
 * Click handler for a SearchEpisodeFragment whose action code picks voice input, going back,
 * clearing the search text or submitting the search.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elrinix.app.podcast.R;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 starts speech input, 1 pops the back stack, 2 clears the text field, any other value
     * submits the search.
     */
    public final int action;
    public final SearchEpisodeFragment fragment;

    public FragmentClickListener(SearchEpisodeFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SearchEpisodeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.PROMPT", fragment.getString(R.string.speak_voice_hint));
                intent.putExtra("android.speech.extra.MAX_RESULTS", 5);

                try {
                    // Results come back to the fragment's activity-result handling under request
                    // code 10086; with no speech activity installed, the error is only logged.
                    fragment.startActivityForResult(intent, 10086);
                } catch (ActivityNotFoundException e) {
                    Logger3.error("Your device doesn't support Speech to Text error = " + e);
                }
                return;
            case 1:
                fragment.getParentFragmentManager().popBackStack();
                return;
            case 2:
                ActivityMyDraftsBinding binding = fragment.binding;
                if (binding != null) {
                    ((EditText) binding.placeholderView).setText("");
                    return;
                }
                // A null binding means the Kotlin lateinit property was read before it was set;
                // this call always throws, so the next line is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                fragment.submitSearch();
                return;
        }
    }
}
