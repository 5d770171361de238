/*
 * Routes each command response to the repository that handles its kind and passes back that
 * repository's result, which is the next command and may be null.
 */
package com.velberen.android.identity.govid.core.domain.commands

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.core.data.repository.InitiateRepo
import com.velberen.android.identity.govid.core.data.repository.Repository

internal class CommandResponseUseCaseImpl(
    private val repository: Repository,
    private val initiateRepo: InitiateRepo
) : CommandResponseUseCase {
    override suspend fun execute(input: CommandResponse) = route(input)

    /**
     * The when has no else branch, so adding a CommandResponse subtype stops compiling until it is
     * routed here.
     */
    private suspend fun route(input: CommandResponse): Result<Command?> =
        when (input) {
            is CommandResponse.Initiate, is CommandResponse.GovIdSelect ->
                initiateRepo.handleInitiate(input)
            is CommandResponse.Verify ->
                repository.handleResponse(input)
        }
}
