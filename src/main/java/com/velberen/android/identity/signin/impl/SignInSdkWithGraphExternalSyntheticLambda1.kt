/*
 * Adapts a captured SignInSdkWithGraph to a one-argument function whose argument must be a String.
 * invoke packs the wrapper and the argument into an array, and dispatch forwards only that array.
 * resolveKey then calls SignInSdkWithGraph.mediaControllerResult with the graph and the string and
 * casts the value to Result. A test derived from the wrapper's identity hash chooses between two
 * identical calls.
 */
package com.velberen.android.identity.signin.impl

class SignInSdkWithGraphExternalSyntheticLambda1(private val graph: SignInSdkWithGraph) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return dispatch(arrayOf(this, p1), -289765196, 289765196, System.identityHashCode(this))
    }
    companion object {
        // Counters that only steer the arithmetic branches below
        private var nextState: Int = 1
        private var lastState: Int = 0
        /**
         * The three integers from invoke are not read; only the array reaches resolveKey.
         */
        fun dispatch(arrayOfAny: Array<Any?>, p1: Int, p2: Int, p3: Int): Any? {
            return resolveKey(arrayOfAny)
        }
        private fun resolveKey(arrayOfAny: Array<Any?>): Any? {
            val lambda = arrayOfAny[0] as SignInSdkWithGraphExternalSyntheticLambda1
            // p1 is cast to String when it is passed on below, so a non-String argument fails with
            // ClassCastException and a null one with NullPointerException.
            val p1 = arrayOfAny[1]
            val unused = 2 % 2
            // Every value from here to bound mixes this hash with fixed masks. The branch below
            // therefore depends on this particular wrapper instance, not on the argument.
            val identityHashCode = System.identityHashCode(lambda)
            val i1 = identityHashCode.inv()
            val i2 = (0x50c658a and identityHashCode) or ((0x50c658a and i1) or (identityHashCode and 0xfaf39a75.toInt()))
            val i3 = (i2 or i2.inv()) and i2.inv()
            val i4 = 0x4a811a55 xor i3
            val i5 = i3 and 0x4a811a55
            val i6 = ((i5 and i4) or (i4 xor i5)) * 104
            val i7 = (i6.inv() and 0xa3d10902.toInt()) or (0x5c2ef6fd and i6)
            val i8 = (i6 and 0xa3d10902.toInt()) shl 1
            val i9 = (i1 and 0x4b891fdd) or (i1 xor 0x4b891fdd)
            val i10 = i9 xor 0xfaf39a75.toInt()
            val i11 = i9 and 0xfaf39a75.toInt()
            val i12 = (i7 xor i8) + ((i8 and i7) shl 1) - (-((((i11 and i10) or (i10 xor i11)).inv() * -104).inv())).inv() - 1
            // i12.inv() + (i12 shl 1) equals i12 - 1, because inv() of x is -x - 1.
            val i13 = i12.inv() + (i12 shl 1)
            val i14 = 0x4b891fdd and identityHashCode
            val i15 = (((identityHashCode or 0x4b891fdd) and i14.inv()) or i14) * 104
            val i16 = (((i13 xor i15) or (i13 and i15)) shl 1) - ((i15 and i13.inv()) or (i15.inv() and i13))
            val identityHashCode1 = System.identityHashCode(lambda)
            val i17 = identityHashCode1.inv()
            val i18 = i17 xor 0x967d5e6c.toInt()
            val i19 = i17 and 0x967d5e6c.toInt()
            val i20 = (i18 and i19) or (i18 xor i19)
            val i21 = ((i20 and 0xf2dcfd0f.toInt()) or (i20 xor 0xf2dcfd0f.toInt())).inv()
            val i22 = (i21.inv() and 0x925c5c0c.toInt()) or (0x6da3a3f3 and i21)
            val i23 = i21 and 0x925c5c0c.toInt()
            val i24 = -(-(((i23 and i22) or (i22 xor i23)) * 220))
            val i25 = 0x272e0767 and i24
            val i26 = i25 + ((i24 xor 0x272e0767) or i25)
            val i27 = (i17 or identityHashCode1) and identityHashCode1.inv()
            val i28 = i27 and 0xf2dcfd0f.toInt()
            val i29 = (i27 or 0xf2dcfd0f.toInt()) and i28.inv()
            val i30 = ((i29 and i28) or (i29 xor i28)).inv()
            val i31 = ((i30 and 0x967d5e6c.toInt()) or (0x967d5e6c.toInt() xor i30)) * -440
            val i32 = i26 and i31
            val i33 = (i31 xor i26) or i32
            val i34 = 0xf6fdff6f.toInt() and identityHashCode1
            val i35 = (identityHashCode1 or 0xf6fdff6f.toInt()) and i34.inv()
            val scaled = -(((i35 and i34) or (i35 xor i34)) * 220)
            val bound = ((i32 or i33) shl 1) - (i33 xor i32) - (-(-scaled).inv()).inv() - 1
            // -2 - bound.inv() equals bound - 1, so the test holds when i16 is less than bound.
            if (i16 <= -2 - bound.inv()) {
                val result = SignInSdkWithGraph.mediaControllerResult(arrayOf(lambda.graph, p1 as String), -861675113, 861675130, System.currentTimeMillis().toInt()) as Result<*>
                throw NullPointerException()
            }
            // The graph and the string go into one array, along with a fixed integer pair and the
            // current time truncated to Int. The value is cast to Result, so any other return type
            // fails here.
            val result = SignInSdkWithGraph.mediaControllerResult(arrayOf(lambda.graph, p1 as String), -861675113, 861675130, System.currentTimeMillis().toInt()) as Result<*>
            val i36 = lastState
            // i37 reduces to lastState + 43. lastState is never written in this class, so i37 is
            // 43, which is odd, and control falls through to the return.
            val i37 = (i36 and 0x2c) + (i36 or 0x2c) - 1
            nextState = i37 % 128
            if (i37 % 2 == 0) {
                val i38 = 47 / 0
            }
            return result
        }
    }
}
