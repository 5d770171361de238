/*
 * Click listener that hands its AutoCaptureTimeoutActivity to AutoCaptureTimeoutActivity.dispatch.
 * onClick packs the listener and the view into an array and passes it to the static dispatch,
 * which goes straight to handleClick. handleClick forwards a one-element array holding the
 * activity. A companion counter pair is updated on every call, and its parity picks between two
 * paths. Both paths make the same activity call first.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.timeout

import android.view.View

class `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda0`(
    private val activity: AutoCaptureTimeoutActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        dispatch(arrayOf<Any?>(this, view), 1057645780, -1057645780, System.identityHashCode(this))
    }

    companion object {
        private var stackFrames = 0
        private var counter = 1

        // Routes to the click handler; the extra arguments are not used.
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, salt: Int): Any? {
            return handleClick(args)
        }

        private fun handleClick(args: Array<Any?>): Any? {
            val activityArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as `AutoCaptureTimeoutActivity$$ExternalSyntheticLambda0`
            // Both casts throw ClassCastException unless args holds this listener type first and a
            // View second.
            val view = args[1] as View
            val i = 2 % 2
            val i1 = stackFrames
            val i2 = i1 and 0x1f
            val i3 = -(-(i1 or 0x1f))
            val i4 = ((i2 or i3) shl 1) - (i3 xor i2)
            counter = i4 % 128
            val i5 = i4 % 2
            activityArgs[0] = lambda.activity
            // stackFrames is never assigned here and stays 0, so i1 is 0, i2 is 0, i3 is 31 and i4
            // = 62 - 31 = 31. i5 is then 1 and the throwing branch is skipped.
            if (i5 == 0) {
                AutoCaptureTimeoutActivity.dispatch(activityArgs, -1363661716, 1363661721, System.currentTimeMillis().toInt())
                throw NullPointerException()
            }
            AutoCaptureTimeoutActivity.dispatch(activityArgs, -1363661716, 1363661721, System.currentTimeMillis().toInt())
            return null
        }
    }
}
