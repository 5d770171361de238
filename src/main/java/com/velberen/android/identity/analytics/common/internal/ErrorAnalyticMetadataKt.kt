/*
 * Error analytics gain page and throwable metadata through the interceptor, while describeError
 * renders a throwable as its printed stack trace, captured in memory.
 */
package com.velberen.android.identity.analytics.common.internal

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.metadataMap
import com.velberen.android.identity.analytics.internal.withMetadata
import java.io.PrintWriter
import java.io.StringWriter

// Attaches error metadata (page and throwable) to error analytics; other analytics pass through unchanged.
val errorAnalyticMetadataInterceptor: suspend (IdentityAnalytic) -> IdentityAnalytic
    get() = local@{ analytic ->
        return@local when (analytic) {
            is IdentityAnalytic.Error ->
                analytic.withMetadata(analytic.metadataMap(ErrorAnalyticMetadata(analytic.getPage(), analytic.throwable)))

            else -> analytic
        }
    }

/**
 * The text holds the exception's class, message, frames and any cause chain, so it can be long.
 */
fun describeError(error: Throwable): String {
    return error.stackTraceText()
}

private fun Throwable.stackTraceText(): String {
    val writer = StringWriter()
    // Printing into a StringWriter yields a string instead of writing to standard error.
    printStackTrace(PrintWriter(writer))
    return writer.toString()
}
