/*
 * Wraps four captured values as a function taking a Composer and an Int. Each call packs those
 * values and the supplied composer into one array and hands it to the shared dispatch routine.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

// Calls back into SecurityCenterTwoFactorAuthComposables with the captured arguments and the given composer.
internal class SecurityCenterTwoFactorAuthComposablesExternalSyntheticLambda6(
    private val composables: SecurityCenterTwoFactorAuthComposables,
    private val action: Function0<Unit>,
    private val content: Function3<ColumnScope, Composer, Int, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The cast requires dispatch to return Unit for this pair of keys; any other result throws
        // ClassCastException.
        SecurityCenterTwoFactorAuthComposables.dispatch(
            arrayOf<Any?>(composables, action, content, changed, composer),
            1729584847, -1729584847, changed
        ) as Unit
    }
}
