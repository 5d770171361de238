package com.velberen.credittracker.shared.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Hilt's factory of {@link UtilsRepositoryImpl}: builds it from the application context. */
public final class UtilsRepositoryImpl_Factory implements Factory<UtilsRepositoryImpl> {
    private final Provider<Context> contextProvider;

    /**
     * The constructor is private, so instances come only through create.
     */
    private UtilsRepositoryImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UtilsRepositoryImpl get() {
        // Each get() builds a new repository, because no scoping happens in this factory.
        return newInstance(contextProvider.get());
    }

    public static UtilsRepositoryImpl_Factory create(Provider<Context> contextProvider) {
        return new UtilsRepositoryImpl_Factory(contextProvider);
    }

    public static UtilsRepositoryImpl newInstance(Context context) {
        return new UtilsRepositoryImpl(context);
    }

    // The component's one route: args[0] is the context provider, the codes select nothing else.
    @SuppressWarnings("unchecked")
    public static Object dispatch(Object[] args, int code, int check, int salt) {
        // The three ints are not read. An args[0] that is not a Provider throws here. A Provider
        // of something other than a Context fails later, in get().
        return create((Provider<Context>) args[0]);
    }
}
