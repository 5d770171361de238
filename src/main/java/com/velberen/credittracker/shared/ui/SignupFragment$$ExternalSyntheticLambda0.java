package com.velberen.credittracker.shared.ui;

import android.view.View;

/**
 * Click listener that forwards every click on its view to SignupFragment.applyLocaleTo
 * for the captured fragment.
 */
public final /* synthetic */ class SignupFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private final /* synthetic */ SignupFragment f$0;

    public /* synthetic */ SignupFragment$$ExternalSyntheticLambda0(SignupFragment signupFragment) {
        this.f$0 = signupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignupFragment.applyLocaleTo(this.f$0);
    }
}
