/*
 * Each invoke returns whatever ErrorHandler GovIdActivity.provideErrorHandler gives for the
 * activity captured at construction.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.android.identity.errorhandler.ErrorHandler

class GovIdActivityExternalSyntheticLambda10(
    private val activity: GovIdActivity<*, *, *>,
) : Function0<ErrorHandler> {
    override fun invoke(): ErrorHandler {
        return GovIdActivity.provideErrorHandler(activity)
    }
}
