/*
 * Use case contract that runs a list of challenge commands and yields a list of strings.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.common.internal.domain.ResultUseCase
import com.velberen.android.appauth3.internal.data.model.challenge.ChallengeCommand

internal interface ExecuteChallengeCommandsUseCase : ResultUseCase<List<ChallengeCommand>, List<String>>
