/*
 * Decides whether a profile switch is possible: true only when at least one given profile reports
 * isSwitchable().
 */
package com.velberen.android.identity.signin.internal.profile

internal class PersistedProfileManagerImplCanSwitchProfile {
    suspend fun invokeCanSwitch(profiles: List<PersistedProfile>): Boolean {
        // An empty list returns false here, the same result the any check would give.
        if (profiles.isEmpty()) return false
        if (profiles.any { it.isSwitchable() }) return true
        return false
    }
}
