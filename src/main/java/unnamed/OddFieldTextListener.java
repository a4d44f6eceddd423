package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * Two-way binding of the social links sheet's odd edit fields: index 0 is view 1 (Facebook),
 * 1 is view 3 (Instagram), 2 is view 5 (LinkedIn). Copies the field's text into the view model's handle.
 */
public final class OddFieldTextListener implements InverseBindingListener {
    private final SocialLinksEditBinding binding;
    private final int index;

    public OddFieldTextListener(SocialLinksEditBinding binding, int index) {
        this.binding = binding;
        this.index = index;
    }

    @Override
    public void onChange() {
        ImageProgressViewModel viewModel = binding.viewModel;
        String text;
        MutableLiveData<String> handle;
        switch (index) {
            case 0:
                text = TextViewBindingAdapter.getTextString(binding.mboundView1);
                handle = viewModel != null ? viewModel.facebookHandle : null;
                break;
            case 1:
                text = TextViewBindingAdapter.getTextString(binding.mboundView3);
                handle = viewModel != null ? viewModel.instagramHandle : null;
                break;
            default:
                text = TextViewBindingAdapter.getTextString(binding.mboundView5);
                handle = viewModel != null ? viewModel.linkedInHandle : null;
        }
        if (handle != null) {
            handle.setValue(text);
        }
    }
}
