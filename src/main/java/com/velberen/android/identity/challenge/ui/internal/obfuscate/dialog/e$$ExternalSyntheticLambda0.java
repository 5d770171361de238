/*
 * Stateless dialog click listener; each click calls the static
 * ArtDensityJsonMapper.onDialogButtonClick, whichever dialog or index fired it.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog;

import android.content.DialogInterface;

public final class e$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArtDensityJsonMapper.onDialogButtonClick();
    }
}
