package com.velberen.android.identity.errorhandler

/**
 * Defines a callback to be fired when an application should recover from an error but
 * needs to inform someone.
 */
interface ErrorHandler {

    /**
     * Report an error; [message] should explain context and [details] whatever instrumentation might
     * be able to debug problems if the exception doesn't hold enough information
     */
    fun report(tag: String, message: String? = null, details: String? = null, e: Throwable? = null)

    /** Reports under [tag], the other fields by name; the form the SDK's screens and loaders call. */
    fun reportDefault(tag: String, message: String? = null, details: String? = null, throwable: Throwable? = null) =
        report(tag, message, details, throwable)
}
