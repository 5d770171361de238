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
}
