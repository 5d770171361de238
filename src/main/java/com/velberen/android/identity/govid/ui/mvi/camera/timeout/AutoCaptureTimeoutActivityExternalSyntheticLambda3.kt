/*
 * Supplier bound to an AutoCaptureTimeoutActivity. invoke goes through the static dispatch to
 * resolveArgs. resolveArgs fetches the activity's Args through AutoCaptureTimeoutActivity.dispatch
 * and returns them. Two counter updates around that call decide, by parity, whether the call is
 * followed by NullPointerException.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

class `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda3`(
    private val activity: AutoCaptureTimeoutActivity
) : () -> Any? {

    override fun invoke(): Any? {
        val dispatch = dispatch(arrayOf<Any?>(this), -2085389127, 2085389127, System.identityHashCode(this))
        return dispatch
    }

    companion object {
        private var stackFrames = 0
        private var counter = 1

        // Routes to the arguments lookup; the extra arguments are not used.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, salt: Int): Any? {
            return resolveArgs(args)
        }

        private fun resolveArgs(args: Array<Any?>): Any? {
            val activityArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda3`
            val i = 2 % 2
            val i1 = counter
            // (a and b) + (a or b) equals a + b. With counter at 1, i2 is 54, which is even, so
            // the throwing branch is skipped.
            val i2 = (i1 and 0x35) + (i1 or 0x35)
            stackFrames = i2 % 128
            val i3 = i2 % 2
            activityArgs[0] = lambda.activity
            if (i3 != 0) {
                AutoCaptureTimeoutActivity.dispatch(activityArgs, -1745915344, 1745915362,
                        System.currentTimeMillis().toInt()) as AutoCaptureTimeoutActivity.Args
                throw NullPointerException()
            }
            // The cast fails on null or on any result that is not AutoCaptureTimeoutActivity.Args.
            val screenArgs = AutoCaptureTimeoutActivity.dispatch(activityArgs, -1745915344, 1745915362,
                    System.currentTimeMillis().toInt()) as AutoCaptureTimeoutActivity.Args
            val i4 = counter
            // This expression is another form of i4 + 17. With counter at 1, stackFrames becomes
            // 18.
            val i5 = (((i4 xor 0x11) or (i4 and 0x11)) shl 1) - ((i4.inv() and 0x11) or (i4 and 0x11.inv()))
            stackFrames = i5 % 128
            val i6 = i5 % 2
            return screenArgs
        }
    }
}
