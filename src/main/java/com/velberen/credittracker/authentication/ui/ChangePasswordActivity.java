package com.velberen.credittracker.authentication.ui;

import android.app.Activity;
import android.os.Bundle;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.login.ChangePasswordRequest;
import com.velberen.credittracker.databinding.ActivityChangePasswordBinding;
import com.velberen.credittracker.shared.ui.LivePasswordFragment;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The change-password screen that sign-in opens when the server asks for a new password (status
 * 460 or 463): the new password is typed in the live password field, the button sends it, and a
 * changed password finishes with RESULT_OK so sign-in goes on.
 */
@AndroidEntryPoint
public class ChangePasswordActivity extends Hilt_ChangePasswordActivity
        implements LivePasswordFragment.LivePasswordFragmentListener {

    private ActivityChangePasswordBinding binding;
    private LivePasswordFragment passwordFragment;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // The fragment is declared in the layout, so it exists once setContentView has run.
        passwordFragment = (LivePasswordFragment) getSupportFragmentManager().findFragmentById(R.id.password_fragment);
        passwordFragment.addListener(this);
        // The button stays disabled until the password fragment reports a valid password.
        binding.button.setEnabled(false);
        binding.button.setOnClickListener(v -> submit());
    }

    @Override
    public void onValidityChanged() {
        binding.button.setEnabled(passwordFragment.isValid());
    }

    private void submit() {
        // The dialog is dismissed on both the success path and the error path.
        getProgressDialog().show();
        restClient.changePassword(new ChangePasswordRequest(passwordFragment.getText()), new ApiCallback<Void>() {
            @Override
            public void onSuccess(ApiResponse<Void> response) {
                getProgressDialog().dismiss();
                // Only 200 counts as a changed password. Any other status is shown as an error,
                // and the screen stays open.
                if (response.getStatusCode() == 200) {
                    setResult(Activity.RESULT_OK);
                    finish();
                    return;
                }
                showError(response);
            }

            @Override
            public void onError(ApiResponse<Void> response) {
                getProgressDialog().dismiss();
                showError(response);
            }
        });
    }

    private void showError(ApiResponse<Void> response) {
        // The default title and message stand in for any part the response leaves null.
        new CreditWiseDialogBuilder(this)
                .setTitle(response.getErrorTitle() == null ? defaultTitle : response.getErrorTitle())
                .setMessage(response.getErrorContent() == null ? defaultMessage : response.getErrorContent())
                .setErrorCodeKey(response.getErrorCodeKey())
                .create()
                .show();
    }

    @Override
    protected boolean isUpdateRequired() {
        return false;
    }
}
