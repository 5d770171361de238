/*
 * Use case contract that turns raw challenge bytes into a list of challenge commands.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.common.internal.domain.UseCase
import com.velberen.android.appauth3.internal.data.model.challenge.ChallengeCommand

internal interface ExtractChallengeCommandsUseCase : UseCase<ByteArray, List<ChallengeCommand>>
