/*
 * Wraps AccountFeatureHelper.checkFlag as a no-argument function, routed through the companion
 * invoke, which casts args[0] back to this class.
 */
package com.velberen.credittracker.shared.data

// Synthetic lambda class 1
class ExternalSyntheticLambda1 : () -> Any? {
    @JvmName("check")
    private fun check(): Any? = AccountFeatureHelper.checkFlag()

    companion object {
        @JvmStatic
        fun invoke(
            args: Array<Any?>,
            additionalParameters: Int,
            mask: Int,
            callId: Int
        ): Any? = (args[0] as ExternalSyntheticLambda1).check()
    }

    /**
     * Only args[0] is read; the companion ignores the three Int arguments.
     */
    override fun invoke(): Any? = invoke(arrayOf<Any?>(this), 1817058456, -1817058456, System.identityHashCode(this))
}
