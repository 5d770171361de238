/*
 * Declares how a failure, given either as a Throwable or as plain text, becomes a message string.
 */
package com.velberen.android.appauth3.signals.internal.data.serialization

interface SafetyNetFailureMessageFormatter {
    fun formatThrowable(throwable: Throwable): String

    fun formatMessage(message: String): String
}
