package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The add-email screen's data binding base (AddEmailBinding): its views, fixed at construction,
 * and the MainViewModel whose text and enabled state it shows.
 */
public abstract class AddEmailBindingBase extends ViewDataBinding {
    public MainViewModel viewModel;
    public final Button submitButton;
    public final EditText emailInput;
    public final ImageView backButton;
    public final LinearLayout addEmailLayout;
    public final View lineView;
    public final View topView;

    public AddEmailBindingBase(DataBindingComponent dataBindingComponent, View view, Button submitButton, EditText emailInput, ImageView backButton, LinearLayout addEmailLayout, View lineView, View topView) {
        // 2 observed LiveData: the view model's sourceData and mergedData.
        super((Object) dataBindingComponent, view, 2);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.backButton = backButton;
        this.addEmailLayout = addEmailLayout;
        this.lineView = lineView;
        this.topView = topView;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
