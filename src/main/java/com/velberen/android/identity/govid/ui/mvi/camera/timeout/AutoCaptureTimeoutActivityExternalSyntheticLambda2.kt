/*
 * Supplier bound to an AutoCaptureTimeoutActivity. invoke passes the supplier through the static
 * dispatch to resolvePage. resolvePage asks the activity, through its own dispatch, for the
 * IdentityAnalytic.Page and returns it.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

class `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda2`(
    private val activity: AutoCaptureTimeoutActivity
) : () -> Any? {

    override fun invoke(): Any? {
        val dispatch = dispatch(arrayOf<Any?>(this), 403355000, -403355000, System.identityHashCode(this))
        return dispatch
    }

    companion object {
        private var sequence = 0
        private var counter = 1

        // Routes to the page lookup; the extra arguments are not used.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, salt: Int): Any? {
            return resolvePage(args)
        }

        private fun resolvePage(args: Array<Any?>): Any? {
            val activityArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda2`
            val i = 2 % 2
            val i1 = counter + 93
            sequence = i1 % 128
            val i2 = i1 % 2
            activityArgs[0] = lambda.activity
            // The cast fails if the activity returns null or anything other than an
            // IdentityAnalytic.Page.
            val page = AutoCaptureTimeoutActivity.dispatch(activityArgs, 32775276, -32775272,
                    System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            val i3 = counter
            // (a and 0x1c) + (a or 0x1c) is a + 28, so i4 is counter + 27. counter stays 1, which
            // gives 28. That is even, so the division by zero is skipped.
            val i4 = (i3 and 0x1c) + (i3 or 0x1c) - 1
            sequence = i4 % 128
            if (i4 % 2 != 0) {
                val i5 = 10 / 0
            }
            return page
        }
    }
}
