package com.velberen.credittracker.coreapp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of BaseActivity: holds the activity's component manager and asks for injection once a
 * context is available (Hilt_BaseActivity$1). Subclasses' own Hilt bases override inject().
 */
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays true once injection has run, so the listener and subclasses together inject only once
     * per instance.
     */
    private boolean injected = false;

    Hilt_BaseActivity() {
        super();
        // Injection waits for a context, because the component manager needs the application.
        addOnContextAvailableListener(new Hilt_BaseActivity$1(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Hilt application has a component to reach. Otherwise the holder stays null, which
        // the null check in onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // Extras are given only while the holder is still invalid, so one that is already
                // set up is left alone.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Cleared after super.onDestroy(), so the holder is released once the activity is
            // gone.
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the volatile field is read first without the lock, and the lock is taken
        // only while it is still null, so one manager is built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** The component must implement BaseActivity's injector; BaseActivity itself takes no members. */
    protected void inject() {
        if (!injected) {
            injected = true;
            BaseActivity_GeneratedInjector injector = (BaseActivity_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt ViewModels can be made, and still falls back to
        // it for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
