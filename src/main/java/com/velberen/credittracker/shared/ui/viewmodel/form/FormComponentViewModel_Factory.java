package com.velberen.credittracker.shared.ui.viewmodel.form;

import dagger.internal.Factory;

/** Hilt's factory of {@link FormComponentViewModel}, which takes nothing. */
public final class FormComponentViewModel_Factory implements Factory<FormComponentViewModel> {
    @Override
    public FormComponentViewModel get() {
        // A new view model on every call; only the factory is shared.
        return newInstance();
    }

    public static FormComponentViewModel_Factory create() {
        // One shared factory, created on first use by the holder's class initialisation, which the
        // JVM makes thread-safe.
        return InstanceHolder.INSTANCE;
    }

    public static FormComponentViewModel newInstance() {
        return new FormComponentViewModel();
    }

    // The component's one route: the shared factory.
    public static Object dispatch(Object[] args, int code, int check, int salt) {
        // Arguments and keys are ignored.
        return create();
    }

    private static final class InstanceHolder {
        static final FormComponentViewModel_Factory INSTANCE = new FormComponentViewModel_Factory();
    }
}
