// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.velberen.android.identity.featureregistry.internal.optimizely

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the registry's suspending isFeatureEnabled(). */
internal class IsFeatureEnabledContinuation(
    private val registry: OptimizelyFeatureRegistry,
    continuation: Continuation<*>?
) :
    ContinuationImpl(continuation as Continuation<Any?>?) {
    /**
     * Resumes the registry's suspending isFeatureEnabled(). invokeSuspend passes this object and
     * the resumed value through invokeFrame to resume. resume stores the value, sets the sign bit
     * of label and re-enters OptimizelyFeatureRegistry.isFeatureEnabledInternal with this object
     * as its continuation. The result and label fields, plus the saved ones, carry that function's
     * state between suspensions.
     */
    var result: Any? = null
    var label = 0
    var savedState0: Any? = null
    var savedState1: Any? = null
    var savedFlag0: Boolean = false
    var savedFlag1: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return invokeFrame(arrayOf<Any?>(this, result.value), -2116647967, 2116647967, System.identityHashCode(this))
    }

    companion object {
        private var frameSeed = 1
        private var frameCounter = 0

        /** The trailing arguments are not used. */
        @JvmStatic fun invokeFrame(args: Array<Any?>, depth: Int, hash: Int, data: Int): Any? {
            return resume(args)
        }

        private fun resume(args: Array<Any?>): Any? {
            // args must hold this continuation at index 0 and the resumed value at index 1; any
            // other type at index 0 fails the cast.
            val thiz = args[0] as IsFeatureEnabledContinuation
            val result0 = args[1]
            val sum = frameSeed + 19
            frameCounter = sum % 128
            val parity = sum % 2
            thiz.result = result0
            val label = thiz.label
            if (parity != 0) {
                thiz.label = label or Int.MIN_VALUE
                throw NullPointerException()
            }
            thiz.label = label or Int.MIN_VALUE
            val registry = thiz.registry
            // The argument array is registry, null, then this continuation. The returned value,
            // whether final or COROUTINE_SUSPENDED, is passed back as it is.
            val result1 = OptimizelyFeatureRegistry.isFeatureEnabledInternal(
                arrayOf<Any?>(
                    registry,
                    null,
                    thiz
                ), 505711969, -505711969, System.identityHashCode(
                    registry
                )
            )
            // Starting from frameSeed 1, sum is 20, frameCounter becomes 20 and frameSeed becomes
            // 23; the next resume gives 42 and 45.
            frameSeed = (frameCounter + 3) % 128
            return result1
        }
    }


}
