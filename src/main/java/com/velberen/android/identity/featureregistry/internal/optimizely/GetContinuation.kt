// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.velberen.android.identity.featureregistry.internal.optimizely

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the registry's suspending get(). */
internal class GetContinuation<T>(
    private val registry: OptimizelyFeatureRegistry,
    continuation: Continuation<*>?
) :
    ContinuationImpl(continuation as Continuation<Any?>?) {
    /**
     * Resumes the registry's suspending get(). invokeSuspend packs this object and the resumed
     * value into an array, and invokeFrame hands that array to resume. resume records the value,
     * flags label and calls registry.get again with this object as its continuation. get reads and
     * writes the result, label and saved fields across suspensions, and this file only sets result
     * and label.
     */
    var result: Any? = null
    var label = 0
    var savedState0: Any? = null
    var savedState1: Any? = null
    var savedState2: Any? = null
    var savedFlag0: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return invokeFrame(arrayOf<Any?>(this, result.value), 1969820228, -1969820228, System.identityHashCode(this))
    }

    companion object {
        private var frameSeed = 1
        private var frameCounter = 0

        /** The trailing arguments are not used. */
        @JvmStatic fun invokeFrame(args: Array<Any?>, depth: Int, hash: Int, data: Int): Any? {
            return resume(args)
        }

        private fun resume(args: Array<Any?>): Any? {
            val thiz = args[0] as GetContinuation<*>
            val result0 = args[1]
            val sum = frameSeed + 31
            frameCounter = sum % 128
            thiz.result = result0
            // Setting the sign bit of label follows Kotlin's continuation convention, which lets
            // get tell a resume through this object from a first call.
            val label = thiz.label
            if (sum % 2 != 0) {
                thiz.label = label or Int.MIN_VALUE
                throw ArithmeticException("/ by zero")
            } else {
                thiz.label = label or Int.MIN_VALUE
            }
            // Whatever get returns, a final value or COROUTINE_SUSPENDED, goes back unchanged to
            // the caller of invokeSuspend.
            val result1 = thiz.registry.get(null, thiz)
            val sum2 = frameSeed + 11
            frameCounter = sum2 % 128
            if (sum2 % 2 != 0) {
                throw NullPointerException()
            }
            return result1
        }
    }

}
