/*
 * Kotlin Function0 whose invoke returns ConfirmDialogFragment.getArgs for the fragment captured at
 * construction.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import kotlin.jvm.functions.Function0;

public final class c$$ExternalSyntheticLambda3 implements Function0 {
    private final ConfirmDialogFragment f$0;

    public c$$ExternalSyntheticLambda3(ConfirmDialogFragment fragment) {
        this.f$0 = fragment;
    }

    @Override
    public final Object invoke() {
        // getArgs runs again on every invoke, not once at construction.
        return ConfirmDialogFragment.getArgs(this.f$0);
    }
}
