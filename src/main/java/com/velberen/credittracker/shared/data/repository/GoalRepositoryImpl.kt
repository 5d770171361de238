package com.velberen.credittracker.shared.data.repository

import android.content.Context
import com.velberen.credittracker.goal.data.manager.GoalManager
import com.velberen.credittracker.shared.data.SummaryComponentViewModel
import javax.inject.Inject

/**
 * Implementation class for the [GoalRepository]: every call goes to the shared [GoalManager].
 */
class GoalRepositoryImpl @Inject constructor(

) : GoalRepository {

    /**
     * Each call starts the goal alarm again. Nothing here checks whether it is already running.
     */
    override fun setup(context: Context) = GoalManager.startGoalAlarm(context)

    /**
     * Every answer reads GoalManager at call time, and nothing is cached here.
     */
    override fun isLoaded(): Boolean = GoalManager.goalsLoaded

    override fun isVisible(): Boolean = GoalManager.shouldShowGoal()

    /**
     * This may be null, when the manager builds no summary.
     */
    override fun getSummary(context: Context): SummaryComponentViewModel? = GoalManager.buildSummaryModel(context)

    override fun isComplete(): Boolean = GoalManager.isTargetReached()

    override fun isEnabled(): Boolean = GoalManager.isGoalFeatureEnabled()
}
