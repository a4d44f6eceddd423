package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Always builds a FollowerListViewModel from count, label and presetId, whatever modelClass is
 * requested.
 */
public final class ParamViewModelFactory implements ViewModelProvider.Factory {
    public final int count;
    public final int label;
    public final String presetId;

    public ParamViewModelFactory(int count, int label, String presetId) {
        this.count = count;
        this.label = label;
        this.presetId = presetId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        int i2 = this.label;
        String str = this.presetId;
        int i = this.count;
        return (T) new FollowerListViewModel(i, i2, str);
    }
}
