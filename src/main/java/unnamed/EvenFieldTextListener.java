package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * Two-way binding of the social links sheet's even edit fields: index 0 is view 2 (Twitter),
 * 1 is view 4 (YouTube). Copies the field's text into the view model's handle.
 */
public final class EvenFieldTextListener implements InverseBindingListener {
    private final SocialLinksEditBinding binding;
    private final int index;

    public EvenFieldTextListener(SocialLinksEditBinding binding, int index) {
        this.binding = binding;
        this.index = index;
    }

    @Override
    public void onChange() {
        ImageProgressViewModel viewModel = binding.viewModel;
        String text;
        MutableLiveData<String> handle;
        if (index == 0) {
            text = TextViewBindingAdapter.getTextString(binding.mboundView2);
            handle = viewModel != null ? viewModel.twitterHandle : null;
        } else {
            text = TextViewBindingAdapter.getTextString(binding.mboundView4);
            handle = viewModel != null ? viewModel.youtubeHandle : null;
        }
        if (handle != null) {
            handle.setValue(text);
        }
    }
}
