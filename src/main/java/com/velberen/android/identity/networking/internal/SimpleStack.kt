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
        private var baseUrlProvider: (suspend () -> String)? = null

        constructor() : this(null, null)

        init {
            if (baseUrl != null) {
                require(baseUrl)
                baseUrlProvider = { baseUrl }
            }
        }

        override fun setBaseUrl(baseUrl: String) = apply {
            require(baseUrl)
            baseUrlProvider = { baseUrl }
        }

        override fun setStack(stack: NetworkStack) = apply { this.stack = stack }

        override fun build(): SimpleStack {
            val stack = stack ?: throw IllegalArgumentException("")
            val baseUrlProvider = baseUrlProvider ?: throw IllegalArgumentException("")
            return SimpleStack(wrapNetworkStack(stack), UrlAdjuster(baseUrlProvider))
        }

    }

    override suspend fun execute(request: SimplerRequest): SimpleResponse {
        val stackRequest = adjustRequest(request, adjuster)
        return suspendCoroutine { stack.execute(stackRequest, ContinuationResponseListener(it)) }
    }
}
