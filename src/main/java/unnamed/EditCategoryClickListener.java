/*
 * One click listener class serves three buttons of BasicLiveInfoFragment, chosen by action. Action
 * 0 goes back and discards the edits. Action 1 copies the title, the description and the pending
 * category index into the fragment's view model and then goes back. Any other action replaces the
 * category picker popup, fills it with the view model's category names and options, and marks the
 * current selection.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;

public final class EditCategoryClickListener implements View.OnClickListener {
    // Selects which button of the fragment this listener serves
    public final int action;
    public final BasicLiveInfoFragment fragment;

    /**
     * Pass 0 for back, 1 for save, or any other value for the category picker.
     */
    public EditCategoryClickListener(BasicLiveInfoFragment basicLiveInfoFragment, int i) {
        this.action = i;
        this.fragment = basicLiveInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BasicLiveInfoFragment basicLiveInfoFragment = this.fragment;
        switch (i) {
            case 0:
                // Nothing is written to the view model first, so edits typed on this screen are
                // dropped.
                basicLiveInfoFragment.getParentFragmentManager().popBackStack();
                return;
            case 1: {
                // Store the edited texts and category, then go back
                MutableLiveData title = basicLiveInfoFragment.viewModel.title;
                title.setValue(basicLiveInfoFragment.binding.etTitle.getText().toString());
                MutableLiveData description = basicLiveInfoFragment.viewModel.description;
                description.setValue(basicLiveInfoFragment.binding.etDescription.getText().toString());
                // Saves the fragment's pending index, which can differ from the one the popup
                // marks.
                basicLiveInfoFragment.viewModel.selectedCategory.setValue(basicLiveInfoFragment.selectedCategoryIndex);
                basicLiveInfoFragment.getParentFragmentManager().popBackStack();
                return;
            }
            default: {
                Logger4.debug(IntStrings.prefixed(basicLiveInfoFragment.viewModel.categories.size(), "categories list size = "));
                // With no categories, the click does nothing and no popup opens.
                if (basicLiveInfoFragment.viewModel.categories.size() > 0) {
                    // The previous popup is dismissed first, so repeated clicks never leave two
                    // pickers on screen.
                    CategoryPickerPopup oldPopup = basicLiveInfoFragment.categoryPopup;
                    if (oldPopup != null) {
                        oldPopup.dismiss();
                    }
                    CategoryPickerPopup popup = basicLiveInfoFragment.categoryPopup = new CategoryPickerPopup(basicLiveInfoFragment.getActivity(), new SharedLambda(basicLiveInfoFragment, 17));
                    String[] names = (String[]) basicLiveInfoFragment.viewModel.categories.toArray(new String[0]);
                    popup.setData(names, null, basicLiveInfoFragment.viewModel.categoryOptions);
                    CategoryPickerPopup shownPopup = basicLiveInfoFragment.categoryPopup;
                    // selectedCategory must already hold a value, because unboxing null throws. It
                    // must also be a valid index into itemViews, or get throws.
                    int selectedIndex = ((Number) basicLiveInfoFragment.viewModel.selectedCategory.getValue()).intValue();
                    Logger4.debug("selected index = %d", selectedIndex);
                    // Mark the currently selected category in the popup
                    ImageView selectedMark = (ImageView) ((View) shownPopup.itemViews.get(selectedIndex)).findViewById(R.id.iv_selected);
                    // If the item layout lacks iv_selected, no mark is shown and the popup still
                    // stays open.
                    if (selectedMark != null) {
                        selectedMark.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
        }
    }
}
