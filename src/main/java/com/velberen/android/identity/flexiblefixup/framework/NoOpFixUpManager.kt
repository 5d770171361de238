/*
 * Provides a FixUpManager that never runs any fix-up. canRun always reports false, and execute
 * returns a result for each distinct fix-up marked as not executed.
 */
package com.velberen.android.identity.flexiblefixup.framework

import com.velberen.android.identity.flexiblefixup.FixUp

internal class NoOpFixUpManager: FixUpManager {

    // Runs nothing; every fix-up is reported as not executed.
    override suspend fun execute(list: List<FixUp>): FixUpManagerResults {
        // associateWith keys the map by fix-up, so duplicates in the list collapse to one entry,
        // and an empty list gives empty results.
        return FixUpManagerResults(
            list.associateWith { FixUpManagerResult.Failure.NotExecuted }
        )
    }

    /**
     * Callers that check this before executing will never proceed.
     */
    override suspend fun canRun(): Boolean {
        return false
    }
}
