package com.velberen.credittracker.precustomerflow;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.velberen.credittracker.R;

import java.lang.reflect.InvocationTargetException;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The enrolment screen that sign-in and the updated terms start: it hosts the sign-up steps in a
 * navigation host (its graph is {@code res/transition/sign_up_navigation_graph.xml}), beginning with
 * {@link EnterPIIStep1}.
 */
@AndroidEntryPoint
public class SignUpActivity extends Hilt_SignUpActivity {

    /**
     * super() declares these exceptions, so this constructor has to as well.
     */
    public SignUpActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // R.id.fragmentContainer, which restartSignUp looks up, comes from this layout.
        setContentView(R.layout.activity_sign_up);
    }

    /** Drops the steps taken so far and starts the sign-up again from its first step. */
    public void restartSignUp() {
        // Must run after the layout is set and with a NavHostFragment in the container; otherwise
        // the lookup or the cast fails.
        NavController navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer)).getNavController();
        NavGraph graph = navController.getGraph();
        // Pops up to and including the graph, so Back from the first step leaves the activity
        // instead of returning to the abandoned steps.
        navController.navigate(graph.getStartDestinationId(), null,
                new NavOptions.Builder().setPopUpTo(graph.getId(), true).build());
    }

    /** The redesigned enrolment can't go on: the customer starts the sign-up again from its first step. */
    public void fallbackToLegacyFlow() {
        restartSignUp();
    }

    @Override
    protected boolean isUpdateRequired() {
        return false;
    }
}
