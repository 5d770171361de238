/*
 * Wraps a NetworkStack behind a suspending execute call: the Builder collects a stack and a base
 * URL, and build passes the stack and a UrlAdjuster holding the URL provider to the private
 * constructor. Each execute runs the request through adjustRequest, then suspends and hands the
 * continuation to a ContinuationResponseListener for performRequest.
 */
package com.velberen.android.identity.networking.internal

import com.velberen.android.identity.networking.SimpleStackBuilder
import com.velberen.nucleus.net.NetworkStack
import kotlin.coroutines.suspendCoroutine

@Deprecated("")
class SimpleStack private constructor(
    private val stack: NetworkStack,
    private val adjuster: UrlAdjuster
) : com.velberen.android.identity.networking.SimpleStack {

    companion object {

        @Deprecated("")
        fun builder() = Builder()

    }


    @Deprecated("")
    class Builder private constructor(
        baseUrl: String?,
        private var stack: NetworkStack?) : SimpleStackBuilder {
        /**
         * Null until a base URL is set; it is kept as a suspending lambda for UrlAdjuster.
         */
        private var baseUrlProvider: (suspend () -> String)? = null

        constructor() : this(null, null)

        init {
            if (baseUrl != null) {
                checkBaseUrl(baseUrl)
                baseUrlProvider = { baseUrl }
            }
        }

        /**
         * checkBaseUrl runs before the provider is replaced, so if it throws, any earlier URL
         * stays.
         */
        override fun baseUrl(baseUrl: String) = apply {
            checkBaseUrl(baseUrl)
            baseUrlProvider = { baseUrl }
        }

        override fun networkStack(stack: NetworkStack) = apply { this.stack = stack }

        /**
         * Calling build before both the stack and the base URL are set throws
         * IllegalArgumentException.
         */
        override fun build(): SimpleStack {
            val stack = stack ?: throw IllegalArgumentException("")
            val baseUrlProvider = baseUrlProvider ?: throw IllegalArgumentException("")
            return SimpleStack(stack.fix(), UrlAdjuster(baseUrlProvider))
        }

    }

    override suspend fun execute(request: SimplerRequest): SimpleResponse {
        val stackRequest = adjustRequest(request, adjuster)
        return suspendCoroutine { stack.performRequest(stackRequest, ContinuationResponseListener(it)) }
    }
}
