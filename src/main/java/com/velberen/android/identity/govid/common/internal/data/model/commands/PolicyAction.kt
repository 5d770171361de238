package com.velberen.android.identity.govid.common.internal.data.model.commands

/** What a command asks of the identity-builder session: go on with it, or start a new one. */
enum class PolicyAction {
    CONTINUE_PROCESS,
    INITIATE_POLICY;

    /**
     * Matching ignores case, so "initiate_policy" also starts a new session. Null and unknown
     * names never throw.
     */
    companion object {
        /** The action named [value]; an unknown or missing name continues the process. */
        @JvmStatic
        fun fromString(value: String?): PolicyAction =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: CONTINUE_PROCESS
    }
}
