package com.velberen.credittracker.shared.ui;

/**
 * Runnable that calls SignupFragment.logAndFocusOf for the captured fragment whenever it
 * is run.
 */
public final /* synthetic */ class SignupFragment$$ExternalSyntheticLambda3 implements Runnable {
    private final /* synthetic */ SignupFragment f$0;

    public /* synthetic */ SignupFragment$$ExternalSyntheticLambda3(SignupFragment signupFragment) {
        this.f$0 = signupFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SignupFragment.logAndFocusOf(this.f$0);
    }
}
