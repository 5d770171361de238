package com.velberen.credittracker.shared.data.repository

import android.content.Context
import com.velberen.credittracker.shared.data.SummaryComponentViewModel

/**
 * Repository to return data and logic related to goals.
 */
interface GoalRepository {
    /**
     * Set up the manager and load data
     */
    fun setup(context: Context)

    /**
     * Reports whether data from setup has finished loading.
     */
    fun isLoaded(): Boolean

    fun isVisible(): Boolean

    /**
     * Nullable, so callers must handle having no summary to show.
     */
    fun getSummary(context: Context): SummaryComponentViewModel?

    /**
     * @return complete status
     */
    fun isComplete(): Boolean

    /**
     * @return enabled status
     */
    fun isEnabled(): Boolean
}
