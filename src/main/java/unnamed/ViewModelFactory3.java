/*
 * Builds view models for a ViewModelProvider. It ignores the class it is asked for and always
 * returns a MainViewModel made from first and second, so both fields must be set before the
 * provider calls create.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory3 extends ViewModelProvider.AndroidViewModelFactory {
    public String first;
    public String second;

    public ViewModelFactory3(Application application) {
        super(application);
    }

    @Override
    public final ViewModel create(Class class3) {
        // getClass only forces a NullPointerException for a null class; the class is otherwise
        // unused.
        class3.getClass();
        return new MainViewModel(first, second);
    }
}
