package com.velberen.android.identity.flexiblefixup

/** Says whether fix-ups of a type may run. */
interface FixUpConfig {
    /**
     * Checked before each fix-up. False skips it as not executed.
     */
    suspend fun isFixUpEnabled(type: FixUpType): Boolean
}
