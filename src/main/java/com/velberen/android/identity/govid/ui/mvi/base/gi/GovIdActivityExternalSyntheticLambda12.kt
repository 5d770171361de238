/*
 * Internal no-argument supplier of IdentityLogger: invoke forwards the captured activity to
 * GovIdActivity.provideIdentityLogger and returns what it gives.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.android.identity.logging.IdentityLogger

internal class GovIdActivityExternalSyntheticLambda12(
    private val activity: GovIdActivity<*, *, *>,
) : Function0<IdentityLogger> {
    override fun invoke(): IdentityLogger {
        return GovIdActivity.provideIdentityLogger(activity)
    }
}
