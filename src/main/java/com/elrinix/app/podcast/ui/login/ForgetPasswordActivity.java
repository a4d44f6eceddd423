/*
 * Checks the typed email and asks the view model to send the reset request, while two
 * ForgetPasswordCallback instances receive the loading state and the result. The view model sits
 * in a ViewModelLazy that uses the activity's default factory; it is created on the first
 * getValue(), which happens in onCreate. etEmail, onSubmit and onCancel are filled and wired by
 * ButterKnife.bind, so the layout must be set before bind runs.
 */
package com.elrinix.app.podcast.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import com.elrinix.app.podcast.R;

import butterknife.ButterKnife;
import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import unnamed.ActivityViewModelLambda;
import unnamed.AppUtils2;
import unnamed.BaseThemedActivity;
import unnamed.ForgetPasswordCallback;
import unnamed.ForgetPasswordViewModel;

/**
 * Forgotten password: the server mails a reset link to the address given (users/retrieve). Views
 * and clicks are bound by ForgetPasswordActivity_ViewBinding; ForgetPasswordCallback shows the
 * loading state and the server's message.
 */
public class ForgetPasswordActivity extends BaseThemedActivity {
    public static final int DEFAULT_STATE = 0;
    public static final int INITIAL_STATE = 0;

    public EditText etEmail;
    /**
     * Built by hand from Java: the Kotlin class of ForgetPasswordViewModel, store and extras
     * suppliers from ActivityViewModelLambda, and this activity's default factory.
     */
    public final Lazy<ForgetPasswordViewModel> viewModel = new ViewModelLazy<>(
            JvmClassMappingKt.getKotlinClass(ForgetPasswordViewModel.class), new ActivityViewModelLambda(this, 0),
            this::getDefaultViewModelProviderFactory, new ActivityViewModelLambda(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.activity_forget_password, null, false));
        // Must follow setContentView, because it looks up views in the layout just set.
        ButterKnife.bind(this);
        ForgetPasswordCallback loading = new ForgetPasswordCallback(this, 0);
        ForgetPasswordCallback result = new ForgetPasswordCallback(this, 1);
        viewModel.getValue().loadingState().observe(this, loading::invoke);
        viewModel.getValue().forgetPasswordResult.observe(this, result::invoke);
    }

    public void onSubmit(View view) {
        // The address is trimmed before the check, so surrounding spaces do not fail it.
        String email = etEmail.getText().toString().trim();
        if (!AppUtils2.isValidEmail(email)) {
            Toast.makeText(this, R.string.enter_your_email, Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.getValue().forgetPassword(email);
    }

    public void onCancel(View view) {
        finish();
    }
}
