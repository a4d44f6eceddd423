/*
 * Routes clicks on the create-live screen by a fixed case index. Cases 0 and 2 and the default
 * branch each swap a sub-page into R.id.container and add a back-stack entry. Case 1 opens a date
 * picker, case 3 starts the image picker for a result, and case 4 sends the create-live request.
 * That request reads privacy, task form and start time from the fragment's LiveRoomViewModel. It
 * runs on the io scheduler, delivers on the main thread, and its subscription is held by the view
 * model.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CreateLiveTaskForm;
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;

import java.util.Calendar;
import java.util.Date;

public final class ClickRouter2 implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 4 pick their own branch; anything else takes the default
     * branch.
     */
    public final int caseIndex;
    public final CreateLiveFragment owner;

    public ClickRouter2(CreateLiveFragment createLiveFragment, int i) {
        this.caseIndex = i;
        this.owner = createLiveFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        CreateLiveFragment createLiveFragment = this.owner;
        switch (i) {
            case 0:
                BasicLiveInfoFragment fragment = new BasicLiveInfoFragment();
                // Its category row opens the category menu, whose pick the page takes.
                fragment.setLiveInfoHelper(new ListenerDispatcher2(fragment, 0));
                // The form fragment is replaced in the container, and addToBackStack(null) lets
                // Back bring it back.
                createLiveFragment.getParentFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
                return;
            case 1:
                Logger.debug("on publish date");
                Date date = new Date(System.currentTimeMillis());
                // Date.getYear counts from 1900, so 1900 is added to get the calendar year. The
                // 0-based month passes straight through, as DatePickerDialog expects.
                new DatePickerDialog(createLiveFragment.requireContext(), new DateSetListener(createLiveFragment, 1), date.getYear() + 1900, date.getMonth(), date.getDate()).show();
                return;
            case 2:
                LiveSettingsFragment fragment2 = new LiveSettingsFragment();
                createLiveFragment.getParentFragmentManager().beginTransaction().replace(R.id.container, fragment2).addToBackStack(null).commit();
                return;
            case 3:
                Intent intent = new Intent(createLiveFragment.getContext(), (Class<?>) PickAndCropImageActivity.class);
                // Request code 5 goes both into the extra and into startActivityForResult, so the
                // picked image returns to this fragment under 5.
                intent.putExtra("requestCode", 5);
                createLiveFragment.startActivityForResult(intent, 5);
                return;
            case 4:
                LiveRoomViewModel liveRoomViewModel = createLiveFragment.viewModel;
                if (liveRoomViewModel == null) {
                    // viewModel is assigned after construction; a click before then throws instead
                    // of running with null.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Loading is raised before the form is checked. It is lowered right here only on
                // the no-form path; the request path does not lower it.
                liveRoomViewModel.getLoading().setValue(Boolean.TRUE);
                Integer value = liveRoomViewModel.privacyType.getValue();
                // Only a stored privacy type of exactly 0 gives "no"; null or any other value
                // gives "yes".
                String privacy = value == null || value.intValue() != 0 ? "yes" : "no";
                CreateLiveTaskFormResult value2 = liveRoomViewModel.taskFormResult.getValue();
                if (value2 != null) {
                    CreateLiveTaskForm defaults = value2.getDefaults();
                    Logger.debug("request create live: logo is = %s", defaults != null ? defaults.getLogo() : null);
                    CreateLiveTaskForm defaults2 = value2.getDefaults();
                    if (defaults2 != null) {
                        // Milliseconds become whole seconds cast to int, e.g. 1,700,000,000,500 ms
                        // gives 1,700,000,000. startTime must hold a value or this throws.
                        defaults2.setStartTime((int) (liveRoomViewModel.startTime.getValue().getTimeInMillis() / 1000));
                    }
                    // The form is mapped through a function that captures the privacy string and
                    // view model, before any scheduling is applied.
                    Observable map = new ValueSingle(value2).map(new TaggedUiCallback(new DispatchFunction(2, privacy, liveRoomViewModel), 11)::callForResult);
                    SchedulerProvider schedulerProvider = SchedulerProvider.getInstance();
                    Observable observeOn = map.subscribeOn(schedulerProvider.io).observeOn(AndroidSchedulers.mainThread());
                    LiveCreateCallback resultHandler = new LiveCreateCallback(liveRoomViewModel, 3);
                    // Registering the subscription with the view model ties its lifetime to that
                    // model.
                    liveRoomViewModel.addDisposable(observeOn.subscribe(new TaggedUiCallback(resultHandler, 12), new LiveErrorCallback(liveRoomViewModel, 1)));
                    return;
                }
                // Without a task form nothing is sent, so loading is cleared at once.
                liveRoomViewModel.getLoading().setValue(Boolean.FALSE);
                return;
            default:
                LiveOptionsMenuFragment fragment3 = new LiveOptionsMenuFragment();
                createLiveFragment.getParentFragmentManager().beginTransaction().replace(R.id.container, fragment3).addToBackStack(null).commit();
                return;
        }
    }
}
