/*
 * Second click listener bound to an AutoCaptureTimeoutActivity, routed like the other listeners
 * through a static dispatch into handleClick. handleClick forwards the activity with its own key
 * pair. It then runs a bitwise and arithmetic check on the listener's identity hash code. That
 * check decides whether the click returns null or ends in NullPointerException. The companion
 * fields stackFrames and counter2 are shared by every instance.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

import android.view.View

class `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda1`(
    private val activity: AutoCaptureTimeoutActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), 765555863, -765555863, System.identityHashCode(this))
    }

    companion object {
        private var stackFrames = 1
        private var counter2 = 0

        // Routes to the click handler; the extra arguments are not used.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, salt: Int): Any? {
            return handleClick(args)
        }

        private fun handleClick(args: Array<Any?>): Any? {
            val activityArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda1`
            val view = args[1] as View
            val i = 2 % 2
            // counter2 is never written here and stays 0, so i1 is 109 and stackFrames becomes 109
            // on every click.
            val i1 = counter2 + 109
            stackFrames = i1 % 128
            val i2 = i1 % 2
            activityArgs[0] = lambda.activity
            // The activity call happens before the check, so its effect stands even when the click
            // then throws.
            AutoCaptureTimeoutActivity.dispatch(activityArgs, 1166233887, -1166233865, System.currentTimeMillis().toInt())
            // Opaque check built from the identity hash code.
            val identityHashCode = System.identityHashCode(lambda)
            val i3 = identityHashCode.inv()
            val i4 = (0x220d0c1f and i3) or (identityHashCode and 0xddf2f3e0.toInt())
            val i5 = 0x220d0c1f and identityHashCode
            // (a and b) or (a xor b) equals a or b. The same pattern recurs through the rest of
            // the check.
            val i6 = (i4 and i5) or (i4 xor i5)
            // (x or x.inv()) is all ones, so i7 is simply i6.inv(). The same reduction applies to
            // i31 and i35.
            val i7 = (i6 or i6.inv()) and i6.inv()
            val i8 = (i7 and 0x45a2d2e0) or (0x45a2d2e0 xor i7)
            val i9 = ((0x9a59251c.toInt() xor identityHashCode) or (0x9a59251c.toInt() and identityHashCode)).inv()
            val i10 = i8 and i9
            val i11 = (i8 or i9) and i10.inv()
            val i12 = 0xba5d2d1f.toInt() and identityHashCode
            val i13 = (((0xba5d2d1f.toInt() or identityHashCode) and i12.inv()) or i12).inv()
            val i14 = i3 xor 0xddf2f3e0.toInt()
            val i15 = i3 and 0xddf2f3e0.toInt()
            val i16 = (i15 and i14) or (i14 xor i15)
            val i17 = i16 xor 0x9a59251c.toInt()
            val i18 = i16 and 0x9a59251c.toInt()
            val i19 = ((i18 and i17) or (i17 xor i18)).inv()
            val i20 = (i19.inv() and i13) or (i13.inv() and i19)
            val i21 = i19 and i13
            val i22 = identityHashCode.inv()
            // The multiplications by 754 and 988 and the subtractions use Int arithmetic, so they
            // wrap on overflow instead of failing.
            val i23 = -1823533501 - (-(-(((i11 and i10) or (i11 xor i10)) * -754))).inv() -
                    (-((((i21 and i20) or (i20 xor i21)) * -754).inv())).inv() - 2 -
                    (((i22 and 0x220d0c1f) or (0x220d0c1f xor i22)) * 754).inv() - 1
            // The identity hash of one object does not change, so identityHashCode1 equals
            // identityHashCode.
            val identityHashCode1 = System.identityHashCode(lambda)
            val i24 = identityHashCode1.inv()
            val i25 = (i24.inv() and 0xf495decb.toInt()) or (i24 and 0xb6a2134)
            val i26 = 0xf495decb.toInt() and i24
            val i27 = (i25 and i26) or (i25 xor i26)
            val i28 = (0x71ac5a5d and i27) or (i27.inv() and 0x8e53a5a2.toInt())
            val i29 = i27 and 0x8e53a5a2.toInt()
            val i30 = (i29 and i28) or (i28 xor i29)
            val i31 = (i30 or i30.inv()) and i30.inv()
            val i32 = 0x8f7ba5b6.toInt() xor identityHashCode1
            val i33 = 0x8f7ba5b6.toInt() and identityHashCode1
            val i34 = (i33 and i32) or (i32 xor i33)
            val i35 = (i34 or i34.inv()) and i34.inv()
            val i36 = i31 and i35
            val i37 = (i31 or i35) and i36.inv()
            val i38 = 1297690728 - (-((((i37 and i36) or (i37 xor i36)) * 988).inv())).inv()
            val i39 = ((identityHashCode1 and 0xf495decb.toInt()) or (0xf495decb.toInt() xor identityHashCode1)).inv()
            val i40 = (i39 and 0xa422120) or (0xa422120 xor i39)
            val i41 = i24 and 0x8e53a5a2.toInt()
            val i42 = (i24 or 0x8e53a5a2.toInt()) and i41.inv()
            val i43 = (i42 and i41) or (i42 xor i41)
            val i44 = ((i43 and 0xb6a2134) or ((i43 and 0xf495decb.toInt()) or (i43.inv() and 0xb6a2134))).inv()
            val i45 = i40 xor i44
            val i46 = i40 and i44
            val i47 = ((i46 and i45) or (i45 xor i46)) * 988
            val i48 = i38 and i47
            // The outcome depends only on the listener's identity hash code. It is fixed for a
            // given listener instance but can differ between instances.
            if (i23 <= i48 + ((i47 xor i38) or i48)) {
                throw NullPointerException()
            }
            return null
        }
    }
}
