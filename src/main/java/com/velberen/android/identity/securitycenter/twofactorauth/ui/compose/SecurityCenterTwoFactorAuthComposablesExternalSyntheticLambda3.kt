/*
 * Wraps a call to SecurityCenterTwoFactorAuthComposables.renderButtonRow as a two-argument
 * function. It holds the primary text, ButtonColor, primary and secondary actions, secondary text,
 * and changed and defaults flags. invoke packs itself with its two arguments into an array, and
 * dispatch forwards only that array. invokeImpl unpacks the fields and renders exactly once, with
 * no branch on the counters.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.runtime.Composer
import com.velberen.gravity.compose.button.utils.ButtonColor
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda3`(
    private val composables: SecurityCenterTwoFactorAuthComposables,
    private val primaryText: String,
    private val buttonColor: ButtonColor,
    private val primaryAction: Function0<Unit>,
    private val secondaryText: String,
    private val secondaryAction: Function0<Unit>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, obj, obj2), 358801652, -358801652, System.identityHashCode(this))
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
            val lambda = args[0] as `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda3`
            val composerArg = args[1]
            val changedArg = args[2]
            val i = 2 % 2
            val i1 = counter
            val i2 = i1 + 52
            // ~x + 2x equals x - 1, so i3 is counter + 51. With counter 1 this stores 52 in
            // counterMod, which the next two writes overwrite before it is read.
            val i3 = i2.inv() + (i2 shl 1)
            counterMod = i3 % 128
            val i4 = i3 % 2
            val composables = lambda.composables
            val primaryText = lambda.primaryText
            val buttonColor = lambda.buttonColor
            val primaryAction = lambda.primaryAction
            val i5 = i1 + 37
            counterMod = i5 % 128
            val i6 = i5 % 2
            val secondaryText = lambda.secondaryText
            val secondaryAction = lambda.secondaryAction
            val changed = lambda.changed
            val defaults = lambda.defaults
            val i9 = ((i1 xor 0x25) or (i1 and 0x25)) shl 1
            val i10 = -((i1.inv() and 0x25) or (i1 and 0x25.inv()))
            // i9 + i10 is 2(c or 37) - (c xor 37), which equals c + 37. counterMod therefore ends
            // as counter + 37 modulo 128, which is 38 on a first call.
            val i11 = (i9 xor i10) + ((i9 and i10) shl 1)
            counterMod = i11 % 128
            val i12 = i11 % 2
            val composer = composerArg as Composer
            val changedValue = changedArg as Int?
            val unitRenderButton = SecurityCenterTwoFactorAuthComposables.renderButtonRow(composables, primaryText,
                buttonColor, primaryAction, secondaryText, secondaryAction, changed, defaults, composer)
            val i13 = counterMod
            // i14 is i13 + 41, so counter advances by 78 modulo 128 on each call: 1, then 79, then
            // 29.
            val i14 = ((i13 or 0x29) shl 1) - (i13 xor 0x29)
            counter = i14 % 128
            val i15 = i14 % 2
            return unitRenderButton
        }
    }
}
