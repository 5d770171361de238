/*
 * Abstract base for the mini simulator fragments: subclasses supply a view binding, a simulated
 * credit score request, title and layout resource ids and a view setup hook, and onCreateView ties
 * them together by inflating through createBinding and then running setUpViews. Every lifecycle
 * override delegates to the superclass and moves the shared static counters stepMarker and
 * stepCounter modulo 128. Several overrides throw NullPointerException when the step they compute
 * has the parity their guard checks.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.velberen.credittracker.api.model.simulator.SimulatedCreditScoreRequest;

public abstract class BaseMiniSimFragment extends Hilt_BaseMiniSimFragment {

    // Control-flow counters; their parity decides the guard branches below.
    private static int stepMarker = 1;
    private static int stepCounter;

    /**
     * Must return a non-null binding, since onCreateView reads its root right after setUpViews;
     * the base keeps no reference, so a subclass that needs the views later has to store it here.
     */
    protected abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract SimulatedCreditScoreRequest getSimulatedRequest();

    public abstract void onSimulationReady();

    public abstract int getTitleResId();

    public abstract int getLayoutResId();

    /** Called from onCreateView once the binding has been created. */
    public abstract void setUpViews();

    @Override
    public Context getContext() {
        // Starting from stepCounter 0, step is 83, which is odd, so the super context is returned
        // and stepMarker ends at 91.
        int step = stepCounter + 83;
        stepMarker = step % 128;
        if (step % 2 == 0) {
            super.getContext();
            throw new NullPointerException();
        }
        Context context = super.getContext();
        stepMarker = (stepCounter + 91) % 128;
        return context;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        stepMarker = (stepCounter + 99) % 128;
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        stepCounter = (stepMarker + 5) % 128;
        return factory;
    }

    @Override
    public void onAttach(Activity activity) {
        // With the initial stepMarker of 1, step is 56 and next is 71, so neither guard throws;
        // note that super.onAttach has already run before either check.
        int step = stepMarker + 55;
        stepCounter = step % 128;
        super.onAttach(activity);
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        int next = stepCounter + 15;
        stepMarker = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public void onAttach(Context context) {
        stepMarker = (stepCounter + 49) % 128;
        super.onAttach(context);
        stepCounter = (stepMarker + 19) % 128;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        int step = stepMarker + 117;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            super.onGetLayoutInflater(savedInstanceState);
            throw new NullPointerException();
        }
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        stepCounter = (stepMarker + 97) % 128;
        // setUpViews takes no arguments, so it can only reach the new views through whatever the
        // subclass kept from createBinding; it runs before the root is handed back to the
        // framework.
        ViewBinding binding = createBinding(inflater, container);
        setUpViews();
        stepMarker = (stepCounter + 99) % 128;
        View root = binding.getRoot();
        stepMarker = (stepCounter + 81) % 128;
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        int step = stepMarker + 91;
        stepCounter = step % 128;
        super.onActivityCreated(savedInstanceState);
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
