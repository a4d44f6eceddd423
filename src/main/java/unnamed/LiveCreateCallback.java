/*
 * One Function1 whose kind picks the live-room form step it performs for LiveRoomViewModel. It can
 * label the chosen category or option, apply an uploaded logo, publish the create result, or label
 * the start time. Kinds 2 and 3 clear the view model's loading flag and return Unit; the others
 * return display text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CreateLiveTaskForm;
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult;
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class LiveCreateCallback implements Function1 {
    public final int kind;
    public final LiveRoomViewModel viewModel;

    public LiveCreateCallback(LiveRoomViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LiveRoomViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                Integer index = (Integer) input;
                Logger4.d("selectedCateIndex = %d", viewModel.selectedCategoryIndex.getValue());
                ArrayList categories = viewModel.categories;
                // Index 0 counts as no choice, the same as an empty list, and shows the select
                // prompt; index 2 returns the third category.
                if (categories.size() <= 0 || index.intValue() <= 0) {
                    return viewModel.getText(R.string.select_a_category);
                }
                return (String) categories.get(index.intValue());
            case 1:
                Integer optionIndex = (Integer) input;
                String[] options = viewModel.options.getValue();
                optionIndex.getClass();
                // No bounds check is made, so the index must lie within the options array.
                return options[optionIndex.intValue()];
            case 2:
                HashMap uploadResult = (HashMap) input;
                SimpleDateFormat simpleDateFormat = LiveRoomViewModel.DATE_FORMAT;
                Logger4.d("upload logo finish: result = " + uploadResult);
                // Only a map with no "error" entry and a "fileurl" entry counts as success; that
                // url becomes the default logo.
                if (uploadResult != null && uploadResult.get("error") == null && uploadResult.get("fileurl") != null) {
                    CreateLiveTaskFormResult createLiveTaskFormResult = viewModel.formLiveData.getValue();
                    if (createLiveTaskFormResult != null) {
                        CreateLiveTaskForm defaults = createLiveTaskFormResult.getDefaults();
                        if (defaults != null) {
                            defaults.setLogo((String) uploadResult.get("fileurl"));
                        }
                    }
                    MutableLiveData mutableLiveData = viewModel.formLiveData;
                    // Setting the same value again makes LiveData notify observers, because
                    // changing the defaults object alone does not; setValue must run on the main
                    // thread.
                    mutableLiveData.setValue(mutableLiveData.getValue());
                }
                // Loading is cleared whether or not the upload succeeded.
                viewModel.getLoadingState().postValue(Boolean.FALSE);
                return unit;
            case 3:
                CreateLiveTaskResult liveTaskResult = (CreateLiveTaskResult) input;
                SimpleDateFormat liveTaskSimpleDateFormat = LiveRoomViewModel.DATE_FORMAT;
                viewModel.getLoadingState().postValue(Boolean.FALSE);
                viewModel.createResultLiveData.postValue(liveTaskResult);
                return unit;
            default:
                Calendar calendar = (Calendar) input;
                SimpleDateFormat dateFormat = LiveRoomViewModel.DATE_FORMAT;
                // More than 59 s ahead counts as scheduled: a time 60 s from now gives the
                // scheduled text, and one 30 s away gives start now.
                if (calendar.getTimeInMillis() > System.currentTimeMillis() + 59000) {
                    return viewModel.getText(R.string.live_create_dialog_scheduled_text);
                }
                return viewModel.getText(R.string.start_now);
        }
    }
}
