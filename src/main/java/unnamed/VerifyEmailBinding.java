package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the settings screen's verify-email bar (the verify_email layout inside
 * activity_settings_new): the bar and its resend button.
 */
public final class VerifyEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout verifyEmail;

  @NonNull
  public final TextView tvResend;

  public final int kind;

  public VerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout verifyEmail,
      @NonNull TextView tvResend, int kind) {
    this.rootView = rootView;
    this.verifyEmail = verifyEmail;
    this.tvResend = tvResend;
    this.kind = kind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
