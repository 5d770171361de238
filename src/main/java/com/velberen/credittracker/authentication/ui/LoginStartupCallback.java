package com.velberen.credittracker.authentication.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What sign-in hands the application while its start is still running: once the start is ready,
 * the login screen shows its content.
 */
final class LoginStartupCallback implements Function0<Unit> {

    private final LoginActivity activity;

    /**
     * Kept so the callback can reach the login screen's content once the application's start has
     * ended.
     */
    LoginStartupCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.showContent();
        // Kotlin's Function0<Unit> must return a value, so Java returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
