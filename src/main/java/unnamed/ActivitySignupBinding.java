/*
 * Inflates the sign-up screen and checks its seven required views: the submit button, the
 * confirm-password, email, nickname and password inputs, the cancel image and the login text.
 * inflate finds them by id one at a time. It returns a binding only when all seven exist and
 * throws on the first missing one; getRoot returns the LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * Views of the sign-up layout (activity_signup), one final field per view.
 */
public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView tvLogin;

  /**
   * Four of the arguments are EditTexts, so swapping two still compiles but binds the wrong input.
   * Keep the order in which the fields are listed.
   */
  public ActivitySignupBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText confirmPasswordInput, @NonNull EditText emailInput,
      @NonNull ImageView ivCancel, @NonNull EditText nicknameInput,
      @NonNull EditText passwordInput, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.confirmPasswordInput = confirmPasswordInput;
    this.emailInput = emailInput;
    this.ivCancel = ivCancel;
    this.nicknameInput = nicknameInput;
    this.passwordInput = passwordInput;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_signup, null, false);
    int id;
    // A failed lookup breaks out of this labeled block with id left on that view, so the lines
    // after the block only run on failure.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first.
      // If both email_input and tv_login are absent, it names email_input.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.nickname_input;
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivitySignupBinding((LinearLayout) rootView, btnSubmit, confirmPasswordInput,
          emailInput, ivCancel, nicknameInput, passwordInput, tvLogin);
    }
    // getResourceName turns the failed int id into its full resource name for the exception
    // message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
