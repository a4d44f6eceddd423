/*
 * Restyles one of two text inputs in the create-live-task binding when its focus changes. On focus
 * gain it swaps the input's container to the focus border drawable and tints its label with the
 * accent color. On focus loss it restores the plain border and the muted label color. The kind
 * value picks the input: 0 targets the primary pair, and any other value targets the secondary
 * pair.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.elrinix.app.podcast.R;

public final class FocusColorListener implements View.OnFocusChangeListener {
    /**
     * Only 0 is tested: 0 selects the primary input, and every other value falls to the secondary
     * input.
     */
    public final int kind;
    public final BasicLiveInfoFragment fragment;
    public final CreateLiveTaskBinding binding;

    public FocusColorListener(int i, BasicLiveInfoFragment basicLiveInfoFragment, CreateLiveTaskBinding createLiveTaskBinding) {
        this.kind = i;
        this.binding = createLiveTaskBinding;
        this.fragment = basicLiveInfoFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        CreateLiveTaskBinding binding = this.binding;
        switch (i) {
            case 0:
                binding.primaryInputLayout.setBackgroundResource(z ? R.drawable.corner_border_shap_focus : R.drawable.corner_border_shap);
                // requireContext throws if the fragment is not attached, so focus events must
                // arrive while the fragment is attached.
                binding.primaryInputLabel.setTextColor(z ? ContextCompat.getColor(fragment.requireContext(), R.color.elrinix_color) : ContextCompat.getColor(fragment.requireContext(), R.color.list_item_little));
                return;
            default:
                binding.secondaryInputLayout.setBackgroundResource(z ? R.drawable.corner_border_shap_focus : R.drawable.corner_border_shap);
                binding.secondaryInputLabel.setTextColor(z ? ContextCompat.getColor(fragment.requireContext(), R.color.elrinix_color) : ContextCompat.getColor(fragment.requireContext(), R.color.list_item_little));
                return;
        }
    }
}
