package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The create-live flow's settings step (ClickRouter2 kind 2, "start later"): picks who can see the
 * live, public or unlisted, into the shared LiveRoomViewModel's privacyType.
 */
public final class LiveSettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is the one the flow's fragments share, scoped to their parent.
        LiveRoomViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(LiveRoomViewModel.class);
        RadioGroup group = new RadioGroup(requireContext());
        String[] options = viewModel.options.getValue();
        Integer selected = viewModel.privacyType.getValue();
        for (int i = 0; i < options.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            button.setId(View.generateViewId());
            button.setText(options[i]);
            group.addView(button);
            if (selected != null && selected == i) {
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) ->
                viewModel.privacyType.setValue(radioGroup.indexOfChild(radioGroup.findViewById(checkedId))));
        return group;
    }
}
