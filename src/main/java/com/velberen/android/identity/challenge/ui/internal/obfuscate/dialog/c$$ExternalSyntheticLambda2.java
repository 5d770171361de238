/*
 * Dialog click listener that passes the ConfirmDialogFragment it was built with to the static
 * ConfirmDialogFragment.cancel.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import android.content.DialogInterface;

public final class c$$ExternalSyntheticLambda2 implements DialogInterface.OnClickListener {
    private final ConfirmDialogFragment f$0;

    public c$$ExternalSyntheticLambda2(ConfirmDialogFragment fragment) {
        this.f$0 = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the clicked index are ignored; only the captured fragment is passed on.
        ConfirmDialogFragment.cancel(this.f$0);
    }
}
