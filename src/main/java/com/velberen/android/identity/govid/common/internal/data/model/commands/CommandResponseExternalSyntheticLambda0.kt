package com.velberen.android.identity.govid.common.internal.data.model.commands

/**
 * Supplies the attribute map of the captured command response.
 */
class CommandResponseExternalSyntheticLambda0(private val commandResponse: CommandResponse) : () -> Any? {

    /**
     * Defers the attribute lookup until invoked, reading the response passed at construction.
     */
    override fun invoke(): Any? {
        return commandResponse.getAttributes()
    }
}
