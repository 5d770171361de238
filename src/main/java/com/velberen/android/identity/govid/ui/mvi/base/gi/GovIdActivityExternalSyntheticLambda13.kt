/*
 * Each invoke hands the captured activity to GovIdActivity.provideClassLogger and returns the
 * resulting ClassLogger, so the lookup happens at call time.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.android.identity.logging.extensions.ClassLogger

class GovIdActivityExternalSyntheticLambda13(
    private val activity: GovIdActivity<*, *, *>,
) : Function0<ClassLogger> {
    override fun invoke(): ClassLogger {
        return GovIdActivity.provideClassLogger(activity)
    }
}
