package com.velberen.android.identity.securitycenter.networking.impl

import com.velberen.android.identity.securitycenter.networking.api.toggle.SecurityCenterToggleResult

interface SecurityCenterNetworkingRemote {
    /** Turns two-factor sign-in on ([enabled]) or off. */
    suspend fun toggle(enabled: Boolean): SecurityCenterToggleResult
}
