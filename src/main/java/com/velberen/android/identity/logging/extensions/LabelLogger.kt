package com.velberen.android.identity.logging.extensions

import com.velberen.android.identity.logging.IdentityLogger

class LabelLogger(
    private val tag: String,
    private val label: String?,
    private val level: Int,
    private val logger: IdentityLogger
) {

    companion object {
        // The arguments are only copied; nothing is logged.
        @JvmStatic
        fun log(vararg args: Any?) {
            // The copy is discarded, so the caller's array is never changed.
            args.copyOf()
        }
    }

    /** Logs [message], formatted with [args], at this logger's level under its tag. */
    fun log(message: Any?, vararg args: Any?) {
        logger.log(message.toString(), tag, null, level, *args)
    }
}
