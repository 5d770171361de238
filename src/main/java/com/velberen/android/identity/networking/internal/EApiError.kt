package com.velberen.android.identity.networking.internal

/**
 * An error the server answers with: its HTTP status [code], the error [id] the checks
 * (`isLocked`, `isForbidden`, ...) compare, and the [actions] the error offers the user.
 */
data class EApiError(
    val code: Int,
    val id: String,
    val actions: List<EApiErrorAction> = emptyList()
) {
    /** The URI of the help-URL action the error offers, as text, or null when it offers none. */
    val helpUrl: String?
        get() = actions.filterIsInstance<EApiErrorAction.HelpUrl>().firstOrNull()?.urlTypeUri?.toString()
}
