/*
 * Defines a suspending status update and info fetch, plus a non-suspending reset.
 */
package com.velberen.android.identity.signin.lla

/**
 * Manages loginId associated information
 * **/
interface LLAInformationManager {
    suspend fun updateStatus(status: LLA.Status)
    suspend fun fetchInfo(): String
    fun reset()
}
