/*
 * Decodes a challenge byte array into a fixed list of five commands, one for each offset returned
 * by tableArray.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.internal.data.model.challenge.ChallengeCommand
import com.velberen.android.appauth3.internal.data.model.challenge.ChallengeCommandMapping
import com.velberen.android.appauth3.internal.data.model.challenge.tableArray
import com.velberen.android.appauth3.internal.data.model.challenge.invokeTable

internal class ExtractChallengeCommandsUseCaseImpl : ExtractChallengeCommandsUseCase {

    override suspend fun execute(input: ByteArray): List<ChallengeCommand> {
        return convertBytes(input)
    }


    /**
     * Returns five entries in table order; indexing throws when bytes ends before an offset or,
     * for a real command, before its two following bytes.
     */
    private fun convertBytes(bytes: ByteArray): List<ChallengeCommand> {
        val challengeCommands = mutableListOf<ChallengeCommand>()

        val cmdNumBytes = tableArray()

        // Each command is a code byte at the table's offset, followed by its two parameter bytes.
        for (i in 0..4) {
            // toUByte().toInt() maps the signed byte to 0..255, so a byte of -1 becomes code 255.
            val cmdNum =  ChallengeCommandMapping.fromCode(bytes[cmdNumBytes[i]].toUByte().toInt())

            if (cmdNum != ChallengeCommandMapping.NO_CMD) {
                val param1 = bytes[cmdNumBytes[i] + 1].toUByte().toInt()
                val param2 = bytes[cmdNumBytes[i] + 2].toUByte().toInt()

                challengeCommands.add(ChallengeCommand(cmdNum, param1, param2))
            } else {
                // Empty slots stay in the list with zero parameters, so each command keeps its
                // slot position.
                challengeCommands.add(ChallengeCommand(ChallengeCommandMapping.NO_CMD, 0, 0))
            }
        }

        return challengeCommands
    }
}
