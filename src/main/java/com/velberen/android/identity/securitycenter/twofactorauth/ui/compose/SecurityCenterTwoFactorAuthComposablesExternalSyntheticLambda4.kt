/*
 * Wraps a call to SecurityCenterTwoFactorAuthComposables.renderLayout as a two-argument function
 * that holds an index, a Modifier and changed flags. invokeImpl packs the captured values with the
 * composer into a new array and passes it along with two fixed Int keys and the index. It casts
 * the result to Unit?, which throws ClassCastException for any other non-null result.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2

class `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda4`(
    private val composables: SecurityCenterTwoFactorAuthComposables,
    private val index: Int,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, obj, obj2), 542719864, -542719864, System.identityHashCode(this))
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
            val lambda = args[0] as `SecurityCenterTwoFactorAuthComposables$$ExternalSyntheticLambda4`
            val composerArg = args[1]
            val changedArg = args[2]
            val i = 2 % 2
            val i1 = counterMod
            val i2 = i1 xor 1
            val i3 = ((i1 and 1) or i2) shl 1
            val i4 = -i2
            // i5 reduces to counterMod + 1. counterMod starts at 0 and its only write keeps it
            // even, so i5 is odd and the render path is taken. An even i5 would reach the throw at
            // the end.
            val i5 = (i3 xor i4) + ((i4 and i3) shl 1)
            counter = i5 % 128
            if (i5 % 2 != 0) {
                val composables = lambda.composables
                val index = lambda.index
                val modifier = lambda.modifier
                val changed = lambda.changed
                // i7 is counterMod + 61, which is odd for an even counterMod. i8 is therefore 1
                // and the throwing call is skipped. On a first call, counter becomes 61.
                val i7 = (i1 xor 0x3d) + ((i1 and 0x3d) shl 1)
                counter = i7 % 128
                val i8 = i7 % 2
                val composer = composerArg as Composer
                val changedValue = changedArg as Int?
                if (i8 == 0) {
                    val unitRenderLayout = SecurityCenterTwoFactorAuthComposables.renderLayout(
                        arrayOf<Any?>(composables, index, modifier, changed, composer),
                        1450540598, -1450540596, index) as Unit?
                    throw NullPointerException()
                }
                val unitRenderLayout = SecurityCenterTwoFactorAuthComposables.renderLayout(
                    arrayOf<Any?>(composables, index, modifier, changed, composer),
                    1450540598, -1450540596, index) as Unit?
                val i9 = counter
                val i10 = i9 and 0x79
                // This reduces to i9 + 121. counter is odd here, so the sum is even and the
                // division is skipped. counterMod becomes 182 modulo 128, which is 54 on a first
                // call.
                val i11 = ((i9 or 0x79) and i10.inv()) + (i10 shl 1)
                counterMod = i11 % 128
                if (i11 % 2 != 0) {
                    val i12 = 46 / 0
                }
                return unitRenderLayout
            }
            val composables = lambda.composables
            val index = lambda.index
            val modifier = lambda.modifier
            val changed = lambda.changed
            throw NullPointerException()
        }
    }
}
