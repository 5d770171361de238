package com.velberen.android.identity.govid.core.domain.commands

import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.core.domain.UseCase

/**
 * [CommandResponseUseCase]
 *
 * An interface which specifies the inputs/outputs for a use case that takes a [CommandResponse]
 * and produces a [Command]
 */
interface CommandResponseUseCase : UseCase<CommandResponse, Command?>
