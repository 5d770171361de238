/*
 * Wraps a ProcessingActivity as a no-argument function that returns its UploadImageManager. invoke
 * puts this object in an array, dispatch forwards it to invokeImpl, and invokeImpl asks
 * ProcessingActivity.getUploadManagerOf for the manager of the stored activity. The companion
 * counters are static and shared by all instances.
 */
package com.velberen.android.identity.govid.ui.mvi.processing

import com.velberen.android.identity.govid.ui.uploadimage.UploadImageManager

public class ProcessingActivityLambda1(
    private val activity: ProcessingActivity
) : Function0<UploadImageManager> {
    public companion object {
        private var flowState = 1
        private var flowShadow = 0

        // Entry point; only the first argument is used.
        @JvmStatic
        fun dispatch(params: Array<Any?>, token: Int, inverseToken: Int, identityHash: Int): Any? {
            return invokeImpl(params)
        }

        @JvmStatic
        private fun invokeImpl(params: Array<Any?>): Any? {
            val lambdaActivity1 = params[0] as ProcessingActivityLambda1
            val current = flowShadow
            // The xor plus the doubled and equals current + 0x3f, so with flowShadow at 0,
            // flowState becomes 63. The later step also gives 0 + 63 = 63.
            val first = (current xor 0x3f) + ((current and 0x3f) shl 1)
            flowState = first % 128
            val uploadManagerOf = ProcessingActivity.getUploadManagerOf(lambdaActivity1.activity)
            val second = flowShadow + 63
            flowState = second % 128
            return uploadManagerOf
        }
    }

    public override fun invoke(): UploadImageManager {
        return dispatch(arrayOf<Any?>(this), -110251789, 110251789, System.identityHashCode(this)) as UploadImageManager
    }
}
