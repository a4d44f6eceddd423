/*
 * Ignores which ViewModel class is requested and always builds a UserProfileViewModel. The public
 * application field must be set before create is called.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AppViewModelFactory implements ViewModelProvider.Factory {

    public Application application;

    @Override
    public final ViewModel create(Class modelClass) {
        // Only rejects a null class; the class's value plays no part in the result.
        modelClass.getClass();
        return new UserProfileViewModel(application);
    }
}
