/*
 * Supplies one of three view models to the co-host invite fragment, chosen by kind when invoke
 * runs. Kind 0 returns the MainViewModel scoped to the parent fragment. Kind 1 returns the
 * LiveAudioViewModel scoped to the activity. Every other kind returns the LiveRoomViewModel scoped
 * to the parent fragment, after subscribing the fragment to its liveData. ViewModelProvider hands
 * back an existing instance from the owner's store, so repeated calls return the same object and a
 * factory only matters on first creation.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public final class LiveViewModelSupplier implements Invokable {
    // Selects which of the view model suppliers below this instance runs.
    public final int kind;
    public final LiveInviteCoHostFragment owner;

    public LiveViewModelSupplier(LiveInviteCoHostFragment liveInviteCoHostFragment, int i) {
        this.kind = i;
        this.owner = liveInviteCoHostFragment;
    }

    @Override
    public final Object invoke() {
        MainViewModel viewModel;
        Application application;
        LiveInviteCoHostFragment liveInviteCoHostFragment = this.owner;
        switch (this.kind) {
            case 0:
                // In the creating and group-recording flows the view model needs the application,
                // task id and channel id, so a configured factory is used; every other flow uses
                // the default factory.
                if (liveInviteCoHostFragment.isFromCreating() || liveInviteCoHostFragment.isFromCreateGroupRecording() || liveInviteCoHostFragment.isFromGroupRecording()) {
                    Activity activity = liveInviteCoHostFragment.getActivity();
                    if (activity != null) {
                        application = activity.getApplication();
                    } else {
                        application = null;
                    }
                    // A fragment that is not attached to an activity has no application, and this
                    // check then throws NullPointerException.
                    Objects.requireNonNull(application);
                    // Both ids must be set on the fragment first; an unset one is reported by name
                    // through throwUninitializedProperty.
                    String str = liveInviteCoHostFragment.liveTaskId;
                    if (str == null) {
                        Utils.throwUninitializedProperty("liveTaskId");
                        throw null;
                    }
                    String str2 = liveInviteCoHostFragment.channelId;
                    if (str2 != null) {
                        ViewModelFactory3 factory = new ViewModelFactory3(application);
                        factory.liveTaskId = str;
                        factory.channelId = str2;
                        viewModel = new ViewModelProvider(Objects.requireNonNull(liveInviteCoHostFragment.getParentFragment()), factory).get(MainViewModel.class);
                    } else {
                        Utils.throwUninitializedProperty("channelId");
                        throw null;
                    }
                } else {
                    viewModel = new ViewModelProvider(Objects.requireNonNull(liveInviteCoHostFragment.getParentFragment())).get(MainViewModel.class);
                }
                return viewModel;
            case 1:
                // Scoped to the activity rather than the parent fragment, so every fragment in
                // that activity gets this same instance.
                LiveAudioViewModel liveAudioViewModel = new ViewModelProvider(Objects.requireNonNull(liveInviteCoHostFragment.requireActivity())).get(LiveAudioViewModel.class);
                return liveAudioViewModel;
            default:
                Logger4.log("create live view model 0");
                LiveRoomViewModel liveRoomViewModel = new ViewModelProvider(Objects.requireNonNull(liveInviteCoHostFragment.getParentFragment())).get(LiveRoomViewModel.class);
                Logger4.log("create live view model 1");
                LiveData liveData = liveRoomViewModel.liveData;
                // The observer is bound to the fragment's view lifecycle, so this branch must run
                // while the fragment has a view.
                liveData.observe(liveInviteCoHostFragment.getViewLifecycleOwner(), new ObserverWrapper(new DispatchFunction(10, liveInviteCoHostFragment, liveRoomViewModel), 9));
                return liveRoomViewModel;
        }
    }
}
