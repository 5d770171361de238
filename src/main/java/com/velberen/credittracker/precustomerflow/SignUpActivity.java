package com.velberen.credittracker.precustomerflow;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.velberen.credittracker.R;

import java.lang.reflect.InvocationTargetException;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The enrolment screen that sign-in and the updated terms start: it hosts the sign-up steps,
 * beginning with {@link CreateAccountFragment}.
 */
@AndroidEntryPoint
public class SignUpActivity extends Hilt_SignUpActivity {

    public SignUpActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragmentContainer);
        setContentView(container);
        if (savedInstanceState == null) {
            showCreateAccount();
        }
    }

    /** Drops the steps taken so far and starts the sign-up again from its first step. */
    public void restartSignUp() {
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showCreateAccount();
    }

    /** The redesigned enrolment can't go on: the customer goes through the legacy sign-up from its first step. */
    public void fallbackToLegacyFlow() {
        restartSignUp();
    }

    private void showCreateAccount() {
        CreateAccountFragment fragment = new CreateAccountFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    @Override
    protected boolean isUpdateRequired() {
        return false;
    }
}
