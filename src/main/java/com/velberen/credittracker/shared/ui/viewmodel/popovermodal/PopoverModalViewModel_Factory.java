package com.velberen.credittracker.shared.ui.viewmodel.popovermodal;

import dagger.internal.Factory;

/** Hilt's factory of {@link PopoverModalViewModel}, which takes nothing. */
public final class PopoverModalViewModel_Factory implements Factory<PopoverModalViewModel> {
    /**
     * A new view model on every call; only the factory is shared.
     */
    @Override
    public PopoverModalViewModel get() {
        return newInstance();
    }

    public static PopoverModalViewModel_Factory create() {
        // One shared factory, created on first use by the holder's class initialisation, which the
        // JVM makes thread-safe.
        return InstanceHolder.INSTANCE;
    }

    public static PopoverModalViewModel newInstance() {
        return new PopoverModalViewModel();
    }

    // The component's one route: the shared factory.
    public static Object dispatch(Object[] args, int code, int check, int salt) {
        // Arguments and keys are ignored.
        return create();
    }

    private static final class InstanceHolder {
        static final PopoverModalViewModel_Factory INSTANCE = new PopoverModalViewModel_Factory();
    }
}
