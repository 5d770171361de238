package com.velberen.android.identity.flexiblefixup

/**
 * One fix-up the server asks for at sign-in: its [type], the [url] of the page that performs it,
 * and whether the user may go on without it ([isEnabled] false means the fix-up is required).
 */
data class FixUp(
    val type: FixUpType,
    val url: String,
    val isEnabled: Boolean
) {
    /**
     * args[0] must be a FixUp. Anything else throws ClassCastException, and empty args throw an
     * index error.
     */
    companion object {
        /** Dispatch form of [type]: args[0] is the [FixUp]. */
        @JvmStatic
        fun resolveType(args: Array<Any?>, selector: Int, selectorCheck: Int, identity: Int): Any =
            (args[0] as FixUp).type
    }
}
