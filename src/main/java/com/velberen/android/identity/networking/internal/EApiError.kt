package com.velberen.android.identity.networking.internal

/**
 * An error the server answers with: its HTTP status [code], the error [id] the checks
 * (`isLocked`, `isForbidden`, ...) compare, and the [actions] the error offers the user.
 */
data class EApiError(
    val code: Int,
    val id: String,
    val actions: List<EApiErrorAction> = emptyList()
)
