// The coroutine base classes and Result internals below belong to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.swiftid.internal.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of SwiftIdActivity.process; when resumed, it stores the outcome and
 * calls process again with itself as the continuation.
 */
internal class SwiftIdActivityProcess1(
    private val swiftIdActivity: SwiftIdActivity,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label, keeping the lower bits, before process is re-entered.
        this.label = this.label or Int.MIN_VALUE
        return SwiftIdActivity.process(swiftIdActivity, null, this)
    }
}
