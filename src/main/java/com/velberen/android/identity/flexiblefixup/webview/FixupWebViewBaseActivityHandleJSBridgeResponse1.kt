/*
 * Holds the suspended state of FixupWebViewBaseActivity.handleJSBridgeResponse: the owning
 * activity, the resume position in label and the last resumed result. When it is resumed, it calls
 * that function again and passes itself, so the call picks up from the saved state instead of
 * starting a new one.
 */
package com.velberen.android.identity.flexiblefixup.webview

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FixupWebViewBaseActivityHandleJSBridgeResponse1(
    @JvmField val `this$0`: FixupWebViewBaseActivity,
    continuation: Continuation<in FixupWebViewBaseActivityHandleJSBridgeResponse1>
) : ContinuationImpl(@Suppress("UNCHECKED_CAST") (continuation as Continuation<Any?>)) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit so the suspend function resumes from this continuation's saved state.
        this.label = this.label or Int.MIN_VALUE
        return FixupWebViewBaseActivity.handleJSBridgeResponse(this.`this$0`, null, this)
    }
}
