/*
 * Declares running a list of fix-ups, a check on whether they can run, and a companion entry point
 * to a builder.
 */
package com.velberen.android.identity.flexiblefixup.framework

import com.velberen.android.identity.flexiblefixup.FixUp

interface FixUpManager {

    companion object {
        fun builder() = FixUpManagerBuilder()
    }

    suspend fun execute(list: List<FixUp>): FixUpManagerResults

    suspend fun canRun(): Boolean
}
