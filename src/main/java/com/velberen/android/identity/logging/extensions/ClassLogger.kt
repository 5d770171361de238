/*
 * Wraps an IdentityLogger with one fixed tag so callers choose the level by method name; every
 * method forwards to logger.log with the message text, the tag, an optional Throwable and an
 * android.util.Log priority constant, spreading the varargs through unchanged.
 */
package com.velberen.android.identity.logging.extensions

import android.util.Log
import com.velberen.android.identity.logging.IdentityLogger

class ClassLogger(
    private val tag: String,
    private val logger: IdentityLogger
) {

    fun verbose(message: Any?, vararg args: Any?) {
        // A null message becomes the text "null" because Kotlin's Any?.toString() accepts null, so
        // this call never throws on it.
        logger.log(message.toString(), tag, null, Log.VERBOSE, *args)
    }

    fun debug(message: Any?, vararg args: Any?) {
        logger.log(message.toString(), tag, null, Log.DEBUG, *args)
    }

    /**
     * Overloads taking a Throwable first forward it as the third argument; the plain overloads
     * pass null there instead.
     */
    fun warn(error: Throwable?, message: Any?, vararg args: Any?) {
        logger.log(message.toString(), tag, error, Log.WARN, *args)
    }

    fun info(message: Any?, vararg args: Any?) {
        logger.log(message.toString(), tag, null, Log.INFO, *args)
    }

    fun warn(message: Any?, vararg args: Any?) {
        logger.log(message.toString(), tag, null, Log.WARN, *args)
    }

    fun error(error: Throwable?, message: Any?, vararg args: Any?) {
        logger.log(message.toString(), tag, error, Log.ERROR, *args)
    }

    fun error(message: Any?, vararg args: Any?) {
        logger.log(message.toString(), tag, null, Log.ERROR, *args)
    }

    fun verbose(error: Throwable?, message: Any?, vararg args: Any?) {
        logger.log(message.toString(), tag, error, Log.VERBOSE, *args)
    }

    fun info(error: Throwable?, message: Any?, vararg args: Any?) {
        logger.log(message.toString(), tag, error, Log.INFO, *args)
    }

    /** Logs [message] with [error] at the error level. */
    fun logThrowable(error: Throwable?, message: Any?, vararg args: Any?) = error(error, message, *args)
}
