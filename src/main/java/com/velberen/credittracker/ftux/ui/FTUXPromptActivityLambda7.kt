package com.velberen.credittracker.ftux.ui

import com.velberen.credittracker.shared.util.ExperienceFetchState

/**
 * Passes each ExperienceFetchState it receives to the held activity's handleFetchState and returns
 * nothing of its own.
 */
class FTUXPromptActivityLambda7(
  private val activity: FTUXPromptActivity
) : (ExperienceFetchState) -> Unit {
  override fun invoke(it: ExperienceFetchState) = activity.handleFetchState(it)
}
