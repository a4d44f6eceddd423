package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Builds the ticketed entry gate's view model (CheckAndPaymentActivity) for one live channel and
 * task.
 */
public final class LiveCountParams implements ViewModelProvider.Factory {
    public String channelId;
    public String taskId;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Application application = extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
        return modelClass.cast(new CheckAndPaymentViewModel(application, channelId, taskId));
    }
}
