/*
 * Wraps a call to SecurityCenterTwoFactorAuthComposables.renderContent as a two-argument function.
 * invoke packs itself, the composer and the changed argument into an array, and dispatch passes
 * that array to invokeImpl, which unpacks the captured composables, content and changed values and
 * renders. The companion counters are static, so every instance shares them across calls.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda0`(
    private val composables: SecurityCenterTwoFactorAuthComposables,
    private val content: Function0<Unit>,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, obj, obj2), 790530233, -790530233, System.identityHashCode(this))
    }

    companion object {
        // Opaque counters that only steer the dummy branches below.
        private var counter = 1
        private var counterMod = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyInverse: Int, hash: Int): Any? {
            return invokeImpl(args)
        }

        private fun invokeImpl(args: Array<Any?>): Any? {
            val lambda = args[0] as `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda0`
            val composerArg = args[1]
            val changedArg = args[2]
            val i = 2 % 2
            // counter is only read in this class, so i1 stays 1 and i4 is 6. That makes i5 zero,
            // so the branch that renders and then throws is not taken.
            val i1 = counter
            val i2 = (i1 and 0x1f) + (i1 or 0x1f)
            counterMod = i2 % 128
            val i3 = i2 % 2
            val composables = lambda.composables
            val content = lambda.content
            val changed = lambda.changed
            // These casts throw ClassCastException unless invoke receives a Composer first and an
            // Int or null second.
            val composer = composerArg as Composer
            val i4 = i1 + 5
            counterMod = i4 % 128
            val i5 = i4 % 2
            val changedValue = changedArg as Int?
            if (i5 != 0) {
                SecurityCenterTwoFactorAuthComposables.renderContent(composables, content, changed, composer)
                throw NullPointerException()
            }
            return SecurityCenterTwoFactorAuthComposables.renderContent(composables, content, changed, composer)
        }
    }
}
