/*
 * Gives callers a no-argument supplier of ClientFingerprintRepo; each invoke passes the captured
 * activity to GovIdActivity.provideClientFingerprintRepo and returns its result.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo

class GovIdActivityExternalSyntheticLambda11(
    private val activity: GovIdActivity<*, *, *>,
) : Function0<ClientFingerprintRepo> {
    override fun invoke(): ClientFingerprintRepo {
        return GovIdActivity.provideClientFingerprintRepo(activity)
    }
}
