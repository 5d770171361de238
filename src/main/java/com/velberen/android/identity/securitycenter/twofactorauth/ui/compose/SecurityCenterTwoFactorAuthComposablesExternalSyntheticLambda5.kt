/*
 * Wraps a call to SecurityCenterTwoFactorAuthComposables.renderField as a two-argument function
 * that holds a label, a value string and changed flags. It returns the render result through
 * dispatch and invokeImpl, and the casts throw ClassCastException for a non-Composer first
 * argument.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda5`(
    private val composables: SecurityCenterTwoFactorAuthComposables,
    private val label: String,
    private val value: String,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, obj, obj2), 2136605801, -2136605801, System.identityHashCode(this))
    }

    companion object {
        // Opaque counters that only steer the dummy branches below.
        private var counterMod = 0
        private var counter = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyInverse: Int, hash: Int): Any? {
            return invokeImpl(args)
        }

        private fun invokeImpl(args: Array<Any?>): Any? {
            val lambda = args[0] as `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda5`
            val composerArg = args[1]
            val changedArg = args[2]
            val i = 2 % 2
            val i1 = counter
            val i2 = ((i1 or 0x28) shl 1) - (i1 xor 0x28)
            // i2 is counter + 40 and i3 is i2 - 1, so counterMod gets counter + 39. With counter
            // 1, that is 40.
            val i3 = i2.inv() + (i2 shl 1)
            val i4 = i3 % 128
            counterMod = i4
            val i5 = i3 % 2
            val composables = lambda.composables
            val label = lambda.label
            val value = lambda.value
            // i6 is i4 + 39, which is odd whenever counter is odd. counter starts at 1, and its
            // one write here stores counter + 78 modulo 128, so i8 is 1 and the else branch runs.
            // For example, counter 1 gives i6 = 79.
            val i6 = ((i4 or 0x28) shl 1) - (i4 xor 0x28) - 1
            var i7 = i6 % 128
            counter = i7
            val i8 = i6 % 2
            val changed = lambda.changed
            val composer = composerArg as Composer
            if (i8 == 0) {
                val changedValue = changedArg as Int?
                val i10 = 63 / 0
            } else {
                val changedValue = changedArg as Int?
            }
            // i7 is local, so adding 61 changes only counterMod: 79 + 61 = 140, giving counterMod
            // 12. The even sum selects the renderField call that returns.
            i7 += 61
            counterMod = i7 % 128
            if (i7 % 2 != 0) {
                SecurityCenterTwoFactorAuthComposables.renderField(composables, label, value, changed, composer)
                throw NullPointerException()
            }
            return SecurityCenterTwoFactorAuthComposables.renderField(composables, label, value, changed, composer)
        }
    }
}
