/*
 * Wraps a call to SecurityCenterTwoFactorAuthComposables.renderButton as a two-argument function
 * that holds every renderButton argument except the composer, captured at construction. invoke
 * packs itself with the composer and changed arguments, and dispatch forwards only that array.
 * invokeImpl then reads the fields, casts the composer and renders once. The static counters are
 * shared by every instance and persist between calls.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.runtime.Composer
import com.velberen.gravity.compose.button.utils.ButtonColor
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda2`(
    private val composables: SecurityCenterTwoFactorAuthComposables,
    private val textProvider: Function0<String>,
    private val value: Int,
    private val title: String,
    private val subtitle: String,
    private val description: String,
    private val buttonColor: ButtonColor,
    private val primaryAction: Function0<Unit>,
    private val secondaryText: String,
    private val secondaryAction: Function0<Unit>,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, obj, obj2), 2122659727, -2122659727, System.identityHashCode(this))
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
            val lambda = args[0] as `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda2`
            val composerArg = args[1]
            val changedArg = args[2]
            val i = 2 % 2
            val i1 = counter
            // (a xor b) + 2(a and b) equals a + b, so i2 is counter + 21. counter starts at 1 and
            // every write below stores an odd value, so i2 is even and this branch is skipped. For
            // example, counter 1 gives i2 = 22.
            val i2 = (i1 xor 0x16) + ((i1 and 0x16) shl 1) - 1
            val i3 = i2 % 128
            counterMod = i3
            if (i2 % 2 != 0) {
                val composables = lambda.composables
                val textProvider = lambda.textProvider
                val value = lambda.value
                throw NullPointerException()
            }
            val composables = lambda.composables
            val textProvider = lambda.textProvider
            val value = lambda.value
            val title = lambda.title
            val subtitle = lambda.subtitle
            val description = lambda.description
            val i5 = i3 xor 0x43
            val i6 = ((i3 and 0x43) or i5) shl 1
            val i7 = -i5
            // 2(a or b) - (a xor b) equals a + b, so i8 is i3 + 67. For example, 22 + 67 = 89, and
            // counter becomes 89.
            val i8 = ((i6 or i7) shl 1) - (i6 xor i7)
            val i9 = i8 % 128
            counter = i9
            val i10 = i8 % 2
            val buttonColor = lambda.buttonColor
            val primaryAction = lambda.primaryAction
            val secondaryText = lambda.secondaryText
            val i11 = (i9 and 0x19) + (i9 or 0x19)
            val i12 = i11 % 128
            counterMod = i12
            val i13 = i11 % 2
            val secondaryAction = lambda.secondaryAction
            val changed = lambda.changed
            val defaults = lambda.defaults
            val i15 = i12 xor 0x2d
            val i16 = ((i12 and 0x2d) or i15) shl 1
            val i17 = -i15
            // By the same identity, i18 is i12 + 45. i12 is even (114 on a first call, from 89 +
            // 25), so i18 is odd (159). i19 is then 1, and the renderButton call after the check
            // is the one that returns.
            val i18 = ((i16 or i17) shl 1) - (i17 xor i16)
            counter = i18 % 128
            val i19 = i18 % 2
            val composer = composerArg as Composer
            val changedValue = changedArg as Int?
            if (i19 == 0) {
                SecurityCenterTwoFactorAuthComposables.renderButton(composables, textProvider, value, title, subtitle,
                    description, buttonColor, primaryAction, secondaryText, secondaryAction, changed, defaults, composer)
                throw NullPointerException()
            }
            val unitRenderButton = SecurityCenterTwoFactorAuthComposables.renderButton(composables, textProvider, value,
                title, subtitle, description, buttonColor, primaryAction, secondaryText, secondaryAction, changed,
                defaults, composer)
            val read = counterMod
            // This expression reduces to read + 63, which leaves counter at the old counter + 48
            // modulo 128. On a first call, 114 + 63 = 177 gives counter 49, and the next call's i2
            // is 70.
            val i20 = (((read xor 0x3f) or (read and 0x3f)) shl 1) - ((read.inv() and 0x3f) or (read and 0x3f.inv()))
            counter = i20 % 128
            val i21 = i20 % 2
            return unitRenderButton
        }
    }
}
