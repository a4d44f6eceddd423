package unnamed;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Common base of the app's fragments: a log tag (the class name), a loading dialog and a short
 * toast, and the Rx loads it starts (cancelled when its view goes).
 */
public class BaseFragment extends Fragment {
    public final String logTag = getClass().getSimpleName();
    private Dialog loadingDlg;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void addDisposable(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Built on first use and reused afterwards.
     */
    public Dialog getLoadingDlg() {
        if (loadingDlg == null) {
            loadingDlg = new AppCompatDialog(requireContext());
            loadingDlg.setContentView(new ProgressBar(requireContext()));
        }
        return loadingDlg;
    }

    public void hideLoadingDlg() {
        if (loadingDlg != null && loadingDlg.isShowing()) {
            loadingDlg.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
